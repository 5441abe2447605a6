/*
 * Carries one access record of the "other" kind for JSON exchange with OA, with fastjson
 * @JSONField names mapping every field, including the attachment list, to short keys. It only
 * stores what the constructor or setters give it and returns it unchanged, with no validation,
 * defaulting or copying.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * @description: OA同步准入其他类型信息对象
 */
public class SupplierAccessMgmtOtherOAVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "备注", position = 12)
    @JSONField(name = "bz")
    private String remark;

    /**
     * fbk1, fbk2 and fbk4 are sent under keys lx, ms and qt respectively; the Java names and the
     * JSON keys differ, so trace OA payloads by the key.
     */
    @ApiModelProperty(value = "类型", position = 12)
    @JSONField(name = "lx")
    private String fbk1;

    @ApiModelProperty(value = "描述", position = 12)
    @JSONField(name = "ms")
    private String fbk2;

    @ApiModelProperty(value = "其他", position = 12)
    @JSONField(name = "qt")
    private String fbk4;

    @ApiModelProperty(value = "验证结果", position = 12)
    @JSONField(name = "yzjg")
    private String yzjg;

    @JSONField(name = "fj")
    private List<SupplierFileOAVO> supplierFileOAVOList;

    public SupplierAccessMgmtOtherOAVO() {
    }

    public SupplierAccessMgmtOtherOAVO(String remark, String fbk1, String fbk2, String fbk4, String yzjg, List<SupplierFileOAVO> supplierFileOAVOList) {
        this.remark = remark;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk4 = fbk4;
        this.yzjg = yzjg;
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setYzjg(final String yzjg) {
        this.yzjg = yzjg;
    }

    public void setSupplierFileOAVOList(final List<SupplierFileOAVO> supplierFileOAVOList) {
        this.supplierFileOAVOList = supplierFileOAVOList;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getYzjg() {
        return this.yzjg;
    }

    public List<SupplierFileOAVO> getSupplierFileOAVOList() {
        return this.supplierFileOAVOList;
    }

    /**
     * Because the output starts with Object's class-and-hash string, two instances with equal
     * fields still print differently; no equals or hashCode is defined either.
     */
    public String toString() {
        return "SupplierAccessMgmtOtherOAVO(super=" + super.toString() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk4=" + this.getFbk4() + ", yzjg=" + this.getYzjg() + ", supplierFileOAVOList=" + this.getSupplierFileOAVOList() + ")";
    }
}
