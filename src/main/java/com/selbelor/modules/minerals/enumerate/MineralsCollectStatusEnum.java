/*
 * Status codes for a minerals collection document. Each constant pairs a string code with a
 * Chinese display label, and the codes run "0" to "6" in declaration order.
 */
package com.selbelor.modules.minerals.enumerate;

public enum MineralsCollectStatusEnum {

    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    SUBMIT("2", "已提交"),
    CANCEL("3", "已驳回"),
    CONFIRM("4", "已确认"),
    INVALID("5", "已作废"),
    INVALID_LOCAL("6", "已驳回矿产产地"),
    ;

    /**
     * String code exposed by getValue; it is separate from ordinal(), so reordering constants does
     * not change it.
     */
    private final String value;
    private final String desc;

    MineralsCollectStatusEnum(String value, String desc) {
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
