/*
 * Carries four bank fields whose Java names are the JSON keys themselves, so the fastjson output
 * and the field names match one to one. Lombok supplies the accessors, and the constructors build
 * the object empty or filled in the order BANKL, BANKN, BKREF, TASK.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * Unlike the other payload classes here, this one does not implement Serializable and has no
 * serialVersionUID.
 */
public class SendSAPSupplierBankBANKL {

    /**
     * Each ApiModelProperty value is empty, so only the field names describe these properties.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "" , position = 4)
    @JSONField(name = "BANKL")
    private String BANKL;

    @Setter
    @Getter
    @ApiModelProperty(value = "" , position = 4)
    @JSONField(name = "BANKN")
    private String BANKN;

    @Setter
    @Getter
    @ApiModelProperty(value = "" , position = 4)
    @JSONField(name = "BKREF")
    private String BKREF;

    @Setter
    @Getter
    @ApiModelProperty(value = "" , position = 4)
    @JSONField(name = "TASK")
    private String TASK;

    public SendSAPSupplierBankBANKL() {
    }

    public SendSAPSupplierBankBANKL(String BANKL, String BANKN, String BKREF, String TASK) {
        this.BANKL = BANKL;
        this.BANKN = BANKN;
        this.BKREF = BKREF;
        this.TASK = TASK;
    }

    @Override
    public String toString() {
        return "SendSAPSupplierBankBANKL(" +
                "super=" + super.toString() +
                ", BANKL=" + getBANKL() +
                ", BANKN=" + getBANKN() +
                ", BKREF=" + getBKREF() +
                ", TASK=" + getTASK() +
                ")";
    }
}
