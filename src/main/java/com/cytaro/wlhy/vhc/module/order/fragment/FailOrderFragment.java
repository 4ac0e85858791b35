/*
 * Failed-order tab: lists orders with status 3.
 */
package com.cytaro.wlhy.vhc.module.order.fragment;

/**
 * 失败单
 */
public class FailOrderFragment extends BaseOrderFragment {

    public FailOrderFragment() {
        super(3);
    }
}
