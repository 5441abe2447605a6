package com.selbelor.modules.sample.enumerate;

/**
 * 样品行状态 (dictionary srmSampleItemStatus)
 */
public enum PurchaseSampleStatusItemEnum {
    /**
     * Line states share codes "0" to "6" with the head states and add "3", "4" and "7" to "10".
     * Codes are strings, so "10" sorts before "2" in text order.
     */
    SAMPLE_NEW("0", "新建"),
    WAIT_SUPPLIER_OPT("1", "待供应商确认"),
    WAIT_PURCHASE_CONFIRM("2", "待采购方处理"),
    DEMAND_TRANSFERRED("3", "已转需求"),
    DEMAND_RETURN("4", "需求退回"),
    SAMPLE_DELIVERY("5", "已收货"),
    CLOSE("6", "关闭"),
    SENDING_SAMPLES("7", "送样中"),
    NO_SAMPLES("8", "不送样"),
    QUOTED("9", "已报价"),
    ORDER_TRANSFERRED("10", "已转订单");

    private final String value;
    private final String desc;

    PurchaseSampleStatusItemEnum(String value, String desc) {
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
