/*
 * Maps each delivery notice state to a string code and a Chinese label. PURCHASE_CONFIRMED ("3")
 * is declared after CLOSE ("4") and CANCEL ("5"), so ordinal() and declaration order do not follow
 * the codes.
 */
package com.selbelor.modules.delivery.enumerate;

/**
 * 状态枚举
 */
public enum DeliveryNoticeStatusEnumNew {
    // 新建
    NEW("0", "新建"),
    // 待供应商答复
    WAIT_SUPPLIER_REPLY("1", "待供应商答复"),
    // 待采购确认
    WAIT_PURCHASE_CONFIRM("2", "待采购确认"),
    // 关闭
    CLOSE("4", "关闭"),
    // 作废
    CANCEL("5", "作废"),
    // 采购已确认
    PURCHASE_CONFIRMED("3", "采购已确认"),
    RECALL("6", "撤回");
    /**
     * 枚举值
     */
    private final String value;

    /**
     * 枚举描述
     */
    private final String desc;

    DeliveryNoticeStatusEnumNew(String value, String desc) {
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
