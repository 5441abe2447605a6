/*
 * Models a first-level supplier classification node: its classification text, its count as text,
 * and a list of second-level nodes, each of which holds third-level nodes in turn. Equality,
 * hashing and text output recurse into the child list, so each of them walks the whole subtree
 * below this node.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 *
 * 视图：一级供应商分类
 *
 */
public class SupplierMasterIntroduceCompanyFirstVO {
	private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "供应商分类",position = 2)
    private String supplierClassify;
    @ApiModelProperty(value = "供应商分类条数",position = 3)
    private String supplierClassifyCount;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so a change made through either one is seen by everyone holding that list.
     */
    @ApiModelProperty(value = "次级供应商分类条数",position = 3)
    private List<SupplierMasterIntroduceCompanySecondVO> childrenListSec;

    public String getSupplierClassify() {
        return supplierClassify;
    }

    public String getSupplierClassifyCount() {
        return supplierClassifyCount;
    }

    public List<SupplierMasterIntroduceCompanySecondVO> getChildrenListSec() {
        return childrenListSec;
    }

    public void setSupplierClassify(String supplierClassify) {
        this.supplierClassify = supplierClassify;
    }

    public void setSupplierClassifyCount(String supplierClassifyCount) {
        this.supplierClassifyCount = supplierClassifyCount;
    }

    public void setChildrenListSec(List<SupplierMasterIntroduceCompanySecondVO> childrenListSec) {
        this.childrenListSec = childrenListSec;
    }

    /**
     * List equality is element-wise and order-sensitive, and it calls SecondVO.equals on each
     * child. A null list equals only another null list, and an empty list is not equal to null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupplierMasterIntroduceCompanyFirstVO)) return false;
        final SupplierMasterIntroduceCompanyFirstVO other = (SupplierMasterIntroduceCompanyFirstVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierClassify = this.getSupplierClassify();
        final Object other$supplierClassify = other.getSupplierClassify();
        if (this$supplierClassify == null ? other$supplierClassify != null : !this$supplierClassify.equals(other$supplierClassify))
            return false;
        final Object this$supplierClassifyCount = this.getSupplierClassifyCount();
        final Object other$supplierClassifyCount = other.getSupplierClassifyCount();
        if (this$supplierClassifyCount == null ? other$supplierClassifyCount != null : !this$supplierClassifyCount.equals(other$supplierClassifyCount))
            return false;
        final Object this$childrenListSec = this.getChildrenListSec();
        final Object other$childrenListSec = other.getChildrenListSec();
        if (this$childrenListSec == null ? other$childrenListSec != null : !this$childrenListSec.equals(other$childrenListSec))
            return false;
        return true;
    }

    /**
     * Lets a subclass opt out of equality with this type; see the call in equals, which checks it
     * on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierMasterIntroduceCompanyFirstVO;
    }

    /**
     * With all three fields null, the result is ((1*59+43)*59+43)*59+43 = 357642. The list's hash
     * depends on its elements, so adding a child after this node has been placed in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $supplierClassify = this.getSupplierClassify();
        result = result * PRIME + ($supplierClassify == null ? 43 : $supplierClassify.hashCode());
        final Object $supplierClassifyCount = this.getSupplierClassifyCount();
        result = result * PRIME + ($supplierClassifyCount == null ? 43 : $supplierClassifyCount.hashCode());
        final Object $childrenListSec = this.getChildrenListSec();
        result = result * PRIME + ($childrenListSec == null ? 43 : $childrenListSec.hashCode());
        return result;
    }

    /**
     * The child list prints through its own toString, which prints each second-level node and,
     * through those, the third-level nodes, so the output grows with the size of the subtree.
     */
    @Override
    public String toString() {
        return "SupplierMasterIntroduceCompanyFirstVO(supplierClassify=" + this.getSupplierClassify() + ", supplierClassifyCount=" + this.getSupplierClassifyCount() + ", childrenListSec=" + this.getChildrenListSec() + ")";
    }
}
