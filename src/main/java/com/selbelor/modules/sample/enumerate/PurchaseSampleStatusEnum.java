package com.selbelor.modules.sample.enumerate;

/**
 * 样品单状态 (dictionary srmSampleStatus)
 */
public enum PurchaseSampleStatusEnum {
    /**
     * Head states are a subset of the line states. Codes "3" and "4" are skipped, so the values
     * are not contiguous.
     */
    SAMPLE_NEW("0", "新建"),
    WAIT_SUPPLIER_OPT("1", "待供应商确认"),
    WAIT_PURCHASE_CONFIRM("2", "待采购方处理"),
    SAMPLE_DELIVERY("5", "已收货"),
    CLOSE("6", "关闭");

    private final String value;
    private final String desc;

    PurchaseSampleStatusEnum(String value, String desc) {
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
