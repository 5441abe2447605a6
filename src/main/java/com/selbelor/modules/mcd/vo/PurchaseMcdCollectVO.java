/*
 * Carries a purchase collect record with its supplier master data, detail rows, reach rows and
 * attachments in one object. Lombok's all-args constructor takes only these four lists, in
 * declaration order, not the inherited fields.
 */
package com.selbelor.modules.mcd.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseMcdCollectVO extends PurchaseMcdCollect {

	private static final long serialVersionUID = 1L;

    private List<SupplierMasterDataDTO> supplierMasterDataDTOList;
	
	private List<PurchaseMcdDetail> purchaseMcdDetailList;
	
	/**
	 * Uses the same element type as the detail list but is held as a separate list.
	 */
	private List<PurchaseMcdDetail> purchaseMcdReachList;
	
	private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;
	
}
