/*
 * Models a third-level supplier classification node, the leaf of the tree held in a second-level
 * node's childrenListThr: a classification text and its count as text, with no children. Equality,
 * hashing and text output compare or print only these two fields.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 *
 * 视图：三级供应商分类
 *
 */
public class SupplierMasterIntroduceCompanyThreeVO {
	private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "供应商分类",position = 2)
    private String supplierClassifyThr;
    @ApiModelProperty(value = "供应商分类条数",position = 3)
    private String supplierClassifyCountThr;

    public String getSupplierClassifyThr() {
        return supplierClassifyThr;
    }

    public String getSupplierClassifyCountThr() {
        return supplierClassifyCountThr;
    }

    public void setSupplierClassifyThr(String supplierClassifyThr) {
        this.supplierClassifyThr = supplierClassifyThr;
    }

    public void setSupplierClassifyCountThr(String supplierClassifyCountThr) {
        this.supplierClassifyCountThr = supplierClassifyCountThr;
    }

    /**
     * Two nodes are equal only when both texts match exactly, with null matching null. A
     * difference in case or whitespace makes them unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupplierMasterIntroduceCompanyThreeVO)) return false;
        final SupplierMasterIntroduceCompanyThreeVO other = (SupplierMasterIntroduceCompanyThreeVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierClassifyThr = this.getSupplierClassifyThr();
        final Object other$supplierClassifyThr = other.getSupplierClassifyThr();
        if (this$supplierClassifyThr == null ? other$supplierClassifyThr != null : !this$supplierClassifyThr.equals(other$supplierClassifyThr))
            return false;
        final Object this$supplierClassifyCountThr = this.getSupplierClassifyCountThr();
        final Object other$supplierClassifyCountThr = other.getSupplierClassifyCountThr();
        if (this$supplierClassifyCountThr == null ? other$supplierClassifyCountThr != null : !this$supplierClassifyCountThr.equals(other$supplierClassifyCountThr))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SupplierMasterIntroduceCompanyThreeVO;
    }

    /**
     * With both fields null, this yields (1*59+43)*59+43 = 6061. With classification "A" (hash 65)
     * and a null count, it yields (1*59+65)*59+43 = 124*59+43 = 7359.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $supplierClassifyThr = this.getSupplierClassifyThr();
        result = result * PRIME + ($supplierClassifyThr == null ? 43 : $supplierClassifyThr.hashCode());
        final Object $supplierClassifyCountThr = this.getSupplierClassifyCountThr();
        result = result * PRIME + ($supplierClassifyCountThr == null ? 43 : $supplierClassifyCountThr.hashCode());
        return result;
    }

    /**
     * Prints both fields through their getters; a null field appears as the word null.
     */
    @Override
    public String toString() {
        return "SupplierMasterIntroduceCompanyThreeVO(supplierClassifyThr=" + this.getSupplierClassifyThr() + ", supplierClassifyCountThr=" + this.getSupplierClassifyCountThr() + ")";
    }
}
