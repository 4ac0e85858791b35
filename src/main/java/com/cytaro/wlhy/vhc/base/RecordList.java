/*
 * ListView that runs a request through HttpServices as its own callback and turns the JSON answer
 * into one text row per line. When data is an object, each of its fields becomes a row. When data
 * is a list, each element becomes one row with its fields joined by two spaces. In any other case
 * the list shows a single placeholder row. Subclasses learn the record count through onLoaded.
 */
package com.cytaro.wlhy.vhc.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cytaro.wlhy.vhc.common.http.CommCallBack;
import com.cytaro.wlhy.vhc.common.http.HttpServices;
import com.cytaro.wlhy.vhc.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 记录列表：一条记录一行，单条记录一个字段一行
 */
public class RecordList extends ListView implements CommCallBack<Map<String, Object>> {

    public RecordList(Context context) {
        super(context);
    }

    public void load(Call<Map<String, Object>> call) {
        HttpServices.execute(getContext(), this, call);
    }

    /**
     * Called only when data is a list, with the record count taken before the placeholder is
     * added, so an empty list reports 0; object data and failed answers never call it.
     */
    protected void onLoaded(int count) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(Map<String, Object> map) {
        BaseResponse responseMessage = new BaseResponse(map);
        // On a failed answer the server's msg is shown and the current adapter is kept, so rows
        // from the last load stay on screen.
        if (!responseMessage.success) {
            Toast.makeText(getContext(), responseMessage.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        Object data = map.get("data");
        // For object data the rows start as its fields; Gson reads numbers as doubles, so {n:1}
        // gives the row "n: 1.0". Otherwise the list starts empty and the loop below fills it for
        // list data.
        List<String> rows = data instanceof Map ? fields(data) : new ArrayList<String>();
        if (data instanceof List) {
            for (Object record : (List<?>) data) {
                // Each element is cast to a map, so elements must be JSON objects. For example,
                // [{a:1,b:'x'}] gives the single row "a: 1.0  b: x".
                rows.add(TextUtils.join("  ", fields(record)));
            }
            onLoaded(rows.size());
        }
        // Missing data, null data, an empty list and an empty object all end up here.
        if (rows.isEmpty()) {
            rows.add("暂无数据");
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onCompleted() {
    }

    private static List<String> fields(Object record) {
        List<String> fields = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) record).entrySet()) {
            fields.add(entry.getKey() + ": " + entry.getValue());
        }
        return fields;
    }
}
