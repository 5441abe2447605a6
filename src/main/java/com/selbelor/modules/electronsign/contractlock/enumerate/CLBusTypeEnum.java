package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 签署流程对业务单据的操作类型：发起、完成、退回、撤销、其他。
 */
public enum CLBusTypeEnum {

    ADD("add", "发起"),

    FINISH("finish", "完成"),

    RETURN("return", "退回"),

    REVOKE("revoke", "撤销"),

    OTHER("other", "其他");

    private final String value;
    private final String desc;

    CLBusTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * These helpers compare by identity, so a null type gives false instead of throwing. OTHER has
     * no helper.
     */
    public static boolean isAdd(CLBusTypeEnum type) {
        return ADD == type;
    }

    public static boolean isFINISH(CLBusTypeEnum type) {
        return FINISH == type;
    }

    public static boolean isReturn(CLBusTypeEnum type) {
        return RETURN == type;
    }

    public static boolean isRevoke(CLBusTypeEnum type) {
        return REVOKE == type;
    }
}
