/*
 * Holds one inspection record in the shape exchanged as JSON with OA. fastjson @JSONField names
 * map each String field and the attachment list to short keys. The Date field has no @JSONField,
 * so fastjson uses its own property name for it. The class only carries values: the constructor
 * and setters store what they are given, getters return it unchanged, and nothing here converts or
 * checks anything, so callers must fill the Date and its String twin themselves.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @description: OA同步考察信息对象
 */
public class SupplierAccessMgmtInspectionOAVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "备注", position = 14)
    @JSONField(name = "bz")
    private String remark;

    /**
     * The score is kept as text, so no range or number format is enforced here; whatever string is
     * set is sent under key kcdf.
     */
    @ApiModelProperty(value = "考察得分", position = 10)
    @JSONField(name = "kcdf")
    private String inspectScore;

    @ApiModelProperty(value = "考察结论", position = 12)
    @JSONField(name = "kcjl")
    private String inspectionConclusion;

    /**
     * This field shares its Swagger description with abarbeitungLimitTimeStr, but the two are
     * separate: setting one never updates the other, and only the String one is mapped to kcrq.
     */
    @ApiModelProperty(value = "考察日期", position = 12)
    private Date abarbeitungLimitTime;

    @ApiModelProperty(value = "考察日期", position = 12)
    @JSONField(name = "kcrq")
    private String abarbeitungLimitTimeStr;

    @ApiModelProperty(value = "现场审核", position = 12)
    @JSONField(name = "xcsh")
    private String xcsh;

    @JSONField(name = "fj")
    private List<SupplierFileOAVO> supplierFileOAVOList;

    public SupplierAccessMgmtInspectionOAVO() {
    }

    /**
     * The constructor takes every field in declaration order and stores the list by reference, so
     * later changes to the caller's list also show up in this object.
     */
    public SupplierAccessMgmtInspectionOAVO(String remark, String inspectScore, String inspectionConclusion, Date abarbeitungLimitTime, String abarbeitungLimitTimeStr, String xcsh, List<SupplierFileOAVO> supplierFileOAVOList) {
        this.remark = remark;
        this.inspectScore = inspectScore;
        this.inspectionConclusion = inspectionConclusion;
        this.abarbeitungLimitTime = abarbeitungLimitTime;
        this.abarbeitungLimitTimeStr = abarbeitungLimitTimeStr;
        this.xcsh = xcsh;
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setInspectScore(final String inspectScore) {
        this.inspectScore = inspectScore;
    }

    public void setInspectionConclusion(final String inspectionConclusion) {
        this.inspectionConclusion = inspectionConclusion;
    }

    public void setAbarbeitungLimitTime(final Date abarbeitungLimitTime) {
        this.abarbeitungLimitTime = abarbeitungLimitTime;
    }

    public void setAbarbeitungLimitTimeStr(final String abarbeitungLimitTimeStr) {
        this.abarbeitungLimitTimeStr = abarbeitungLimitTimeStr;
    }

    public void setXcsh(final String xcsh) {
        this.xcsh = xcsh;
    }

    public void setSupplierFileOAVOList(final List<SupplierFileOAVO> supplierFileOAVOList) {
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getInspectScore() {
        return this.inspectScore;
    }

    public String getInspectionConclusion() {
        return this.inspectionConclusion;
    }

    public Date getAbarbeitungLimitTime() {
        return this.abarbeitungLimitTime;
    }

    public String getAbarbeitungLimitTimeStr() {
        return this.abarbeitungLimitTimeStr;
    }

    public String getXcsh() {
        return this.xcsh;
    }

    public List<SupplierFileOAVO> getSupplierFileOAVOList() {
        return this.supplierFileOAVOList;
    }

    /**
     * The output starts with Object's toString (class name and hash code), because the superclass
     * is Object, and then prints each field through its getter, including the whole attachment
     * list.
     */
    public String toString() {
        return "SupplierAccessMgmtInspectionOAVO(super=" + super.toString() + ", remark=" + this.getRemark() + ", inspectScore=" + this.getInspectScore() + ", inspectionConclusion=" + this.getInspectionConclusion() + ", abarbeitungLimitTime=" + this.getAbarbeitungLimitTime() + ", abarbeitungLimitTimeStr=" + this.getAbarbeitungLimitTimeStr() + ", xcsh=" + this.getXcsh() + ", supplierFileOAVOList=" + this.getSupplierFileOAVOList() + ")";
    }
}
