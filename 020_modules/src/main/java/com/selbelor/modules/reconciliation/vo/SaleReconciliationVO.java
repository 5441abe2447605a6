/*
 * A general sale-side reconciliation header that extends the SaleReconciliation entity with lists
 * of receipt and return lines, additional charges, charges, prepayment write-offs, invoices,
 * outgoing-invoice details and attachments. Lombok supplies the accessors and the no-argument and
 * all-field constructors. The annotated lists cascade bean validation into their elements. Unlike
 * the performance reconciliation VO, no list has a default value, so a field that is never set
 * stays null.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.util.CollectionUtils;

/**
 * @Description: 销方通用对账单抬头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleReconciliationVO extends SaleReconciliation {

    private static final long serialVersionUID = 1L;

    /**
     * 收退货明细集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "收退货明细", templateGroupI18Key = "i18n_title_receiptReturnDetails")
    private List<SaleRecAcceptReturn> recAcceptReturnList;

    /**
     * 附加费用集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "附加费用", templateGroupI18Key = "i18n_title_additionalCost")
    private List<SaleRecAdditionalCharges> recAdditionalChargesList;

    /**
     * 扣款明细集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<SaleRecCharge> recChargeList;

    /**
     * 核销明细集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList;

    /**
     * 发票信息集合
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<SaleInvoice> invoiceList;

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
    private List<SaleAttachmentDTO> attachments;

    /**
     * This constructor sets only the four lists passed to it, keeping the parameter order of
     * receipts and returns, additional charges, charges, then write-offs. Invoices, both
     * outinvoice lists and attachments stay null.
     */
    public SaleReconciliationVO(List<SaleRecAcceptReturn> recAcceptReturnList, List<SaleRecAdditionalCharges> recAdditionalChargesList, List<SaleRecCharge> recChargeList, List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        // Because there is no default, a null or empty argument leaves the field null rather than
        // empty. For example, passing an empty list for recAcceptReturnList gives a getter result
        // of null, so readers must check for null.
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
            // A non-empty list is kept by reference, not copied, so the caller and this VO share
            // the same list.
            this.prePaymentWriteOffList = prePaymentWriteOffList;
        }
    }
}
