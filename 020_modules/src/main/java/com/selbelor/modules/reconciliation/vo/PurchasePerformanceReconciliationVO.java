/*
 * Holds a performance reconciliation header with its detail lists of contract performance,
 * contract acceptance, deduction, prepayment write-off and invoice rows, plus attachments. Bean
 * Validation cascades into each list marked @Valid, and each of those lists is tagged with a
 * template group name and i18n key. The four-list constructor and the field initializers make sure
 * those four lists are never left null by construction.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchasePerformanceReconciliationVO extends PurchasePerformanceReconciliation {
    private static final long serialVersionUID = 1L;


    /**
     * Starts empty so that validation and iteration work even when no rows are supplied.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同履约单", templateGroupI18Key = "i18n_dict_neIZt_c7c63110")
    private List<PurchaseRecContractPromise> recContractPromiseList = new ArrayList<>();

    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同验收单", templateGroupI18Key = "i18n_field_neOlt_c8ac6ce7")
    private List<PurchaseRecContractAcceptance> recContractAcceptanceList = new ArrayList<>();

    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<PurchaseRecCharge> recChargeList = new ArrayList<>();

    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<>();
    /**
     * Unlike the four lists above, this list has no initializer and stays null until set; Bean
     * Validation skips a null list, so the cascade only runs once it is set.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<PurchaseInvoice> invoiceList;

    private List<PurchaseAttachmentDTO> attachments;


    /**
     * Differs from the Lombok all-args constructor, which assigns every argument as given, nulls
     * included.
     */
    public PurchasePerformanceReconciliationVO(List<PurchaseRecContractPromise> recContractPromiseList,
                                               List<PurchaseRecContractAcceptance> recContractAcceptanceList,
                                               List<PurchaseRecCharge> recChargeList,
                                               List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        // An argument that is null or empty is ignored, so the field keeps its own new empty list;
        // a non-empty argument is stored as the same list object, not a copy.
        if(!CollectionUtils.isEmpty(recContractPromiseList)){
            this.recContractPromiseList = recContractPromiseList;
        }
        if(!CollectionUtils.isEmpty(recContractAcceptanceList)){
            this.recContractAcceptanceList = recContractAcceptanceList;
        }
        if(!CollectionUtils.isEmpty(recChargeList)){
            this.recChargeList = recChargeList;
        }
        if(!CollectionUtils.isEmpty(prePaymentWriteOffList)){
            this.prePaymentWriteOffList = prePaymentWriteOffList;
        }
    }
}
