/*
 * Extends the sale payment application head entity with its child collections (item lines, other
 * information, attachments, payment charges and write-off records), so one object carries the head
 * and all of its detail rows.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/** 
* @Description: 销售付款申请头
*/
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SalePaymentApplyHeadVO extends SalePaymentApplyHead {
	/**
	 * Lombok's all-args constructor takes only the five lists declared in this class, in
	 * declaration order. The inherited head fields are not constructor parameters, while toString
	 * still prints them because callSuper is set.
	 */
	private static final long serialVersionUID = 1L;
	/**付款申请行*/
	@Setter
	@Getter
	private List<SalePaymentApplyItem> paymentApplyItemList;
	/**付款申请其他信息*/
	@Setter
	@Getter
	private List<SalePaymentApplyOther> paymentApplyOtherList;

	/**附件*/
	@Setter
	@Getter
	private List<SaleAttachmentDTO> attachmentList;

	/**付款费用*/
	@Setter
	@Getter
	private List<SalePaymentCharge> paymentChargeList;
	/**付款申请核销*/
	@Setter
	@Getter
	private List<SalePaymentApplyWriteOff> paymentApplyWriteOffList;
}
