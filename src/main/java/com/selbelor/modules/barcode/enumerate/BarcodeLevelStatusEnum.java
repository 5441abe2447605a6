package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 条码层级关系状态（字典 barcodeLevelStatus）
 */
public enum BarcodeLevelStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 已发布 */
    FINAL("1", "已发布");

    /**
     * value is the stored dictionary code; compare columns with getValue(), not name().
     */
    private final String value;
    private final String desc;

    BarcodeLevelStatusEnum(String value, String desc) {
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
