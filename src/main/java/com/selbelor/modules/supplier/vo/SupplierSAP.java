/*
 * Carries supplier SAP data made of a supplier code plus a start date and an end date, with both
 * dates kept as Strings. No parsing, format check or start-before-end check happens here, so the
 * format is whatever the caller supplies. The class implements Serializable with a fixed version
 * id, and its accessors and constructors only copy values in and out.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description: 供应商SAP数据VO
 */
public class SupplierSAP implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 供应商编号
     */
    @ApiModelProperty("供应商编号")
    private String supplierCode;

    /**
     * 开始日期
     */
    @ApiModelProperty("开始日期")
    private String startTimeStr;

    /**
     * 结束日期
     */
    @ApiModelProperty("结束日期")
    private String endTimeStr;

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setStartTimeStr(final String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(final String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public SupplierSAP() {
    }

    /**
     * Takes the dates in start, end order; both are Strings, so passing them swapped compiles and
     * yields a reversed range.
     */
    public SupplierSAP(final String supplierCode, final String startTimeStr, final String endTimeStr) {
        this.supplierCode = supplierCode;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
    }

    @Override
    public String toString() {
        return "SupplierSAP(super=" + super.toString() + ", supplierCode=" + getSupplierCode() + ", startTimeStr=" + getStartTimeStr() + ", endTimeStr=" + getEndTimeStr() + ")";
    }
}
