package com.selbelor.modules.finance.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * 资金计划单状态：create-新建、published-已发布、executing-执行中、finished-已完成，invalid-作废
 */
public enum PaymentPlanStatusEnum {

    CREATE("create", "新建"),
    PUBLISHED("published", "已发布"),
    EXECUTING("executing", "执行中"),
    FINISHED("finished", "已完成"),
    INVALID("invalid", "作废");

    private final String value;

    private final String desc;

    PaymentPlanStatusEnum(String value, String desc) {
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
     * Whether the status is create or invalid.
     */
    public static boolean isCreateAndInvalid(String status) {
        // True when status is either create or invalid. A null status gives false, since the
        // constants' values are the receivers of equals.
        return CREATE.value.equals(status) || INVALID.value.equals(status);
    }

    /**
     * The published and executing statuses.
     */
    public static List<String> publishedAndExecuting() {
        // Builds a new fixed-size list on each call: set works, but add and remove throw.
        return Arrays.asList(PUBLISHED.value, EXECUTING.value);
    }
}
