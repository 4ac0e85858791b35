/*
 * Vehicle screen: calls getVhcInfo with the base query plus a status.
 */
package com.cytaro.wlhy.vhc.module.carordriver;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 我的车辆
 */
public class MyCarActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        // The status comes from the intent extra and is 1 when the intent has none.
        maps.put("status", getIntent().getIntExtra("status", 1));
        return api.getVhcInfo(maps);
    }
}
