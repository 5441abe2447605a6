/*
 * Defines a view object that extends the sale reconciliation entity with receipt and return lines,
 * additional charges, deductions, prepayment write-offs, invoices, two FinanceEnterpriseOutinvoice
 * lists, attachments and lot numbers. Lombok generates accessors, a toString including the
 * parent's fields, and no-argument and all-arguments constructors over this class's own fields. No
 * list here has an initializer, so each is null until assigned.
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

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.util.CollectionUtils;

/**
 * @Description: saleReconciliationVo 视图VO对象
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor

@ToString(callSuper = true)
public class SaleReconciliationVO extends SaleReconciliation {
    private static final long serialVersionUID = 1L;

    /**
     * 收退货明细：收退货明细
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "收退货明细", templateGroupI18Key = "i18n_title_receiptReturnDetails")
    private List<SaleRecAcceptReturn> recAcceptReturnList;

    /**
     * 附加费用：附加费用
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "附加费用", templateGroupI18Key = "i18n_title_additionalCost")
    private List<SaleRecAdditionalCharges> recAdditionalChargesList;

    /**
     * 扣款明细：扣款明细
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<SaleRecCharge> recChargeList;
    /**
     * 预付款核销：预付款核销
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList;

    /**
     * 发票明细：发票明细
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<SaleInvoice> invoiceList;

    /**采购发票明细表*/
    List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList;
    /**销售发票明细表*/
    List<FinanceEnterpriseOutinvoice> saleOutinvoiceList;

    /**
     * 附件
     */
    private List<SaleAttachmentDTO> attachments;
    /**
     * 批次号
     */
    private List<String> lotNumberList;

    /**
     * 仅设置非空的列表
     */
    public SaleReconciliationVO(List<SaleRecAcceptReturn> recAcceptReturnList,
                                List<SaleRecAdditionalCharges> recAdditionalChargesList,
                                List<SaleRecCharge> recChargeList,
                                List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        // Unlike the performance reconciliation view, these fields start null, so an omitted or
        // empty argument leaves the field null rather than an empty list. Passing an empty
        // recAcceptReturnList, for example, makes getRecAcceptReturnList() return null, so callers
        // must check for null.
        if (!CollectionUtils.isEmpty(recAcceptReturnList)) {
            this.recAcceptReturnList = recAcceptReturnList;
        }
        if (!CollectionUtils.isEmpty(recAdditionalChargesList)) {
            this.recAdditionalChargesList = recAdditionalChargesList;
        }
        if (!CollectionUtils.isEmpty(recChargeList)) {
            this.recChargeList = recChargeList;
        }
        // Invoices, the FinanceEnterpriseOutinvoice lists, attachments and lotNumberList are not
        // parameters, so this constructor leaves them null.
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            this.prePaymentWriteOffList = prePaymentWriteOffList;
        }
    }
}
