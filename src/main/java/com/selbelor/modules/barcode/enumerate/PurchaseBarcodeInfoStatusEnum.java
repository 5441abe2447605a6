package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 条码申请单状态（字典 barcodeInfoStatus）
 */
public enum PurchaseBarcodeInfoStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 已发布 */
    PUBLISH("1", "已发布"),
    /** 已作废 */
    INVALID("2", "已作废");

    /**
     * value is the stored dictionary code; compare columns with getValue(), not name().
     */
    private final String value;
    private final String desc;

    PurchaseBarcodeInfoStatusEnum(String value, String desc) {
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
