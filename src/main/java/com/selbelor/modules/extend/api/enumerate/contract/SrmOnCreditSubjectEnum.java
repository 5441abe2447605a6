/*
 * Names two accounts-payable subjects: "1" for invoiced amounts including tax and "2" for
 * uninvoiced amounts excluding tax, both read via Lombok getters.
 */
package com.selbelor.modules.extend.api.enumerate.contract;

import lombok.Getter;

/**
 * 应付账款科目枚举
 */
public enum SrmOnCreditSubjectEnum {
    INVOICED_AMOUNT("1", "应付账款-已开票金额(含税)"),
    INVOICED_NET_AMOUNT("2", "应付账款-未开票金额(不含税)");

    @Getter
    private final String value;
    @Getter
    private final String desc;

    SrmOnCreditSubjectEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
