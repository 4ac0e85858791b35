/*
 * Stationed-city list: sends the base query of vhcId and userId unchanged to listDriverCity.
 */
package com.cytaro.wlhy.vhc.module.carordriver;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 派驻城市
 */
public class DriverCityActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.listDriverCity(maps);
    }
}
