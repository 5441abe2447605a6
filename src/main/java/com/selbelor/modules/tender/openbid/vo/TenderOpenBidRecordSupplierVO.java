/*
 * Adds an attachment list to an open-bid record supplier row. The list starts empty under the
 * no-args constructor, but the all-args constructor assigns whatever is passed, so the list can
 * still be null.
 */
package com.selbelor.modules.tender.openbid.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 开标结果供应商
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TenderOpenBidRecordSupplierVO extends TenderOpenBidRecordSupplier {

	private static final long serialVersionUID = 1;

	/**供应商对应附件列表*/
	private List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
