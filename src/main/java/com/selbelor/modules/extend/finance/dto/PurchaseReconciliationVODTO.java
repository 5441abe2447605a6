/*
 * Extends the reconciliation bill transfer object with the list of receipt and return records that
 * belong to it, so one object carries the bill and its detail lines.
 */
package com.selbelor.modules.extend.finance.dto;

import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;

import com.selbelor.modules.extend.api.dto.PurchaseRecAcceptReturnDTO;

import java.util.List;

/**
 * @Description: 对账单
 */
public class PurchaseReconciliationVODTO extends PurchaseReconciliationDTO {
	
	private static final long serialVersionUID = 1L;
	/**
	 * 收退货记录list
	 */
	private List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList;

	public void setPurchaseRecAcceptReturnList(List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList) {
		this.purchaseRecAcceptReturnList = purchaseRecAcceptReturnList;
	}

	public List<PurchaseRecAcceptReturnDTO> getPurchaseRecAcceptReturnList() {
		return this.purchaseRecAcceptReturnList;
	}

	public PurchaseReconciliationVODTO() {

	}

	/**
	 * Sets only the record list; all inherited fields stay at their defaults.
	 */
	public PurchaseReconciliationVODTO(List<PurchaseRecAcceptReturnDTO> purchaseRecAcceptReturnList) {
		this.purchaseRecAcceptReturnList = purchaseRecAcceptReturnList;
	}

	@Override
	public String toString() {
		// Prints the parent's toString output first, then the list, which shows as "null" when it
		// was never set.
		return "PurchaseReconciliationVODTO(super=" + super.toString() + ", purchaseRecAcceptReturnList=" + this.getPurchaseRecAcceptReturnList() + ")";
	}
}
