/*
 * Extends the purchase-side collect head with three lists carried alongside it: supplier master
 * data, the purchase collect attachments and sale attachment DTOs. Lombok generates accessors,
 * both constructors and a toString that includes the parent's fields.
 */
package com.selbelor.modules.rohs.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 客户rohs收集
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseRohsCollectVO extends PurchaseRohsCollect {
	private static final long serialVersionUID = 1L;

    private List<SupplierMasterDataDTO> supplierMasterDataDTOList;

    private List<PurchaseRohsCollectAttachment> purchaseRohsCollectAttachmentList;

    private List<SaleAttachmentDTO> saleAttachmentList;

}
