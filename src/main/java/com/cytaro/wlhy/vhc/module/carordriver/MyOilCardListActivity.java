/*
 * Oil card list: sends the base query unchanged to listOilCard.
 */
package com.cytaro.wlhy.vhc.module.carordriver;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 油卡
 */
public class MyOilCardListActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.listOilCard(maps);
    }
}
