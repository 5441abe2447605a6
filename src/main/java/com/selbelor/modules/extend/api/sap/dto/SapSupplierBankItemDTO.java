/*
 * Holds one supplier bank account row as plain strings; Lombok generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class SapSupplierBankItemDTO {
    /**
     * Because it is static, Lombok gives it no accessors and leaves it out of equals and toString.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 行号
     */
    private String itemNumber;
    /**
     * 国家代码
     */
    private String bankCountry;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 银行户名
     */
    private String bankAccountName;
    /**
     * 开户行
     */
    private String bankCode;
    /**
     * 开户行编码
     */
    private String fbk2;
}
