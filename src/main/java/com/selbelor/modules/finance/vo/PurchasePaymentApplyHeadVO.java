/*
 * Gathers a payment application header with four child collections (application lines, other-fee
 * lines, account-deduction details and prepayment write-offs) plus attachments. Each child list
 * except the attachments carries @Valid, so validating the head also validates every element of
 * those lists, and the group annotation gives each list a display group name and an i18n key.
 * Lombok provides accessors and a toString that includes the inherited header fields.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 付款申请VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchasePaymentApplyHeadVO extends PurchasePaymentApplyHead {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "付款申请行", templateGroupI18Key = "i18n_title_payApplicationLine")
    private List<PurchasePaymentApplyItem> paymentApplyItemList;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "付款其他费用行", templateGroupI18Key = "i18n_title_payApplicationOtherLine")
    private List<PurchasePaymentApplyOther> paymentApplyOtherList;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "账扣明细", templateGroupI18Key = "i18n_field_eVRH_41a7c935")
    private List<PurchasePaymentCharge> paymentChargeList;

    /**
     * 预付款核销
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<PurchasePaymentApplyWriteOff> paymentApplyWriteOffList;

    /**
     * 附件信息
     */
    private List<PurchaseAttachmentDTO> attachmentList;

    public PurchasePaymentApplyHeadVO() {

    }

    /**
     * Sets only the five lists and leaves the inherited header fields to the superclass's
     * no-argument constructor, so callers fill the header through setters. Each list is stored by
     * reference, so later changes to a passed list show through the VO.
     */
    public PurchasePaymentApplyHeadVO(List<PurchasePaymentApplyItem> paymentApplyItemList, List<PurchasePaymentApplyOther> paymentApplyOtherList, List<PurchasePaymentCharge> paymentChargeList, List<PurchasePaymentApplyWriteOff> paymentApplyWriteOffList, List<PurchaseAttachmentDTO> attachmentList) {
        this.paymentApplyItemList = paymentApplyItemList;
        this.paymentApplyOtherList = paymentApplyOtherList;
        this.paymentChargeList = paymentChargeList;
        this.paymentApplyWriteOffList = paymentApplyWriteOffList;
        this.attachmentList = attachmentList;
    }
}
