package com.selbelor.modules.apirecord.enumerate;

/**
 * 接口调用次数限制的周期（租户参数配置的 fbk1）
 */
public enum LimitTypeEnum {

    /** 按天，每日清零 */
    DAY("day", "每天"),
    /** 不清零，累计 */
    TOTAL("total", "累计");

    /**
     * code is the value expected in the tenant parameter. desc is display text only.
     */
    private final String code;
    private final String desc;

    LimitTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
