/*
 * Carries a performance reconciliation statement with its child detail lists: contract promise and
 * acceptance records, deductions, prepayment write-offs, invoices and attachments. Each of the
 * four detail lists starts as an empty ArrayList and is marked @Valid, so bean validation descends
 * into every element. @SrmObjGroupMsg pairs each validated list with a group name and an i18n key.
 * Accessors are written by hand, and @ToString also prints the parent's fields. The two
 * constructors treat null and empty input differently, as noted on each.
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

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.ToString;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 履约对账单
 */
@ToString(callSuper = true)
public class PurchasePerformanceReconciliationVO extends PurchasePerformanceReconciliation {
    /**
     * Stream identifier used by Java serialization for this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同履约单
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同履约单", templateGroupI18Key = "i18n_dict_neIZt_c7c63110")
    private List<PurchaseRecContractPromise> recContractPromiseList = new ArrayList<>();
    /**
     * 合同验收单
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "合同验收单", templateGroupI18Key = "i18n_field_neOlt_c8ac6ce7")
    private List<PurchaseRecContractAcceptance> recContractAcceptanceList = new ArrayList<>();
    /**
     * 扣款明细
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款明细", templateGroupI18Key = "i18n_title_deductionDetails")
    private List<PurchaseRecCharge> recChargeList = new ArrayList<>();
    /**
     * 预付款核销明细
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "预付款核销", templateGroupI18Key = "i18n_field_UBVnX_8aafa032")
    private List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = new ArrayList<>();
    /**
     * 发票信息
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "发票明细", templateGroupI18Key = "i18n_title_invoiceDetails")
    private List<PurchaseInvoice> invoiceList;
    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> attachments;

    /**
     * Adopts each given list only when it is non-null and non-empty, since CollectionUtils.isEmpty
     * treats null as empty; otherwise the field keeps its own fresh ArrayList. For example,
     * passing null for recChargeList and a two-element promise list leaves recChargeList empty but
     * non-null. The promise list is stored by reference, so later changes to it show through here.
     * invoiceList and attachments are not touched and stay null.
     */
    public PurchasePerformanceReconciliationVO(List<PurchaseRecContractPromise> recContractPromiseList, List<PurchaseRecContractAcceptance> recContractAcceptanceList, List<PurchaseRecCharge> recChargeList, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (!CollectionUtils.isEmpty(recContractPromiseList)) {
            this.recContractPromiseList = recContractPromiseList;
        }
        if (!CollectionUtils.isEmpty(recContractAcceptanceList)) {
            this.recContractAcceptanceList = recContractAcceptanceList;
        }
        if (!CollectionUtils.isEmpty(recChargeList)) {
            this.recChargeList = recChargeList;
        }
        // An empty write-off list is not stored, so the field stays a separate list and later
        // additions to the caller's empty list are not seen here.
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            this.prePaymentWriteOffList = prePaymentWriteOffList;
        }
    }

    /**
     * Setters store the reference as given, including null, so the empty-list default that holds
     * after construction no longer holds once a setter runs.
     */
    public void setRecContractPromiseList(List<PurchaseRecContractPromise> recContractPromiseList) {
        this.recContractPromiseList = recContractPromiseList;
    }

    public void setRecContractAcceptanceList(List<PurchaseRecContractAcceptance> recContractAcceptanceList) {
        this.recContractAcceptanceList = recContractAcceptanceList;
    }

    public void setRecChargeList(List<PurchaseRecCharge> recChargeList) {
        this.recChargeList = recChargeList;
    }

    public void setPrePaymentWriteOffList(List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        this.prePaymentWriteOffList = prePaymentWriteOffList;
    }

    /**
     * invoiceList and attachments have no default, so besides the six-argument constructor, their
     * setters are the only way they become non-null.
     */
    public void setInvoiceList(List<PurchaseInvoice> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public void setAttachments(List<PurchaseAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    /**
     * Getters return the stored list itself rather than a copy, so a caller that modifies it
     * changes this object's state.
     */
    public List<PurchaseRecContractPromise> getRecContractPromiseList() {
        return recContractPromiseList;
    }

    public List<PurchaseRecContractAcceptance> getRecContractAcceptanceList() {
        return recContractAcceptanceList;
    }

    public List<PurchaseRecCharge> getRecChargeList() {
        return recChargeList;
    }

    public List<PurchasePrePaymentWriteOffReconciliation> getPrePaymentWriteOffList() {
        return prePaymentWriteOffList;
    }

    /**
     * Returns null until an invoice list is assigned, because this field has no initial value.
     */
    public List<PurchaseInvoice> getInvoiceList() {
        return invoiceList;
    }

    public List<PurchaseAttachmentDTO> getAttachments() {
        return attachments;
    }

    /**
     * Leaves the four detail lists as empty ArrayLists and leaves invoiceList and attachments
     * null.
     */
    public PurchasePerformanceReconciliationVO() {
    }

    /**
     * Assigns all six arguments directly, without the emptiness check of the four-argument
     * constructor, so a null argument here replaces the empty-list default with null.
     */
    public PurchasePerformanceReconciliationVO(final List<PurchaseRecContractPromise> recContractPromiseList, final List<PurchaseRecContractAcceptance> recContractAcceptanceList, final List<PurchaseRecCharge> recChargeList, final List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList, final List<PurchaseInvoice> invoiceList, final List<PurchaseAttachmentDTO> attachments) {
        this.recContractPromiseList = recContractPromiseList;
        this.recContractAcceptanceList = recContractAcceptanceList;
        this.recChargeList = recChargeList;
        this.prePaymentWriteOffList = prePaymentWriteOffList;
        this.invoiceList = invoiceList;
        this.attachments = attachments;
    }


}
