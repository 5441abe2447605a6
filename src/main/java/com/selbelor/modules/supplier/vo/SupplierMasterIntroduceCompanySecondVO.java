/*
 * Models a second-level supplier classification node, held in a first-level node's
 * childrenListSec. It carries its classification text, its count as text, and a list of
 * third-level nodes. Its equals, hashCode and toString follow the same field-by-field pattern as
 * the first-level node and reach one level further down into ThreeVO.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 视图：二级供应商分类
 *
 */
public class SupplierMasterIntroduceCompanySecondVO {
	private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "供应商分类",position = 2)
    private String supplierClassifySec;
    @ApiModelProperty(value = "供应商分类条数",position = 3)
    private String supplierClassifyCountSec;
    /**
     * The list is shared by reference through the setter and getter, so mutating it elsewhere
     * changes this node's equality and hash. A null list and an empty list are treated as
     * different.
     */
    @ApiModelProperty(value = "次级供应商分类条数",position = 3)
    private List<SupplierMasterIntroduceCompanyThreeVO> childrenListThr;

    public String getSupplierClassifySec() {
        return supplierClassifySec;
    }

    public String getSupplierClassifyCountSec() {
        return supplierClassifyCountSec;
    }

    public List<SupplierMasterIntroduceCompanyThreeVO> getChildrenListThr() {
        return childrenListThr;
    }

    public void setSupplierClassifySec(String supplierClassifySec) {
        this.supplierClassifySec = supplierClassifySec;
    }

    public void setSupplierClassifyCountSec(String supplierClassifyCountSec) {
        this.supplierClassifyCountSec = supplierClassifyCountSec;
    }

    public void setChildrenListThr(List<SupplierMasterIntroduceCompanyThreeVO> childrenListThr) {
        this.childrenListThr = childrenListThr;
    }

    /**
     * Returns false at the first differing field. The child lists are compared element by element,
     * in order, through ThreeVO.equals, and null matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupplierMasterIntroduceCompanySecondVO)) return false;
        final SupplierMasterIntroduceCompanySecondVO other = (SupplierMasterIntroduceCompanySecondVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierClassifySec = this.getSupplierClassifySec();
        final Object other$supplierClassifySec = other.getSupplierClassifySec();
        if (this$supplierClassifySec == null ? other$supplierClassifySec != null : !this$supplierClassifySec.equals(other$supplierClassifySec))
            return false;
        final Object this$supplierClassifyCountSec = this.getSupplierClassifyCountSec();
        final Object other$supplierClassifyCountSec = other.getSupplierClassifyCountSec();
        if (this$supplierClassifyCountSec == null ? other$supplierClassifyCountSec != null : !this$supplierClassifyCountSec.equals(other$supplierClassifyCountSec))
            return false;
        final Object this$childrenListThr = this.getChildrenListThr();
        final Object other$childrenListThr = other.getChildrenListThr();
        if (this$childrenListThr == null ? other$childrenListThr != null : !this$childrenListThr.equals(other$childrenListThr))
            return false;
        return true;
    }

    /**
     * A subclass may override this to reject plain instances; equals asks the other object, so the
     * refusal holds in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierMasterIntroduceCompanySecondVO;
    }

    /**
     * The hash is built as result * 59 + field hash, with 43 for null. With both texts null and an
     * empty child list, whose hash is 1 by the List contract, this gives 102, then 6061, then
     * 6061*59+1 = 357600. The same node with a null list hashes to 357642 instead.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $supplierClassifySec = this.getSupplierClassifySec();
        result = result * PRIME + ($supplierClassifySec == null ? 43 : $supplierClassifySec.hashCode());
        final Object $supplierClassifyCountSec = this.getSupplierClassifyCountSec();
        result = result * PRIME + ($supplierClassifyCountSec == null ? 43 : $supplierClassifyCountSec.hashCode());
        final Object $childrenListThr = this.getChildrenListThr();
        result = result * PRIME + ($childrenListThr == null ? 43 : $childrenListThr.hashCode());
        return result;
    }

    /**
     * Nested third-level nodes print through the list's toString, each using ThreeVO.toString.
     */
    @Override
    public String toString() {
        return "SupplierMasterIntroduceCompanySecondVO(supplierClassifySec=" + this.getSupplierClassifySec() + ", supplierClassifyCountSec=" + this.getSupplierClassifyCountSec() + ", childrenListThr=" + this.getChildrenListThr() + ")";
    }
}
