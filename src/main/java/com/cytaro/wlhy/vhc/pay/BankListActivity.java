/*
 * Bank card list: sends the base query unchanged to getAccountByVhc.
 */
package com.cytaro.wlhy.vhc.pay;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 银行卡
 */
public class BankListActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.getAccountByVhc(maps);
    }
}
