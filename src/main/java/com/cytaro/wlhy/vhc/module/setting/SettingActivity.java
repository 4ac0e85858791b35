/*
 * Screen with one logout button, which clears the stored user and the cached driver and then
 * closes the screen.
 */
package com.cytaro.wlhy.vhc.module.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cytaro.wlhy.vhc.engine.MyUserManager;

/**
 * 设置：退出登录
 */
public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btn_logout = new Button(this);
        btn_logout.setText("退出登录");
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUserManager myuser = MyUserManager.getInstance(SettingActivity.this);
                // Stores JSON null, so getUserInfo then returns an empty UserInfo with userId 0.
                myuser.setUserInfo(null);
                // Needed because only setcDriver refreshes cDriver; without it the old user stays
                // cached.
                myuser.setcDriver();
                finish();
            }
        });
        setContentView(btn_logout);
    }
}
