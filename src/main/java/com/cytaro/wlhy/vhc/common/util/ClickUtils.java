/*
 * Click debounce built on one static timestamp shared by the whole app: a click is reported as
 * fast when it comes within 500 ms of the last accepted click.
 */
package com.cytaro.wlhy.vhc.common.util;

/**
 * 防止连续点击
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp. For example, after a click accepted at 1000,
        // taps at 1300 and 1450 are refused and a tap at 1500 is accepted.
        lastClickTime = time;
        return false;
    }
}
