/*
 * Gathers a payment application header with its four child lists and its attachments, so a whole
 * application can be bound and validated as one object. The four lists hold payment lines,
 * other-cost lines, account-deduction charges and prepayment write-offs. Lombok generates the
 * accessors and the constructors.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 付款申请单头信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePaymentApplyHeadVO extends PurchasePaymentApplyHead {

	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "付款申请行", templateGroupI18Key = "i18n_title_payApplicationLine")
	private List<PurchasePaymentApplyItem> paymentApplyItemList;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName = "付款其他费用行", templateGroupI18Key = "i18n_title_payApplicationOtherLine")
	private List<PurchasePaymentApplyOther> paymentApplyOtherList;
	
	/**
	 * The charge type comes from the reconciliation package rather than finance, so constraint
	 * changes on that entity also change how this VO validates.
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "账扣明细", templateGroupI18Key = "i18n_field_eVRH_41a7c935")
	private List<PurchasePaymentCharge> paymentChargeList;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
	private List<PurchasePaymentApplyWriteOff> paymentApplyWriteOffList;

	private List<PurchaseAttachmentDTO> attachmentList;
}
