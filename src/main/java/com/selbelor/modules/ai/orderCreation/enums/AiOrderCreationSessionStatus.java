package com.selbelor.modules.ai.orderCreation.enums;

/**
 * State of an AI order-creation session (dictionary AiOrderCreationSessionStatus).
 */
public enum AiOrderCreationSessionStatus {

    /**
     * Codes are the dictionary values stored in the database; keep them unchanged when adding or
     * reordering constants.
     */
    RUNNING("0", "进行中"),
    CLOSE("1", "已关闭"),
    COMPLETED("2", "已完成"),
    INVALID("3", "无效会话");

    private final String code;

    private final String name;

    AiOrderCreationSessionStatus(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
