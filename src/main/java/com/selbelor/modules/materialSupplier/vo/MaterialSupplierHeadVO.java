/*
 * Carries a head record together with its item list, so a head and its items travel as one object.
 */
package com.selbelor.modules.materialSupplier.vo;

import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;

import java.util.List;

/**
 * @Description: 物料推荐供应商维护
 */
public class MaterialSupplierHeadVO extends MaterialSupplierHead {
	private static final long serialVersionUID = 1L;

	/**
	 * 物料推荐供应商维护
	 */
	private List<MaterialSupplierItem> materialSupplierItemList;

	/**
	 * 物料推荐供应商维护
	 */
	public void setMaterialSupplierItemList(final List<MaterialSupplierItem> materialSupplierItemList) {
		this.materialSupplierItemList = materialSupplierItemList;
	}

	/**
	 * 物料推荐供应商维护
	 */
    public List<MaterialSupplierItem> getMaterialSupplierItemList() {
		return materialSupplierItemList;
	}
	
	/**
	 * 物料推荐供应商维护
	 */
	public MaterialSupplierHeadVO() {}

	/**
	 * 物料推荐供应商维护
	 */
	public MaterialSupplierHeadVO(final List<MaterialSupplierItem> materialSupplierItemList) {
		this.materialSupplierItemList = materialSupplierItemList;
	}

	@Override
	public String toString() {
		// Includes the head's own toString and the list, so each item's toString appears in the
		// output.
		return "MaterialSupplierHeadVO(super=" + super.toString() + ", materialSupplierItemList=" + getMaterialSupplierItemList() + ")";
	}
}
