/*
 * Order list: sends the base query unchanged to listOrder.
 */
package com.cytaro.wlhy.vhc.module.order;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 订单
 */
public class OrderTranListActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.listOrder(maps);
    }
}
