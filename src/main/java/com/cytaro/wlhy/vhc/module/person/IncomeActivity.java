/*
 * Freight income screen: getVhcIncome returns object data, so each field becomes its own row.
 */
package com.cytaro.wlhy.vhc.module.person;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 运费收入：已付与未付
 */
public class IncomeActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.getVhcIncome(maps);
    }
}
