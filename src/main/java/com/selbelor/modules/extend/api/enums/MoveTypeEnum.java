/*
 * Pairs each warehouse movement case (returns, receipts and deliveries, split by warehouse kind)
 * with a numeric code string and a Chinese description, both read through the getters.
 */
package com.selbelor.modules.extend.api.enums;

/**
 * @description: 移动类型枚举
 */

public enum MoveTypeEnum {
    /**
     * 644	退货单	成品仓
     */
    RETURN_FINISHED("644","退货单成品仓"),

    /**
     * 161	退货单	虚拟仓
     */
    RETURN_VIRTUAL("161","退货单虚拟仓"),
    /**
     * 101    收货单，库存地点仓库属性为虚拟仓
     */
    RECEIVE_VIRTUAL("101","收货单，库存地点仓库属性为虚拟仓"),
    /**
     * 	643	发货单，采购订单类型为ZEB2，库存地点属性为虚拟仓
     */
    DELIVER_VIRTUAL("643","发货单，采购订单类型为ZEB2，库存地点属性为虚拟仓");

    private final String value;
    private final String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Both fields are final and set once per constant, so a code and its description stay fixed at
     * runtime.
     */
    MoveTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
