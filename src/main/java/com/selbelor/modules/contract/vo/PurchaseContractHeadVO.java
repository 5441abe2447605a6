/*
 * Carries a purchase contract head together with its items, content items, order items,
 * attachments, promises and five custom item lists, so that one object can be passed and validated
 * at once.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors, a no-arg constructor and an all-args constructor. The all-args
 * constructor's parameters follow the declaration order of the ten list fields below, so
 * reordering those fields changes its signature. toString also prints the inherited head fields.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseContractHeadVO extends PurchaseContractHead {
	private static final long serialVersionUID = 1L;
	@Valid
	private List<PurchaseContractItem> purchaseContractItemList;
	@Valid
	private List<PurchaseContractContentItem> purchaseContractContentItemList;
	@Valid
	private List<PurchaseOrderItemDTO> orderItemList;
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	@Valid
	private List<PurchaseContractPromise> purchaseContractPromiseList;
	@Valid
	private List<ContractItemCustom1> contractItemCustom1List;
	@Valid
	private List<ContractItemCustom2> contractItemCustom2List;
	@Valid
	private List<ContractItemCustom3> contractItemCustom3List;
	@Valid
	private List<ContractItemCustom4> contractItemCustom4List;
	@Valid
	private List<ContractItemCustom5> contractItemCustom5List;

}
