package com.selbelor.modules.system.enums;

/**
 * 服务分组
 */
public enum DubboServiceGroup {

    /** 平台服务分组 */
    GROUP_NAME("srm");

    /**
     * The only constant; its value is the text "srm", read through getValue.
     */
    private final String value;

    DubboServiceGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
