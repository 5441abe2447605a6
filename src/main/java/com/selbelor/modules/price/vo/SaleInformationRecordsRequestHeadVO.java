/*
 * Wraps a sale information record request head with its lines and supplier-side attachments in one
 * object. Both lists are marked @Valid, so validation cascades into every line and attachment.
 * Line errors use the same template group name and i18n key as the purchase request VO, so both
 * sides label them alike. Lombok generates accessors, constructors and a toString that includes
 * the head fields.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售信息记录申请单头信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleInformationRecordsRequestHeadVO extends SaleInformationRecordsRequestHead {
	private static final long serialVersionUID = 1L;

	/**信息记录申请行*/
	@Valid
	@SrmObjGroupMsg(templateGroupName = "价格申请行", templateGroupI18Key = "i18n_field_umUVc_89ed4963")
	private List<SaleInformationRecordsRequestItem> informationRecordsRequestItemList;

	/**
	 * Supplier-side attachments are validated with the head, unlike the purchase information
	 * record VO.
	 */
	@Valid
	private List<SaleAttachmentDTO> attachmentList;
}
