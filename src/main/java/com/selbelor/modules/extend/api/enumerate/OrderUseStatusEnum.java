/*
 * Order usage states, each pairing a description with an Integer code; declaration order differs
 * from code order, so match entries by getValue.
 */
package com.selbelor.modules.extend.api.enumerate;

/**
 * @Description: 订单使用状态
 */
public enum OrderUseStatusEnum {

    TERMINATION("中止",4),
    IMPLEMENT("执行",6),
    COMPLETE("完成",5),
    /**
     * Abandoned and Abandoned1 share one description but carry codes 0 and 1.
     */
    Abandoned("作废",0),
    Abandoned1("作废",1),
    SIGNED("已签",2),
    ;

    private String desc;
    private Integer value;
    OrderUseStatusEnum() {
    }

    OrderUseStatusEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }
}
