/*
 * Base for fragments that, on attach, caches the host activity and the shared user manager, then
 * builds the view by calling the subclass hooks initView and then initData. It also offers short
 * toasts and activity launches built on the cached activity.
 */
package com.cytaro.wlhy.vhc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytaro.wlhy.vhc.engine.MyUserManager;

/**
 * 碎片基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity act;
    protected MyUserManager myuser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // act and myuser stay null until attach; onCreateView comes later, so both hooks can use
        // them.
        act = getActivity();
        myuser = MyUserManager.getInstance(act);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container);
        // initData runs after initView, so it can use fields that initView set; BaseOrderFragment
        // relies on this for its list.
        initData();
        return view;
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    @Override
    public void onClick(View v) {
    }

    public void showToastShort(String msg) {
        Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        // Starts the activity with an empty Bundle, so the target gets no extras.
        startActivity(cls, new Bundle());
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Builds the Intent with act as its context and launches it through the fragment's own
        // startActivity.
        startActivity(new Intent(act, cls).putExtras(bundle));
    }
}
