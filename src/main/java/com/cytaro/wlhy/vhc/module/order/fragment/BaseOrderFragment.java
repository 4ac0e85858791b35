/*
 * Order list tab for one status. Its view is a RecordList, and initData requests listOrder with
 * the stored vehicle id and that status. For status 0 the record count is passed to the
 * HomeActivity host as the pending-order count, which turns the order tip on or off.
 */
package com.cytaro.wlhy.vhc.module.order.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaro.wlhy.vhc.HomeActivity;
import com.cytaro.wlhy.vhc.base.BaseFragment;
import com.cytaro.wlhy.vhc.base.RecordList;
import com.cytaro.wlhy.vhc.common.http.HttpClient;
import com.cytaro.wlhy.vhc.common.http.service.ApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单页基类：子类只给出状态
 */
public abstract class BaseOrderFragment extends BaseFragment {
    /**
     * The subclasses use 0 waiting, 1 running, 2 finished and 3 failed.
     */
    private final int status;
    private RecordList list;

    protected BaseOrderFragment(int status) {
        this.status = status;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Anonymous subclass so that onLoaded can read status and act; any other host activity is
        // ignored.
        list = new RecordList(act) {
            @Override
            protected void onLoaded(int count) {
                // 待接单数即订单提示
                if (status == 0 && act instanceof HomeActivity) {
                    ((HomeActivity) act).setmOrderTipCount(count);
                }
            }
        };
        return list;
    }

    @Override
    public void initData() {
        Map<String, Object> maps = new HashMap<>();
        // Unlike BaseListActivity, this query sends no userId.
        maps.put("vhcId", myuser.getUserInfo().getVhcId());
        maps.put("status", status);
        // list is set by initView, which BaseFragment runs before initData.
        list.load(HttpClient.getService(ApiService.class).listOrder(maps));
    }
}
