/*
 * Finished-order tab: lists orders with status 2.
 */
package com.cytaro.wlhy.vhc.module.order.fragment;

/**
 * 完成单
 */
public class FinishOrderFragment extends BaseOrderFragment {

    public FinishOrderFragment() {
        super(2);
    }
}
