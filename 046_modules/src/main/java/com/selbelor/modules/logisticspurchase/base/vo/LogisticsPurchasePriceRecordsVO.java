/*
 * Extends a price record entity with a nested list of further price records and a list of purchase
 * attachments. @Valid on the nested list makes bean validation cascade into each element.
 * SrmObjGroupMsg tags that list with a template group name and an i18n key. Lombok's all-args
 * constructor takes the two lists in declaration order.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class LogisticsPurchasePriceRecordsVO extends LogisticsPurchasePriceRecords {

 private static final long serialVersionUID = 1L;

 	//价格主数据
 	@Valid
 	@SrmObjGroupMsg(templateGroupName = "价格主数据", templateGroupI18Key = "i18n_title_priceMainDate")
 	private List<LogisticsPurchasePriceRecords> logisticsPurchasePriceRecordsList;
 	//附件
 	private List<PurchaseAttachmentDTO> attachmentList;
}
