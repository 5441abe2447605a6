/*
 * Carries one qualification review entry for JSON exchange with OA. The certification, effective
 * and expiry dates each appear twice: once as a Date field with no @JSONField, which fastjson
 * writes under its property name, and once as a String twin mapped to a short key. Nothing in the
 * class links the two, so whoever fills it must set both, for instance by formatting the Date into
 * the String before sending. The constructor and setters store references as given, and getters
 * return them unchanged.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @description: OA同步资质审核信息对象
 */
public class SupplierAccessMgmtQuareviewOAVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the Date form of the certification date; the key OA receives for it, rzrq, belongs
     * to certificationDateStr.
     */
    @ApiModelProperty(value = "认证日期", position = 12)
    private Date certificationDate;

    @ApiModelProperty(value = "认证日期", position = 12)
    @JSONField(name = "rzrq")
    private String certificationDateStr;

    @ApiModelProperty(value = "生效日期", position = 14)
    private Date effectiveDate;

    /**
     * This field is mapped to sxrq while expiryDateStr is mapped to sxrq1; the keys differ only by
     * the trailing 1, so swapping them would exchange the effective and expiry dates in the
     * payload.
     */
    @ApiModelProperty(value = "生效日期", position = 14)
    @JSONField(name = "sxrq")
    private String effectiveDateStr;

    /**
     * Nothing here checks that expiry comes after the effective date; any pair of values is
     * accepted.
     */
    @ApiModelProperty(value = "失效日期", position = 15)
    private Date expiryDate;

    @ApiModelProperty(value = "失效日期", position = 15)
    @JSONField(name = "sxrq1")
    private String expiryDateStr;

    @ApiModelProperty(value = "资料名称", position = 11)
    @JSONField(name = "zlmc")
    private String certificationName;

    @ApiModelProperty(value = "资质审核", position = 11)
    @JSONField(name = "zzsh")
    private String zzsh;

    @JSONField(name = "fj")
    private List<SupplierFileOAVO> supplierFileOAVOList;

    public SupplierAccessMgmtQuareviewOAVO() {
    }

    /**
     * Five of the parameters are Strings (the three date texts, certificationName and zzsh), so
     * passing them in the wrong order still compiles and silently puts values in the wrong fields
     * and JSON keys.
     */
    public SupplierAccessMgmtQuareviewOAVO(Date certificationDate, String certificationDateStr, Date effectiveDate, String effectiveDateStr, Date expiryDate, String expiryDateStr, String certificationName, String zzsh, List<SupplierFileOAVO> supplierFileOAVOList) {
        this.certificationDate = certificationDate;
        this.certificationDateStr = certificationDateStr;
        this.effectiveDate = effectiveDate;
        this.effectiveDateStr = effectiveDateStr;
        this.expiryDate = expiryDate;
        this.expiryDateStr = expiryDateStr;
        this.certificationName = certificationName;
        this.zzsh = zzsh;
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public void setCertificationDate(final Date certificationDate) {
        this.certificationDate = certificationDate;
    }

    public void setCertificationDateStr(final String certificationDateStr) {
        this.certificationDateStr = certificationDateStr;
    }

    public void setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEffectiveDateStr(final String effectiveDateStr) {
        this.effectiveDateStr = effectiveDateStr;
    }

    public void setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryDateStr(final String expiryDateStr) {
        this.expiryDateStr = expiryDateStr;
    }

    public void setCertificationName(final String certificationName) {
        this.certificationName = certificationName;
    }

    public void setZzsh(final String zzsh) {
        this.zzsh = zzsh;
    }

    public void setSupplierFileOAVOList(final List<SupplierFileOAVO> supplierFileOAVOList) {
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public Date getCertificationDate() {
        return this.certificationDate;
    }

    public String getCertificationDateStr() {
        return this.certificationDateStr;
    }

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public String getEffectiveDateStr() {
        return this.effectiveDateStr;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public String getExpiryDateStr() {
        return this.expiryDateStr;
    }

    public String getCertificationName() {
        return this.certificationName;
    }

    public String getZzsh() {
        return this.zzsh;
    }

    public List<SupplierFileOAVO> getSupplierFileOAVOList() {
        return this.supplierFileOAVOList;
    }

    /**
     * Each Date is printed through Date.toString, which uses the JVM default time zone, next to
     * its String twin, so the two can differ in format even when both come from the same instant.
     */
    public String toString() {
        return "SupplierAccessMgmtQuareviewOAVO(super=" + super.toString() + ", certificationDate=" + this.getCertificationDate() + ", certificationDateStr=" + this.getCertificationDateStr() + ", effectiveDate=" + this.getEffectiveDate() + ", effectiveDateStr=" + this.getEffectiveDateStr() + ", expiryDate=" + this.getExpiryDate() + ", expiryDateStr=" + this.getExpiryDateStr() + ", certificationName=" + this.getCertificationName() + ", zzsh=" + this.getZzsh() + ", supplierFileOAVOList=" + this.getSupplierFileOAVOList() + ")";
    }
}
