/*
 * Carries a sale contract head with its items, content items, attachments, promises and five
 * custom item lists as one object. Unlike the purchase head, it has no order item list.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleContractHeadVO extends SaleContractHead {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This list and the content and promise lists below have a purchase prefix in their names but
	 * hold sale-side entities. The generated accessors keep those names.
	 */
	@Valid
	private List<SaleContractItem> purchaseContractItemList;
    @Valid
	private List<SaleContractContentItem> purchaseContractContentItemList;
    @Valid
	private List<SaleAttachmentDTO> saleAttachmentList;
    @Valid
	private List<SaleContractPromise> purchaseContractPromiseList;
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
