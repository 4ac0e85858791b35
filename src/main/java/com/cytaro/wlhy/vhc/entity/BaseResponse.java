/*
 * Reads success, msg and data from a parsed answer map, and can turn data back into JSON to parse
 * it as a typed object or list.
 */
package com.cytaro.wlhy.vhc.entity;

import com.cytaro.wlhy.vhc.common.util.GsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 接口应答
 */
public class BaseResponse {
    public boolean success;
    public String msg;
    private Object data;

    public BaseResponse(Map<String, Object> map) {
        // Only a Boolean true counts; a missing flag or the string "true" gives false.
        success = Boolean.TRUE.equals(map.get("success"));
        // msg is null when the answer has none.
        msg = (String) map.get("msg");
        data = map.get("data");
    }

    // data 的 JSON 文本，没有时为 null
    public String getData() {
        // Turning data back into JSON lets the generic map be read again as a typed class.
        return data == null ? null : GsonUtils.toJson(data);
    }

    public <T> T getObj(Class<T> cls) {
        return GsonUtils.fromJson(getData(), cls);
    }

    public <T> List<T> getObjList(Class<T> cls) {
        return GsonUtils.fromJsonList(getData(), cls);
    }
}
