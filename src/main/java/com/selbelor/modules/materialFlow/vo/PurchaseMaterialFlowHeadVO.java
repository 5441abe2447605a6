/*
 * Extends the purchase flow head entity with two lists of flow item rows and a list of attachment
 * DTOs, so one object carries a header together with its detail rows and files. The accessors
 * store and return the caller's list references directly. Equality, hashing and the text form each
 * start from the superclass result and then add the three lists in a fixed order. Two views
 * therefore match only when the inherited header fields and all three lists are equal.
 */
package com.selbelor.modules.materialFlow.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;

import java.util.List;

/**
 * @Description 采购物料流向对象
 */
public class PurchaseMaterialFlowHeadVO extends PurchaseMaterialFlowHead {
	/**
	 * Kept at 1; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 采购物料流向对象 */
	private List<PurchaseMaterialFlowItem> purchaseMaterialFlowItemList;
	
	/** 销售物料流向对象 */
	private List<PurchaseMaterialFlowItem> saleMaterialFlowItemList;
	
	/** 采购物料附件对象 */
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	
	public List<PurchaseMaterialFlowItem> getPurchaseMaterialFlowItemList() {
		return purchaseMaterialFlowItemList;
	}

	public List<PurchaseMaterialFlowItem> getSaleMaterialFlowItemList() {
		return saleMaterialFlowItemList;
	}

	public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
		return purchaseAttachmentList;
	}

	public void setPurchaseMaterialFlowItemList(List<PurchaseMaterialFlowItem> purchaseMaterialFlowItemList) {
		this.purchaseMaterialFlowItemList = purchaseMaterialFlowItemList;
	}

	public void setSaleMaterialFlowItemList(List<PurchaseMaterialFlowItem> saleMaterialFlowItemList) {
		this.saleMaterialFlowItemList = saleMaterialFlowItemList;
	}

	public void setPurchaseAttachmentList(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		this.purchaseAttachmentList = purchaseAttachmentList;
	}

	@Override
    public String toString() {
        return "PurchaseMaterialFlowHeadVO(super=" + super.toString() + ", purchaseMaterialFlowItemList="
				+ getPurchaseMaterialFlowItemList() + ", saleMaterialFlowItemList=" + getSaleMaterialFlowItemList()
				+ ", purchaseAttachmentList=" + getPurchaseAttachmentList() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PurchaseMaterialFlowHeadVO))
            return false;
        final PurchaseMaterialFlowHeadVO other = (PurchaseMaterialFlowHeadVO) o;
        // Asks the other object whether it accepts this type, so a subclass that narrows canEqual
        // cannot end up equal to a plain instance in one direction only.
        if (!other.canEqual((Object) this))
            return false;
        // The superclass compares the inherited header fields before any list is checked.
        if (!super.equals(o))
            return false;
        final Object this$purchaseMaterialFlowItemList = getPurchaseMaterialFlowItemList();
        final Object other$purchaseMaterialFlowItemList = other.getPurchaseMaterialFlowItemList();
        // Two null lists count as equal; otherwise List.equals needs the same size and equal
        // elements in the same order.
        if (this$purchaseMaterialFlowItemList == null ? other$purchaseMaterialFlowItemList != null
                : !this$purchaseMaterialFlowItemList.equals(other$purchaseMaterialFlowItemList))
            return false;
        final Object this$saleMaterialFlowItemList = getSaleMaterialFlowItemList();
        final Object other$saleMaterialFlowItemList = other.getSaleMaterialFlowItemList();
        if (this$saleMaterialFlowItemList == null ? other$saleMaterialFlowItemList != null
                : !this$saleMaterialFlowItemList.equals(other$saleMaterialFlowItemList))
            return false;
        final Object this$purchaseAttachmentList = getPurchaseAttachmentList();
        final Object other$purchaseAttachmentList = other.getPurchaseAttachmentList();
        if (this$purchaseAttachmentList == null ? other$purchaseAttachmentList != null
                : !this$purchaseAttachmentList.equals(other$purchaseAttachmentList))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseMaterialFlowHeadVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeded with the superclass hash, then each list is folded in as result * 59 + its hash,
        // with 43 for null. With a seed of 1 and all three lists null, this gives 102, then 6061,
        // then 357642, and int overflow wraps silently.
        int result = super.hashCode();
        final Object $purchaseMaterialFlowItemList = getPurchaseMaterialFlowItemList();
        result = result * 59 + ($purchaseMaterialFlowItemList == null ? 43 : $purchaseMaterialFlowItemList.hashCode());
        final Object $saleMaterialFlowItemList = getSaleMaterialFlowItemList();
        result = result * 59 + ($saleMaterialFlowItemList == null ? 43 : $saleMaterialFlowItemList.hashCode());
        final Object $purchaseAttachmentList = getPurchaseAttachmentList();
        result = result * 59 + ($purchaseAttachmentList == null ? 43 : $purchaseAttachmentList.hashCode());
        return result;
    }
}
