/*
 * Declares the item-click callback, which receives the clicked position.
 */
package com.cytaro.wlhy.vhc.view;

/**
 * 轮播图
 */
public class BannerLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
