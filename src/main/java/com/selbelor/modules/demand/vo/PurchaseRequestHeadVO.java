/*
 * Extends the purchase request head with its child collections (request lines, attachments, cost
 * attributions and enquiry lines sent for approval) plus a comma-separated string of line ids, so
 * one object carries a whole request. @Valid on the line and attachment lists makes bean
 * validation check each element, not just the list reference.
 */
package com.selbelor.modules.demand.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds the accessors and both constructors; the all-args constructor takes only the
 * fields declared here, not the inherited head fields, while toString includes the parent's
 * output.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseRequestHeadVO extends PurchaseRequestHead {
	
	/**
	 * Pinning the serialization version keeps it from being recomputed when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**采购申请行*/
	@Valid
    @ExcelCollection(name = "采购申请行", ignorePrefix = "fbk")
    @SrmObjGroupMsg(templateGroupName = "采购申请行", templateGroupI18Key = "i18n_title_requestItem")
	private List<PurchaseRequestItem> purchaseRequestItemList;
	/**采购申请表附件*/
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	/**采购申请表成本归属*/
	private List<PurchaseRequestCostAttribution> purchaseRequestCostAttributionList;

	/** 询价报价申请行（送 OA 审批的报价行） */
	@TableField(exist = false)
	private List<PurchaseRequestEnquiryItem> purchaseRequestEnquiryItemList;

	/** 送审的行 id，逗号分隔 */
	@TableField(exist = false)
	private String ids;

	/**
	 * Not a column of the head table, so MyBatis-Plus leaves it out of inserts, updates and
	 * selects.
	 */
	@TableField(exist = false)
	private String applyDeptList;
}
