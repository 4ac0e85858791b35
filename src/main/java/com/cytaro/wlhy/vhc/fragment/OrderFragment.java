/*
 * Hosts the four order lists (waiting, running, finished, failed) in a ViewPager driven by a
 * segmented tab bar, with a search entry above them. Tapping a tab moves the pager; every page
 * change, from a swipe or a tab tap, highlights the matching tab and records the page index in
 * status. The search entry opens ResearchOrderActivity with that index and is hidden on the
 * failed-orders page.
 */
package com.cytaro.wlhy.vhc.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaro.wlhy.vhc.R;
import com.cytaro.wlhy.vhc.base.BaseFragment;
import com.cytaro.wlhy.vhc.common.util.ClickUtils;
import com.cytaro.wlhy.vhc.module.order.ResearchOrderActivity;
import com.cytaro.wlhy.vhc.module.order.fragment.FailOrderFragment;
import com.cytaro.wlhy.vhc.module.order.fragment.FinishOrderFragment;
import com.cytaro.wlhy.vhc.module.order.fragment.RunOrderFragment;
import com.cytaro.wlhy.vhc.module.order.fragment.WaitingOrderFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private SegmentTabLayout tabLayout;
    private TextView tv_title_bar_title;
    private ImageView iv_title_bar_cancel;
    private ViewPager pager;
    /**
     * This is the value passed to the search page. It starts at 0, the first page, and changes
     * when onPageSelected fires.
     */
    private int status = 0;
    private LinearLayout ll_search;
    private String[] tab_names = {
            "待接单", "运作单", "完成单", "失败单"
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.tabLayout);
        tv_title_bar_title = (TextView) view.findViewById(R.id.tv_title_bar_title);
        iv_title_bar_cancel = (ImageView) view.findViewById(R.id.iv_title_bar_cancel);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);

        tv_title_bar_title.setText(getString(R.string.order_list));
        iv_title_bar_cancel.setVisibility(View.GONE);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // A limit of 4 is at least the other three pages, so every list stays alive while the user
        // switches tabs.
        pager.setOffscreenPageLimit(4);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        tabLayout.setTabData(tab_names);
        // Tab taps only move the pager; onPageSelected then sets the tab highlight and status, so
        // both stay in step whichever one the user touches.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ll_search:// 订单搜索页面
                Intent intent = new Intent(getActivity(), ResearchOrderActivity.class);
                // status equals the page index; page 3 hides this entry, so only 0, 1 and 2 reach
                // the search page.
                intent.putExtra("status", status);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new fragment for each position the pager asks for; the tab titles also set the page
     * count, here 4.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab_names[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0–3 would return null; getCount keeps requests within the four
            // tabs.
            BaseFragment mFragment = null;
            switch (position) {
                case 0:
                    mFragment = new WaitingOrderFragment();
                    break;
                case 1:
                    mFragment = new RunOrderFragment();
                    break;
                case 2:
                    mFragment = new FinishOrderFragment();
                    break;
                case 3:
                    mFragment = new FailOrderFragment();
                    break;
                default:
                    break;
            }
            return mFragment;
        }

        @Override
        public int getCount() {
            return tab_names.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all
            // pages instead of keeping the old ones.
            return POSITION_NONE;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes, which do not go through the tab listener.
        tabLayout.setCurrentTab(position);
        switch (position) {
            case 0:
                status = 0;
                ll_search.setVisibility(View.VISIBLE);
                break;
            case 1:
                status = 1;
                ll_search.setVisibility(View.VISIBLE);
                break;
            case 2:
                status = 2;
                ll_search.setVisibility(View.VISIBLE);
                break;
            case 3:
                status = 3;
                // Search is hidden on the failed-orders page, so status 3 is never sent to the
                // search screen.
                ll_search.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
