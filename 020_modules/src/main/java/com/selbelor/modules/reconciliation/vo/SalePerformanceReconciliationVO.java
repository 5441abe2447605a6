/*
 * A sale-side performance reconciliation header that extends the SalePerformanceReconciliation
 * entity with its child lists: contract acceptances, contract promises, charges, prepayment
 * write-offs, invoices, outgoing-invoice details from both sides, and attachments. Lombok
 * generates the accessors and the no-argument and all-field constructors. The hand-written
 * four-list constructor sets only the lists it is given that hold at least one element. The five
 * annotated detail lists carry @Valid, so bean validation of this object also checks each element,
 * grouped under the label and i18n key given in @SrmObjGroupMsg.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;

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
 * @Description: 销方绩效对账抬头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SalePerformanceReconciliationVO extends SalePerformanceReconciliation {

    /**
     * The five annotated lists and attachments start as empty ArrayLists, so a getter returns an
     * empty list, not null, until a setter or constructor replaces it; the two outinvoice lists
     * have no initialiser and start null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同验收单集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同验收单", templateGroupI18Key = "i18n_field_neOlt_c8ac6ce7")
    private List<SaleRecContractAcceptance> recContractAcceptanceList = new ArrayList<>();

    /**
     * 合同履约单集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同履约单", templateGroupI18Key = "i18n_dict_neIZt_c7c63110")
    private List<SaleRecContractPromise> recContractPromiseList = new ArrayList<>();

    /**
     * 扣款明细集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<SaleRecCharge> recChargeList = new ArrayList<>();

    /**
     * 核销明细集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<>();

    /**
     * 发票信息集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<SaleInvoice> invoiceList = new ArrayList<>();

    /**
     * 采方保存的公司开票信息
     */
    List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList;

    /**
     * 销方自己维护的开票信息
     */
    List<FinanceEnterpriseOutinvoice> saleOutinvoiceList;

    /**
     * 附件DTO
     */
    private List<SaleAttachmentDTO> attachments = new ArrayList<>();

    /**
     * The parameters run promises first, then acceptances, which is the reverse of the field
     * order, so callers must pass them in that order. A null or empty argument keeps the field's
     * default empty list. For example, passing null for recChargeList leaves it as an empty
     * ArrayList. A non-empty argument is stored by reference, not copied, so later changes to the
     * caller's list show up here. invoiceList and attachments stay empty, and both outinvoice
     * lists stay null.
     */
    public SalePerformanceReconciliationVO(List<SaleRecContractPromise> recContractPromiseList,
                                           List<SaleRecContractAcceptance> recContractAcceptanceList,
                                           List<SaleRecCharge> recChargeList,
                                           List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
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
