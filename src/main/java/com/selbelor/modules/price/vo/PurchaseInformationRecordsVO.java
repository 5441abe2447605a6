/*
 * Extends a purchase information record with a list of further records of the same type, plus
 * attachments. Only the record list is @Valid, so validation cascades into each record, with
 * errors grouped under the price-master-data template group. Attachments are carried without
 * cascaded validation. Lombok supplies accessors, constructors and a toString that includes the
 * parent's fields.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购信息记录头信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseInformationRecordsVO extends PurchaseInformationRecords {
	private static final long serialVersionUID = 1L;

	/**采购信息记录头信息*/
	@Valid
	@SrmObjGroupMsg(templateGroupName = "价格主数据", templateGroupI18Key = "i18n_title_priceMainDate")
	private List<PurchaseInformationRecords> purchaseInformationRecordsList;

	/**附件信息*/
	private List<PurchaseAttachmentDTO> attachmentList;

}
