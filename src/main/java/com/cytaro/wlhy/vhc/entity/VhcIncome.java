/*
 * Paid and unpaid freight amounts, filled by Gson; each is 0 when absent.
 */
package com.cytaro.wlhy.vhc.entity;

/**
 * 运费收入：已付与未付
 */
public class VhcIncome {
    private double paid;
    private double unpaid;

    public double getPaid() {
        return paid;
    }

    public double getUnpaid() {
        return unpaid;
    }
}
