/*
 * Waiting-order tab with status 0; its count drives the home order tip.
 */
package com.cytaro.wlhy.vhc.module.order.fragment;

/**
 * 待接单
 */
public class WaitingOrderFragment extends BaseOrderFragment {

    public WaitingOrderFragment() {
        super(0);
    }
}
