/*
 * Opens the private SharedPreferences file kv_activitys for the given context and keeps it for
 * key-value storage.
 */
package com.cytaro.wlhy.vhc.db.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 页面的键值存储
 */
public class KVActivitys {
    private SharedPreferences preferences;

    public KVActivitys(Context context) {
        preferences = context.getSharedPreferences("kv_activitys", Context.MODE_PRIVATE);
    }
}
