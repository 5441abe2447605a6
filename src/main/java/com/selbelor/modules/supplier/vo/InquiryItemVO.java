/*
 * Holds two string lists for an inquiry item, package numbers and material numbers, which are set
 * one at a time or through the two-argument constructor.
 */
package com.selbelor.modules.supplier.vo;

import java.util.List;

public class InquiryItemVO{
    /**
     * 包号List
     */
    List<String> packageNumberList;
    /**
     * 物料编号
     */
    List<String> materialNumber;

    public void setPackageNumberList(final List<String> packageNumberList) {
        this.packageNumberList = packageNumberList;
    }

    public void setMaterialNumber(final List<String> materialNumber) {
        this.materialNumber = materialNumber;
    }

    public List<String> getPackageNumberList() {
        return this.packageNumberList;
    }

    public List<String> getMaterialNumber() {
        return this.materialNumber;
    }

    public InquiryItemVO() {
    }

    /**
     * Keeps the given lists by reference, so later changes to a caller's list show through the
     * getters.
     */
    public InquiryItemVO(final List<String> packageNumberList, final List<String> materialNumber) {
        this.packageNumberList = packageNumberList;
        this.materialNumber = materialNumber;
    }

    @Override
    public String toString() {
        // super.toString() is Object's, so the text includes the class name and identity hash.
        return "InquiryItemVO(super=" + super.toString() + ", packageNumberList=" + this.getPackageNumberList() + ", materialNumber=" + this.getMaterialNumber() + ")";
    }
}
