/*
 * Extends the sale flow head entity with a list of sale flow item rows and a list of sale
 * attachment DTOs, so a header travels with its detail rows and files. Equality, hashing and the
 * text form each begin with the superclass result and then add the two lists in that order.
 */
package com.selbelor.modules.materialFlow.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;

import java.util.List;

/**
 * @Description 销售物料流向对象
 */
public class SaleMaterialFLowHeadVO extends SaleMaterialFlowHead {
	/**
	 * Kept at 1; changing it breaks deserialization of instances stored under the old value.
	 */
	private static final long serialVersionUID = 1L;

	/** 销售物料流向对象 */
	private List<SaleMaterialFlowItem> saleMaterialFlowItemList;
	
	/** 销售物料附件对象 */
	private List<SaleAttachmentDTO> saleAttachmentList;
	
	public List<SaleMaterialFlowItem> getSaleMaterialFlowItemList() {
		return saleMaterialFlowItemList;
	}

	public List<SaleAttachmentDTO> getSaleAttachmentList() {
		return saleAttachmentList;
	}

	public void setSaleMaterialFlowItemList(List<SaleMaterialFlowItem> saleMaterialFlowItemList) {
		this.saleMaterialFlowItemList = saleMaterialFlowItemList;
	}

	public void setSaleAttachmentList(List<SaleAttachmentDTO> saleAttachmentList) {
		this.saleAttachmentList = saleAttachmentList;
	}

	@Override
  public String toString() {
      return "SaleMaterialFLowHeadVO(super=" + super.toString() + ", saleMaterialFlowItemList="
				+ getSaleMaterialFlowItemList() + ", saleAttachmentList=" + getSaleAttachmentList() + ")";
  }

  @Override
  public boolean equals(final Object o) {
      if (o == this)
          return true;
      if (!(o instanceof SaleMaterialFLowHeadVO))
          return false;
      final SaleMaterialFLowHeadVO other = (SaleMaterialFLowHeadVO) o;
      // Lets a subclass that narrows canEqual refuse the match, so equals stays symmetric.
      if (!other.canEqual((Object) this))
          return false;
      // The inherited header fields must match before either list is compared.
      if (!super.equals(o))
          return false;
      final Object this$saleMaterialFlowItemList = getSaleMaterialFlowItemList();
      final Object other$saleMaterialFlowItemList = other.getSaleMaterialFlowItemList();
      // Null on both sides matches; otherwise List.equals requires equal elements in the same
      // order.
      if (this$saleMaterialFlowItemList == null ? other$saleMaterialFlowItemList != null
              : !this$saleMaterialFlowItemList.equals(other$saleMaterialFlowItemList))
          return false;
      final Object this$saleAttachmentList = getSaleAttachmentList();
      final Object other$saleAttachmentList = other.getSaleAttachmentList();
      if (this$saleAttachmentList == null ? other$saleAttachmentList != null
              : !this$saleAttachmentList.equals(other$saleAttachmentList))
          return false;
      return true;
  }

  @Override
  protected boolean canEqual(final Object other) {
      return other instanceof SaleMaterialFLowHeadVO;
  }

  @Override
  public int hashCode() {
      final int PRIME = 59;
      // Seeded with the superclass hash; each list adds result * 59 + its hash, or 43 when null.
      // With a seed of 1 and both lists null, the result is 102 and then 6061.
      int result = super.hashCode();
      final Object $saleMaterialFlowItemList = getSaleMaterialFlowItemList();
      result = result * 59 + ($saleMaterialFlowItemList == null ? 43 : $saleMaterialFlowItemList.hashCode());
      final Object $saleAttachmentList = getSaleAttachmentList();
      result = result * 59 + ($saleAttachmentList == null ? 43 : $saleAttachmentList.hashCode());
      return result;
  }
}
