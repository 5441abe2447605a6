package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 条码解析方式：不解析、按条码池解析、按规则解析
 */
public enum BarcodeResolveTypeEnum {

    /** 不解析 */
    NO("0", "不解析"),
    /** 条码池解析 */
    BARCODE_POOL("1", "条码池解析"),
    /** 规则解析 */
    RULE("2", "规则解析");

    /**
     * value is the code stored in resolve_type; compare with getValue(), not name().
     */
    private final String value;
    private final String desc;

    BarcodeResolveTypeEnum(String value, String desc) {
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
