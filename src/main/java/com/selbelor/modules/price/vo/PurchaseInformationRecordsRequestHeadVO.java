/*
 * Wraps a purchase information record request head together with its lines and attachments, so one
 * object can carry the whole request. Both lists are marked @Valid, so bean validation cascades
 * into each line and each attachment. Line errors are grouped under the price-request-line
 * template group and its i18n key. Lombok generates accessors, both constructors and a toString
 * that includes the inherited head fields.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购信息记录申请单头信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseInformationRecordsRequestHeadVO extends PurchaseInformationRecordsRequestHead {
	/**
	 * An explicit serial version keeps the serialization id independent of the members Lombok
	 * generates.
	 */
	private static final long serialVersionUID = 1L;

	/**采购信息记录申请行信息*/
	@Valid
	@SrmObjGroupMsg(templateGroupName = "价格申请行", templateGroupI18Key = "i18n_field_umUVc_89ed4963")
	private List<PurchaseInformationRecordsRequestItem> informationRecordsRequestItemList;

	/**
	 * Attachments are validated as well, so an invalid attachment rejects the whole request.
	 */
	@Valid
	private List<PurchaseAttachmentDTO> attachmentList;
}
