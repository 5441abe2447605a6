package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 签署方签署状态
 */
public enum EsignSignerStatusEmun {

    /**
     * State of a single signer, not of the whole flow. "2" means failure and "3" means refusal.
     */
    UNDONE("0", "未签署"),

    A_SIGNED("1", "已签署"),

    LOSE("2", "签署失败"),

    REFUSAL("3", "已拒签");

    private final String value;
    private final String desc;

    EsignSignerStatusEmun(String value, String desc) {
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
