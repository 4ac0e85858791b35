/*
 * Hosts two fragments in one container and switches between them on tab clicks by showing one and
 * hiding the other, so neither is rebuilt and each keeps its state. It also holds the
 * pending-order count, whose setter turns the order tip on the second fragment on or off.
 */
package com.cytaro.wlhy.vhc;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cytaro.wlhy.vhc.fragment.MeFragment;
import com.cytaro.wlhy.vhc.fragment.OrderFragment;

/**
 * 首页：订单与我的两个标签
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {
    private OrderFragment orderFragment = new OrderFragment();
    private MeFragment meFragment = new MeFragment();
    private int mOrderTipCount;// 待接单数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state stops the fragment manager from restoring
        // earlier fragments, so the add below cannot stack fresh copies over restored ones after a
        // recreate.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tab_order).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, orderFragment)
                .add(R.id.fl_content, meFragment).hide(meFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not from tab_me selects the order fragment.
        boolean isMe = v.getId() == R.id.tab_me;
        getSupportFragmentManager().beginTransaction().show(isMe ? meFragment : orderFragment)
                .hide(isMe ? orderFragment : meFragment).commit();
    }

    public int getmOrderTipCount() {
        return mOrderTipCount;
    }

    public void setmOrderTipCount(int count) {
        mOrderTipCount = count;
        // The tip shows only for a positive count; 0 hides it.
        meFragment.setOrderTip(count > 0);
    }
}
