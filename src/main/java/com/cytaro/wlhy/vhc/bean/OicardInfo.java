package com.cytaro.wlhy.vhc.bean;

/**
 * 油卡
 */
public class OicardInfo {
}
