/*
 * Singleton for the logged-in user, kept as JSON under userInfo in the private user preferences,
 * plus cDriver, a cached copy that is null when no one is logged in. Only setcDriver refreshes
 * cDriver, so every setUserInfo must be followed by setcDriver, as logout and the test login do.
 */
package com.cytaro.wlhy.vhc.engine;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaro.wlhy.vhc.common.util.GsonUtils;
import com.cytaro.wlhy.vhc.entity.UserInfo;

/**
 * 当前用户与司机
 */
public class MyUserManager {
    private static MyUserManager instance;
    /**
     * Always the application context; getInstance compares it.
     */
    private Context context;
    private SharedPreferences preferences;
    private UserInfo cDriver;

    private MyUserManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        setcDriver();
    }

    // 每个应用一个实例
    public static synchronized MyUserManager getInstance(Context context) {
        // A different application context, such as a new Application in a fresh test, causes a new
        // instance, so an old one's preferences are not reused.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MyUserManager(context.getApplicationContext());
        }
        return instance;
    }

    // 未存用户时为空的 UserInfo
    public UserInfo getUserInfo() {
        // With no stored value getString gives null, and fromJson(null) gives null. After
        // setUserInfo(null) the stored text is "null", which also parses to null. Both cases
        // return an empty UserInfo with userId 0.
        UserInfo user = GsonUtils.fromJson(preferences.getString("userInfo", null), UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public void setUserInfo(UserInfo user) {
        preferences.edit().putString("userInfo", GsonUtils.toJson(user)).apply();
    }

    public UserInfo getcDriver() {
        return cDriver;
    }

    // 未登录（userId 0）时没有当前司机
    public void setcDriver() {
        UserInfo user = getUserInfo();
        // userId 0 means no login.
        cDriver = user.getUserId() == 0 ? null : user;
    }
}
