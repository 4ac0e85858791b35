/*
 * Base for screens that show one server list: it builds a vertical layout holding a RecordList. On
 * every start it fills a query with the stored user's vhcId and userId, lets the subclass add
 * parameters and pick the endpoint through request, and hands the call to the list. Subclasses may
 * add views to layout in onCreate after calling super.
 */
package com.cytaro.wlhy.vhc.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.cytaro.wlhy.vhc.common.http.HttpClient;
import com.cytaro.wlhy.vhc.common.http.service.ApiService;
import com.cytaro.wlhy.vhc.engine.MyUserManager;
import com.cytaro.wlhy.vhc.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 列表页基类：子类只给出请求
 */
public abstract class BaseListActivity extends Activity {
    /**
     * Each screen gets its own service, bound to the api.url value current when the screen is
     * constructed.
     */
    protected ApiService api = HttpClient.getService(ApiService.class);
    protected LinearLayout layout;
    private RecordList list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new RecordList(this);
        layout.addView(list);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refreshes the list every time the screen comes back to the
        // foreground, not only when it is created.
        load();
    }

    protected void load() {
        // When no user is stored, getUserInfo returns an empty UserInfo, so both ids are sent as 0
        // and the call does not fail here.
        UserInfo user = MyUserManager.getInstance(this).getUserInfo();
        Map<String, Object> maps = new HashMap<>();
        maps.put("vhcId", user.getVhcId());
        maps.put("userId", user.getUserId());
        // request gets the map with both ids already set and may add keys or overwrite them.
        list.load(request(maps));
    }

    protected abstract Call<Map<String, Object>> request(Map<String, Object> maps);
}
