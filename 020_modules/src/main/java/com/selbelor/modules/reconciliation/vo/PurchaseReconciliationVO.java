/*
 * Extends the purchase reconciliation entity with its child detail lists: receipt and return
 * lines, additional charges, deductions, prepayment write-offs and invoices, plus attachments.
 * Each list starts as an empty ArrayList, so a default-built object never returns null from these
 * getters. @Valid makes bean validation check every element of the five detail lists, but not the
 * attachments. @SrmObjGroupMsg labels each of those lists with a group name and an i18n key.
 * Lombok supplies the accessors, a no-arg constructor and an all-args constructor, and toString
 * includes the entity's fields.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购结算单业务对象
 */
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseReconciliationVO extends PurchaseReconciliation {

	private static final long serialVersionUID = 1L;

	/**
     * 收退货明细
     */
    @Setter
    @Valid
    @Getter
    @SrmObjGroupMsg(templateGroupName="收退货明细", templateGroupI18Key = "i18n_title_receiptReturnDetails")
    private List<PurchaseRecAcceptReturn> recAcceptReturnList = new ArrayList<>();

    /**
     * 附加费用
     */
    @Valid
    @Setter
    @Getter
    @SrmObjGroupMsg(templateGroupName="附加费用", templateGroupI18Key = "i18n_title_additionalCost")
    private List<PurchaseRecAdditionalCharges> recAdditionalChargesList = new ArrayList<>();

    /**
     * 扣款明细
     */
    @Valid
    @Setter
    @Getter
    @SrmObjGroupMsg(templateGroupName="扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<PurchaseRecCharge> recChargeList = new ArrayList<>();

    /**
     * 预付款核销明细
     */
    @Valid
    @Setter
    @Getter
    @SrmObjGroupMsg(templateGroupName="预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<>();

    /**
     * 发票明细
     */
    @Valid
    @Setter
    @Getter
    @SrmObjGroupMsg(templateGroupName="发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<PurchaseInvoice> invoiceList = new ArrayList<>();

    /**
     * 附件
     */
    @Setter
    @Getter
    private List<PurchaseAttachmentDTO> attachments = new ArrayList<>();

    
    /**
     * Fills only the four lists that are passed in; invoiceList and attachments keep their empty
     * defaults. CollectionUtils.isEmpty treats both null and empty as empty, so in either case the
     * field's own empty list is kept. For example, passing null for recChargeList still leaves
     * getRecChargeList() returning an empty list. A non-empty argument is stored as the same
     * reference, so later changes the caller makes to that list show up here.
     */
    public PurchaseReconciliationVO(List<PurchaseRecAcceptReturn> recAcceptReturnList, List<PurchaseRecAdditionalCharges> recAdditionalChargesList, List<PurchaseRecCharge> recChargeList,
                                    List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if(!CollectionUtils.isEmpty(recAcceptReturnList)){
            this.recAcceptReturnList = recAcceptReturnList;
        }
        if(!CollectionUtils.isEmpty(recAdditionalChargesList)){
            this.recAdditionalChargesList = recAdditionalChargesList;
        }
        if(!CollectionUtils.isEmpty(recChargeList)){
            this.recChargeList = recChargeList;
        }
        if(!CollectionUtils.isEmpty(prePaymentWriteOffList)){
            this.prePaymentWriteOffList = prePaymentWriteOffList;
        }

    }

}
