/*
 * Holds one supplier bank-account row as strings for fastjson. Each field is written under the
 * uppercase key in its @JSONField instead of its Java name. Lombok supplies the accessors, the
 * constructors create the object empty or filled in declaration order, and toString reads the
 * values back through the getters.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public class SendSAPSupplierBank implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the same LIFNR key as supplierCode in SendSAPSupplier.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "供应商编码" , position = 4)
    @JSONField(name = "LIFNR")
    private String supplierCode;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行国家" , position = 4)
    @JSONField(name = "BANKS")
    private String bankCountry;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行账号" , position = 4)
    @JSONField(name = "BANKN")
    private String bankAccount;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行账号名称" , position = 4)
    @JSONField(name = "KOINH")
    private String bankAccountName;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行控制代码" , position = 4)
    @JSONField(name = "BKONT")
    private String fbk1;

    /**
     * Whatever its Java name, this value is written under TASK, which the annotation calls a flag.
     * The code sets no allowed values for it.
     */
    @Getter
    @Setter
    @ApiModelProperty(value = "标识" , position = 4)
    @JSONField(name = "TASK")
    private String deleted;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行帐户的参考规定" , position = 4)
    @JSONField(name = "BKREF")
    private String fbk2;

    @Getter
    @Setter
    @ApiModelProperty(value = "银行名称" , position = 4)
    @JSONField(name = "BANKA")
    private String bankBranchName;

    /**
     * fbk6 carries the branch or joint-bank number and is sent as BRNCH.
     */
    @Getter
    @Setter
    @ApiModelProperty(value = "分行/联行号" , position = 4)
    @JSONField(name = "BRNCH")
    private String fbk6;

    public SendSAPSupplierBank() {
    }

    /**
     * Positional, like the field list: fbk1 (BKONT) sits between bankAccountName and deleted, so
     * the argument order must match exactly.
     */
    public SendSAPSupplierBank(String supplierCode, String bankCountry, String bankAccount, String bankAccountName, String fbk1, String deleted, String fbk2, String bankBranchName, String fbk6) {
        this.supplierCode = supplierCode;
        this.bankCountry = bankCountry;
        this.bankAccount = bankAccount;
        this.bankAccountName = bankAccountName;
        this.fbk1 = fbk1;
        this.deleted = deleted;
        this.fbk2 = fbk2;
        this.bankBranchName = bankBranchName;
        this.fbk6 = fbk6;
    }

    @Override
    public String toString() {
        // Object's default class-and-hash text comes first, then each field in declaration order
        // through its getter.
        return "SendSAPSupplierBank(" +
                "super=" + super.toString() +
                ", supplierCode=" + getSupplierCode() +
                ", bankCountry=" + getBankCountry() +
                ", bankAccount=" + getBankAccount() +
                ", bankAccountName=" + getBankAccountName() +
                ", fbk1=" + getFbk1() +
                ", deleted=" + getDeleted() +
                ", fbk2=" + getFbk2() +
                ", bankBranchName=" + getBankBranchName() +
                ", fbk6=" + getFbk6() +
                ")";
    }
}
