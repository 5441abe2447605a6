/*
 * Combines a supplier development demand head with its sourcing demand lines, access lines and
 * purchase attachments by extending the head entity. Validation cascades into both line lists
 * through @Valid, but the attachment list is not validated.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商开发需求头表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierDevDemandHeadVO extends SupplierDevDemandHead {

	/**
	 * Fixed serialization version; the generated all-args constructor takes the three lists in
	 * declaration order.
	 */
	private static final long serialVersionUID = 1L;
	
	/**寻源需求行*/
	@Valid
	private List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList;
	/**准入行*/
	@Valid
	private List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList;
	/**供应商开发需求行附件*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	
}
