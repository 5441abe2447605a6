/*
 * Holds one supplier-organization record whose fields fastjson reads and writes under the
 * upper-case keys given in each @JSONField. For example, supplierCode travels as LIFNR, orgCode as
 * EKORG and currency as WAERS. Several generic fbk fields carry named values, such as fbk1 for the
 * creation date under ERDAT, and there is no fbk3. All values are plain strings with no validation
 * or formatting, set through void setters or the all-arguments constructor.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @desc sap供应商组织信息
 */
public class SendSAPOrg implements Serializable {

    /**
     * Declared because the class implements Serializable. Keeping it at 1 lets previously
     * serialized instances be read back as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商ERP编码 */
    @ApiModelProperty(value = "供应商ERP编码",position = 4)
    @JSONField(name = "LIFNR")
    private String supplierCode;
    /** 组织编码 */
    @ApiModelProperty(value = "组织编码",position = 4)
    @JSONField(name = "EKORG")
    private String orgCode;
    /** 创建日期 */
    @ApiModelProperty(value = "创建日期",position = 4)
    @JSONField(name = "ERDAT")
    private String fbk1;
    /** 创建者 */
    @ApiModelProperty(value = "创建者",position = 4)
    @JSONField(name = "ERNAM")
    private String fbk2;
    /** 删除标识符 */
    @ApiModelProperty(value = "删除标识符",position = 4)
    @JSONField(name = "LOEVM")
    private String fbk6;
    /** 币别 */
    @ApiModelProperty(value = "币别",position = 4)
    @JSONField(name = "WAERS")
    private String currency;
    /** 销售员 */
    @ApiModelProperty(value = "销售员",position = 4)
    @JSONField(name = "VERKF")
    private String fbk4;
    /** 付款条件 */
    @ApiModelProperty(value = "付款条件",position = 4)
    @JSONField(name = "ZTERM")
    private String payConditionCode;
    /** 基于收货的发票验证 */
    @ApiModelProperty(value = "基于收货的发票验证",position = 4)
    @JSONField(name = "WEBRE")
    private String fbk5;

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setPayConditionCode(final String payConditionCode) {
        this.payConditionCode = payConditionCode;
    }

    public void setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getPayConditionCode() {
        return this.payConditionCode;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public SendSAPOrg() {
    }

    /**
     * All nine parameters are Strings, in the order supplierCode, orgCode, fbk1, fbk2, fbk6,
     * currency, fbk4, payConditionCode, fbk5. Swapping two of them still compiles, so a currency
     * passed in the fbk6 slot would be sent under LOEVM.
     */
    public SendSAPOrg(final String supplierCode, final String orgCode, final String fbk1, final String fbk2, final String fbk6, final String currency, final String fbk4, final String payConditionCode, final String fbk5) {
        this.supplierCode = supplierCode;
        this.orgCode = orgCode;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk6 = fbk6;
        this.currency = currency;
        this.fbk4 = fbk4;
        this.payConditionCode = payConditionCode;
        this.fbk5 = fbk5;
    }

    @Override
    public String toString() {
        // Prepends Object's toString, the class name and identity hash, and prints the Java field
        // names rather than the JSON keys. The output therefore does not match the serialized
        // form.
        return "SendSAPOrg(super=" + super.toString() + ", supplierCode=" + this.getSupplierCode() + ", orgCode=" + this.getOrgCode() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk6=" + this.getFbk6() + ", currency=" + this.getCurrency() + ", fbk4=" + this.getFbk4() + ", payConditionCode=" + this.getPayConditionCode() + ", fbk5=" + this.getFbk5() + ")";
    }
}
