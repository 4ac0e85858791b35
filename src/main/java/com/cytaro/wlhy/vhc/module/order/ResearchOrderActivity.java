/*
 * Order search: puts a keyword field and a search button above the base list. Each button press
 * reloads the list, sending the typed keyword with a status from the intent to listOrder.
 */
package com.cytaro.wlhy.vhc.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytaro.wlhy.vhc.base.BaseListActivity;

import java.util.Map;

import retrofit2.Call;

/**
 * 订单搜索
 */
public class ResearchOrderActivity extends BaseListActivity implements View.OnClickListener {
    private EditText et_keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_keyword = new EditText(this);
        // Indices 0 and 1 place both views above the list, which the base class added first.
        layout.addView(et_keyword, 0);
        Button btn_search = new Button(this);
        btn_search.setText("搜索");
        btn_search.setOnClickListener(this);
        layout.addView(btn_search, 1);
    }

    @Override
    public void onClick(View v) {
        // load also runs on every onStart, before any click, with the keyword field still empty;
        // et_keyword is created in onCreate, so request can always read it.
        load();
    }

    @Override
    protected Call<Map<String, Object>> request(Map<String, Object> maps) {
        // 0 when the intent carries no status.
        maps.put("status", getIntent().getIntExtra("status", 0));
        maps.put("keyword", et_keyword.getText().toString());
        return api.listOrder(maps);
    }
}
