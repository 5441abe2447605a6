package com.selbelor.common.enumerate;

/**
 * 达人平台（talent rows' platform: 1 抖音, 2 快手）
 */
public enum PlatformEnum {

    /** 抖音 */
    DOU_YIN("1"),

    /** 快手 */
    KUAI_SHOU("2");

    /**
     * The stored platform code is the string "1" or "2", not the ordinal.
     */
    private final String value;

    PlatformEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
