/*
 * Carries a contract head together with its list of detail lines in one object, matching the
 * head-and-list pair that saveMain and updateMain take.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.modules.demand.entity.ContractHead;
import com.selbelor.modules.demand.entity.ContractItem;

import java.util.List;

/**
 * @Description: 合同主
 */
public class ContractHeadVO extends ContractHead {

	/**
	 * Pins the serialization version id, so adding fields does not by itself change it.
	 */
	private static final long serialVersionUID = 1L;

	private List<ContractItem> contractItemList;

	public void setContractItemList(final List<ContractItem> contractItemList) {
		this.contractItemList = contractItemList;
	}

	public List<ContractItem> getContractItemList() {
		return this.contractItemList;
	}

	public ContractHeadVO() {
	}

	public ContractHeadVO(final List<ContractItem> contractItemList) {
		this.contractItemList = contractItemList;
	}

	@Override
	public String toString() {
		return "ContractHeadVO(super=" + super.toString() + ", contractItemList=" + this.getContractItemList() + ")";
	}
}
