package com.cytaro.wlhy.vhc.entity;

/**
 * 银行卡
 */
public class BankItemInfo {
}
