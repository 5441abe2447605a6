/*
 * Wraps a contract head history record together with the child lists that belong to it: item
 * history rows, content item history rows, attachments, order items, promises and five custom
 * extension lists. Unlike the head VO, none of these lists has a validation annotation. Lombok
 * adds getters, setters, a no-arg constructor, an all-args constructor over only the ten lists
 * declared here, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购合同抬头变更历史VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractHeadHisVO extends PurchaseContractHeadHis {
	private static final long serialVersionUID = 1L;

	/**
	 * This list holds item history rows even though its name lacks the His suffix that the content
	 * item list below has.
	 */
	private List<PurchaseContractItemHis> purchaseContractItemList;
	private List<PurchaseContractContentItemHis> purchaseContractContentItemHisList;
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	/**
	 * Order items and promises use the same non-history types as in the head VO.
	 */
	private List<PurchaseOrderItemDTO> orderItemList;
	private List<PurchaseContractPromise> purchaseContractPromiseList;

	/**自定义扩展栏位*/
	private List<ContractItemCustom1> contractItemCustom1List;
	private List<ContractItemCustom2> contractItemCustom2List;
	private List<ContractItemCustom3> contractItemCustom3List;
	private List<ContractItemCustom4> contractItemCustom4List;
	private List<ContractItemCustom5> contractItemCustom5List;

}
