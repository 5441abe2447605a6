package com.selbelor.modules.system.enums;

/**
 * 账号状态：用于企业账号（els_tenant.account_status）与子账号状态
 */
public enum AccountStatusEnum {

    /**
     * 正常
     */
    NORMAL("1"),

    /**
     * 冻结
     */
    FROZEN("2");

    private final String code;

    /**
     * Codes are the strings "1" and "2"; compare with equals.
     */
    AccountStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
