/*
 * Platform endpoints: all are GET requests that send the whole map as query parameters. Each
 * answer is parsed into a plain map rather than a typed class, and BaseResponse or RecordList
 * reads it from there.
 */
package com.cytaro.wlhy.vhc.common.http.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 平台接口
 */
public interface ApiService {
    @GET("getVhcInfo")
    Call<Map<String, Object>> getVhcInfo(@QueryMap Map<String, Object> maps);

    @GET("getVhcIncome")
    Call<Map<String, Object>> getVhcIncome(@QueryMap Map<String, Object> maps);

    @GET("getAccountByVhc")
    Call<Map<String, Object>> getAccountByVhc(@QueryMap Map<String, Object> maps);

    @GET("listOilCard")
    Call<Map<String, Object>> listOilCard(@QueryMap Map<String, Object> maps);

    /**
     * Shared by the order fragments, the order list and the search screen, which differ only in
     * the status and keyword they put in the map.
     */
    @GET("listOrder")
    Call<Map<String, Object>> listOrder(@QueryMap Map<String, Object> maps);

    @GET("listMsg")
    Call<Map<String, Object>> listMsg(@QueryMap Map<String, Object> maps);

    @GET("listDriverCity")
    Call<Map<String, Object>> listDriverCity(@QueryMap Map<String, Object> maps);
}
