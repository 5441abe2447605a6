package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * e签宝签署流程状态，与签署平台的流程状态编码一致
 */
public enum EsignStatusEmun {

    /**
     * Codes follow the signing platform, so there are gaps with no "4" or "6". Platform codes
     * outside this list have no constant.
     */
    UNFINISHED("1", "签署中"),

    FINISHED("2", "已完成"),

    UNDONE("3", "已撤销"),

    EXPIRED("5", "已过期"),

    REFUSAL("7", "已拒签");

    private final String value;
    private final String desc;

    EsignStatusEmun(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
