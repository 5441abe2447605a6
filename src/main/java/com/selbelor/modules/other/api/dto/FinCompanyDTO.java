/*
 * Carries a company's identity, contact, bank-account and tax-registration details as a
 * serializable bean with one string property per field. Values go in through the setters and come
 * out through the getters unchanged, with no validation or formatting, so empty or null values are
 * kept as given.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * The superclass is Object, so callSuper false makes equality and hashing depend on all nine
 * declared fields, and the generated toString prints every field, including depositBankNo and
 * taxpayerNo.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class FinCompanyDTO implements Serializable {
    /**
     * Because the UID is fixed at 1L, adding or removing fields does not by itself make earlier
     * serialized instances unreadable, but changing a field's type still does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司地址
     */
    private java.lang.String companyAddress;

    /**
     * 公司编码
     */
    private java.lang.String companyCode;

    /**
     * 公司名称
     */
    private java.lang.String companyName;

    /**
     * 公司英文名称
     */
    private java.lang.String companyNameEn;

    /**
     * 联系电话
     */
    private java.lang.String contactNumber;

    /**
     * 开户银行
     */
    private java.lang.String depositBank;

    /**
     * 开户银行账号
     */
    private java.lang.String depositBankNo;

    /**
     * 是否有效
     */
    private java.lang.String isValid;

    /**
     * 纳税人识别号
     */
    private java.lang.String taxpayerNo;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getDepositBankNo() {
        return depositBankNo;
    }

    /**
     * isValid is a free string rather than a boolean, so whatever value callers use for the flag
     * passes through without checking.
     */
    public String getIsValid() {
        return isValid;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameEn(String companyNameEn) {
        this.companyNameEn = companyNameEn;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setDepositBankNo(String depositBankNo) {
        this.depositBankNo = depositBankNo;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

}
