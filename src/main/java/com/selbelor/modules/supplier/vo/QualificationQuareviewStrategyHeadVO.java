/*
 * Attaches three child lists to the admission strategy head entity: material range rows, process
 * requirement rows and special supplier rows. None of the lists has a default, so each getter
 * returns null until a setter or the three-argument constructor assigns it. The class adds no
 * validation or logic, and callers fill and read the lists directly.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyHead;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;

import java.util.List;

/**
 * @Description: 准入策略选择
 */

public class QualificationQuareviewStrategyHeadVO extends QualificationQuareviewStrategyHead {
	/**
	 * The serial version is fixed so the serialized form of this subclass does not change when it
	 * is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 准入策略选择子表-准入物料范围
	 */
    private List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList;
	/**
	 * 准入策略选择子表-准入过程要求
	 */
    private List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList;
	/**
	 * 准入策略选择子表-特殊供应商
	 */
    private List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList;

    /**
     * Each setter stores the caller's list itself, so later edits to that list are seen through
     * this object.
     */
    public void setQualificationQuareviewStrategyRangeList(final List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList) {
        this.qualificationQuareviewStrategyRangeList = qualificationQuareviewStrategyRangeList;
    }

    public void setQualificationQuareviewStrategyRequestList(final List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList) {
        this.qualificationQuareviewStrategyRequestList = qualificationQuareviewStrategyRequestList;
    }

    public void setQualificationQuareviewStrategySupplierList(final List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
        this.qualificationQuareviewStrategySupplierList = qualificationQuareviewStrategySupplierList;
    }

    public List<QualificationQuareviewStrategyRange> getQualificationQuareviewStrategyRangeList() {
        return this.qualificationQuareviewStrategyRangeList;
    }

    public List<QualificationQuareviewStrategyRequest> getQualificationQuareviewStrategyRequestList() {
        return this.qualificationQuareviewStrategyRequestList;
    }

    public List<QualificationQuareviewStrategySupplier> getQualificationQuareviewStrategySupplierList() {
        return this.qualificationQuareviewStrategySupplierList;
    }

    /**
     * Leaves all three lists null; inherited head fields keep whatever the parent constructor
     * sets.
     */
    public QualificationQuareviewStrategyHeadVO() {
    }

    /**
     * The argument order is range, request, supplier; swapping two of them would not compile,
     * because the generic list types differ.
     */
    public QualificationQuareviewStrategyHeadVO(final List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList, final List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList, final List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
        this.qualificationQuareviewStrategyRangeList = qualificationQuareviewStrategyRangeList;
        this.qualificationQuareviewStrategyRequestList = qualificationQuareviewStrategyRequestList;
        this.qualificationQuareviewStrategySupplierList = qualificationQuareviewStrategySupplierList;
    }

    @Override
    public String toString() {
        // Prints the parent's toString under super= and then each list, showing null for any list
        // that is unset.
        return "QualificationQuareviewStrategyHeadVO(super=" + super.toString() + ", qualificationQuareviewStrategyRangeList=" + this.getQualificationQuareviewStrategyRangeList() + ", qualificationQuareviewStrategyRequestList=" + this.getQualificationQuareviewStrategyRequestList() + ", qualificationQuareviewStrategySupplierList=" + this.getQualificationQuareviewStrategySupplierList() + ")";
    }
}
