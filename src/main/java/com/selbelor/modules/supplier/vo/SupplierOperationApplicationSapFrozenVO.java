/*
 * Holds one supplier freeze record exchanged with SAP as JSON. fastjson's @JSONField gives each
 * field its wire key, so supplierCode travels as LIFNR, companyCode as BUKRS and orgCode as EKORG,
 * and the flag and reply fields use their own uppercase names. The supplier code, company code,
 * purchasing organization and four scope flags describe what to freeze. ZMESSAGE and ZTYPE are
 * documented as the returned message and status, so one instance can be filled, sent and then read
 * back. The class has only plain accessors and does no validation, so any field may stay null.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

/**
 * 传输至SAP的冻结信息
 *
 */
public class SupplierOperationApplicationSapFrozenVO {

    private static final long serialVersionUID = 1L;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 7)
    @JSONField(name = "LIFNR")
    private String supplierCode;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 13)
    @JSONField(name = "BUKRS")
    private String companyCode;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 15)
    @JSONField(name = "EKORG")
    private String orgCode;

    /**
     * 全部公司代码标识
     */
    @ApiModelProperty(value = "所有公司代码标识", position = 15)
    @JSONField(name = "ZSPERR")
    private String ZSPERR;

    /**
     * 指定公司代码标识
     */
    @ApiModelProperty(value = "指定公司代码标识", position = 15)
    @JSONField(name = "ZSPERR1")
    private String ZSPERR1;

    /**
     * 全部采购组织标识
     */
    @ApiModelProperty(value = "所有采购组织标识",position = 15 )
    @JSONField(name = "ZSPERM")
    private String ZSPERM;

    /**
     * 选择的采购组织标识
     */
    @ApiModelProperty(value = "选择的采购组织标识", position = 15)
    @JSONField(name = "ZSPERM1")
    private String ZSPERM1;

    /**
     * 返回消息
     */
    @ApiModelProperty(value = "返回消息", position = 15)
    @JSONField(name = "ZMESSAGE")
    private String ZMESSAGE;

    /**
     * 返回状态
     */
    @ApiModelProperty(value = "返回状态", position = 15)
    @JSONField(name = "ZTYPE")
    private String ZTYPE;

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setZSPERR(final String ZSPERR) {
        this.ZSPERR = ZSPERR;
    }

    public void setZSPERR1(final String ZSPERR1) {
        this.ZSPERR1 = ZSPERR1;
    }

    public void setZSPERM(final String ZSPERM) {
        this.ZSPERM = ZSPERM;
    }

    public void setZSPERM1(final String ZSPERM1) {
        this.ZSPERM1 = ZSPERM1;
    }

    public void setZMESSAGE(final String ZMESSAGE) {
        this.ZMESSAGE = ZMESSAGE;
    }

    public void setZTYPE(final String ZTYPE) {
        this.ZTYPE = ZTYPE;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getZSPERR() {
        return ZSPERR;
    }

    public String getZSPERR1() {
        return ZSPERR1;
    }

    public String getZSPERM() {
        return ZSPERM;
    }

    public String getZSPERM1() {
        return ZSPERM1;
    }

    public String getZMESSAGE() {
        return ZMESSAGE;
    }

    public String getZTYPE() {
        return ZTYPE;
    }

    /**
     * The empty constructor lets a JSON library build an instance first and then fill it field by
     * field through the setters.
     */
    public SupplierOperationApplicationSapFrozenVO() {
    }

    /**
     * Arguments follow the order in which the fields are declared. All nine are Strings, so
     * swapping two of them, for example ZSPERR and ZSPERR1, still compiles and silently stores
     * each value in the wrong field.
     */
    public SupplierOperationApplicationSapFrozenVO(final String supplierCode, final String companyCode, final String orgCode, final String ZSPERR, final String ZSPERR1, final String ZSPERM, final String ZSPERM1, final String ZMESSAGE, final String ZTYPE) {
        this.supplierCode = supplierCode;
        this.companyCode = companyCode;
        this.orgCode = orgCode;
        this.ZSPERR = ZSPERR;
        this.ZSPERR1 = ZSPERR1;
        this.ZSPERM = ZSPERM;
        this.ZSPERM1 = ZSPERM1;
        this.ZMESSAGE = ZMESSAGE;
        this.ZTYPE = ZTYPE;
    }

    @Override
    public String toString() {
        // super.toString() is Object's class-name-and-hash text, so two instances with equal
        // fields still print differently; null fields print as "null".
        return "SupplierOperationApplicationSapFrozenVO(super=" + super.toString() + ", supplierCode=" + getSupplierCode() + ", companyCode=" + getCompanyCode() + ", orgCode=" + getOrgCode() + ", ZSPERR=" + getZSPERR() + ", ZSPERR1=" + getZSPERR1() + ", ZSPERM=" + getZSPERM() + ", ZSPERM1=" + getZSPERM1() + ", ZMESSAGE=" + getZMESSAGE() + ", ZTYPE=" + getZTYPE() + ")";
    }
}
