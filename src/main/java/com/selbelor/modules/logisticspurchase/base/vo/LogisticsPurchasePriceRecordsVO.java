/*
 * Extends a logistics price record with a list of further price records and a list of attachment
 * DTOs, so one object can carry a batch of price rows plus their attachments; Lombok supplies
 * accessors and constructors.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 物流价格维护记录表VO
 *
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class LogisticsPurchasePriceRecordsVO extends LogisticsPurchasePriceRecords {
	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "价格主数据",templateGroupI18Key = "i18n_title_priceMainDate")
	private List<LogisticsPurchasePriceRecords> logisticsPurchasePriceRecordsList;

	/**
	 * 附件列表
	 */
	private List<PurchaseAttachmentDTO> attachmentList;
}
