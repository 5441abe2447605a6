/*
 * Groups four lists of supplier-access detail records and gives them the JSON keys dt1 to dt4.
 * fastjson therefore writes them as four named tables instead of under the long Java names. Unlike
 * the flat payload classes beside it, this class writes its accessors out by hand, and it stores
 * each list reference as given rather than copying it. toString prints each list through that
 * list's own toString.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SupplierAccessMgmtDetailsOAVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The keys fix the table names: dt1 is the quareview list, dt2 samplecheck, dt3 inspection and
     * dt4 other. Renaming a Java field leaves the JSON unchanged, but changing a key changes the
     * output.
     */
    @JSONField(name = "dt1")
    private List<SupplierAccessMgmtQuareviewOAVO> supplierAccessMgmtQuareviewOAVOList;

    @JSONField(name = "dt2")
    private List<SupplierAccessMgmtSamplecheckOAVO> supplierAccessMgmtSamplecheckOAVOList;

    @JSONField(name = "dt3")
    private List<SupplierAccessMgmtInspectionOAVO> supplierAccessMgmtInspectionOAVOList;

    @JSONField(name = "dt4")
    private List<SupplierAccessMgmtOtherOAVO> supplierAccessMgmtOtherOAVOList;

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     * A null is accepted and kept.
     */
    public void setSupplierAccessMgmtQuareviewOAVOList(List<SupplierAccessMgmtQuareviewOAVO> supplierAccessMgmtQuareviewOAVOList) {
        this.supplierAccessMgmtQuareviewOAVOList = supplierAccessMgmtQuareviewOAVOList;
    }

    public void setSupplierAccessMgmtSamplecheckOAVOList(List<SupplierAccessMgmtSamplecheckOAVO> supplierAccessMgmtSamplecheckOAVOList) {
        this.supplierAccessMgmtSamplecheckOAVOList = supplierAccessMgmtSamplecheckOAVOList;
    }

    public void setSupplierAccessMgmtInspectionOAVOList(List<SupplierAccessMgmtInspectionOAVO> supplierAccessMgmtInspectionOAVOList) {
        this.supplierAccessMgmtInspectionOAVOList = supplierAccessMgmtInspectionOAVOList;
    }

    public void setSupplierAccessMgmtOtherOAVOList(List<SupplierAccessMgmtOtherOAVO> supplierAccessMgmtOtherOAVOList) {
        this.supplierAccessMgmtOtherOAVOList = supplierAccessMgmtOtherOAVOList;
    }

    /**
     * Returns the stored list itself, so a caller can change the contents it holds. The result is
     * null if the list was never set.
     */
    public List<SupplierAccessMgmtQuareviewOAVO> getSupplierAccessMgmtQuareviewOAVOList() {
        return supplierAccessMgmtQuareviewOAVOList;
    }

    public List<SupplierAccessMgmtSamplecheckOAVO> getSupplierAccessMgmtSamplecheckOAVOList() {
        return supplierAccessMgmtSamplecheckOAVOList;
    }

    public List<SupplierAccessMgmtInspectionOAVO> getSupplierAccessMgmtInspectionOAVOList() {
        return supplierAccessMgmtInspectionOAVOList;
    }

    public List<SupplierAccessMgmtOtherOAVO> getSupplierAccessMgmtOtherOAVOList() {
        return supplierAccessMgmtOtherOAVOList;
    }

    /**
     * Leaves all four lists null until they are set.
     */
    public SupplierAccessMgmtDetailsOAVO() {
    }

    /**
     * Takes the lists in dt1 to dt4 order and keeps each reference as passed.
     */
    public SupplierAccessMgmtDetailsOAVO(List<SupplierAccessMgmtQuareviewOAVO> supplierAccessMgmtQuareviewOAVOList, List<SupplierAccessMgmtSamplecheckOAVO> supplierAccessMgmtSamplecheckOAVOList, List<SupplierAccessMgmtInspectionOAVO> supplierAccessMgmtInspectionOAVOList, List<SupplierAccessMgmtOtherOAVO> supplierAccessMgmtOtherOAVOList) {
        this.supplierAccessMgmtQuareviewOAVOList = supplierAccessMgmtQuareviewOAVOList;
        this.supplierAccessMgmtSamplecheckOAVOList = supplierAccessMgmtSamplecheckOAVOList;
        this.supplierAccessMgmtInspectionOAVOList = supplierAccessMgmtInspectionOAVOList;
        this.supplierAccessMgmtOtherOAVOList = supplierAccessMgmtOtherOAVOList;
    }

    @Override
    public String toString() {
        // After Object's default class-and-hash text, a null list prints as null and a filled one
        // prints through its own toString.
        return "SupplierAccessMgmtDetailsOAVO(" +
                "super=" + super.toString() +
                ", supplierAccessMgmtQuareviewOAVOList=" + getSupplierAccessMgmtQuareviewOAVOList() +
                ", supplierAccessMgmtSamplecheckOAVOList=" + getSupplierAccessMgmtSamplecheckOAVOList() +
                ", supplierAccessMgmtInspectionOAVOList=" + getSupplierAccessMgmtInspectionOAVOList() +
                ", supplierAccessMgmtOtherOAVOList=" + getSupplierAccessMgmtOtherOAVOList() +
                ")";
    }
}
