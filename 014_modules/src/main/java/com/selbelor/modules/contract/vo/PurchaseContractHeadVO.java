/*
 * Carries a contract head together with every child list needed to handle it as one object: items,
 * content items, order items, attachments, promises and five custom extension lists. Every list is
 * marked @Valid, so when this object is validated, Bean Validation descends into each element and
 * checks that element's own constraints. A null list is skipped.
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

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购合同表VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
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
	/**自定义扩展栏位*/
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
	/**
	 * The field initializer makes this true after the no-arg constructor. The all-args constructor
	 * takes it as its last argument, so callers must pass it explicitly. Lombok names the getter
	 * isCheck().
	 */
	private boolean check = true;

}
