/*
 * Running-order tab: lists orders with status 1.
 */
package com.cytaro.wlhy.vhc.module.order.fragment;

/**
 * 运作单
 */
public class RunOrderFragment extends BaseOrderFragment {

    public RunOrderFragment() {
        super(1);
    }
}
