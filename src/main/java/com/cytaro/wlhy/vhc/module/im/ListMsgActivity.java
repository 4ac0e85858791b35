/*
 * Message list: sends the base query unchanged to listMsg.
 */
package com.cytaro.wlhy.vhc.module.im;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 消息
 */
public class ListMsgActivity extends BaseListActivity {

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        return api.listMsg(maps);
    }
}
