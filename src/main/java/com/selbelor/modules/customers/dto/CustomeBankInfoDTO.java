package com.selbelor.modules.customers.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客户银行信息，开票时取开户行、账号、地址和电话。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomeBankInfoDTO extends BaseDTO {

    /**
     * Because callSuper is false, equals and hashCode use only the bank fields below, so records
     * differing only in BaseDTO fields compare equal.
     */
    private static final long serialVersionUID = 1L;

    /** 开户国家 */
    private String bankCountry;

    /** 开户省份 */
    private String bankProvince;

    /** 开户城市 */
    private String bankCity;

    /** 银行编码 */
    private String bankCode;

    /** 开户行 */
    private String bankBranchName;

    /** 银行账号 */
    private String bankAccount;

    /** 账户名称 */
    private String bankAccountName;

    /** 开户地址 */
    private String bankAddress;

    /** 注册电话 */
    private String registerPhone;

}
