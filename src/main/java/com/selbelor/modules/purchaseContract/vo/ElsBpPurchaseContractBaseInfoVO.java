/*
 * View object that carries a purchase contract's base-info fields, inherited from the entity,
 * together with the child records shown or saved alongside it. It holds two lists of
 * purchase-detail rows, one list of payment-plan rows and a list of attachment DTOs, plus a source
 * business type. It is a plain holder with a no-argument constructor, an all-fields constructor
 * and accessors. It holds no behaviour beyond that.
 */
package com.selbelor.modules.purchaseContract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;

import java.util.List;

public class ElsBpPurchaseContractBaseInfoVO extends ElsBpPurchaseContractBaseInfo {

    /**
     * Fixed at 1 so that serialized instances stay readable as long as this value is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 来源业务类型
     */

    private String sourceBusinessType;


    /**
     * Detail rows typed as ElsBpPurchaseContractPurchaseDetail and kept apart from the framed list
     * below; nothing in this class merges or cross-checks the two.
     */
    private List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList;

    /**
     * Same element type as the list above, held separately; setting one list never affects the
     * other.
     */
    private List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList;

    /**
     * Payment-plan rows for the contract; null until set, since no constructor path supplies a
     * default.
     */
    private List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList;

    /**
     * Attachments carried as DTOs from the base module rather than as entities of this module.
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * Leaves every field of this class null; the inherited fields get whatever the superclass
     * no-argument constructor gives them.
     */
    public ElsBpPurchaseContractBaseInfoVO() {
    }

    /**
     * Stores each list reference as passed, without copying, so later changes made through the
     * caller's list show up through the getters. Only this class's fields are set here, and the
     * inherited base-info fields are not filled.
     */
    public ElsBpPurchaseContractBaseInfoVO(final String sourceBusinessType, final List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList, final List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList, final List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList, final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.sourceBusinessType = sourceBusinessType;
        this.elsBpPurchaseContractPurchaseDetailList = elsBpPurchaseContractPurchaseDetailList;
        this.elsBpPurchaseContractPurchaseDetailFramedList = elsBpPurchaseContractPurchaseDetailFramedList;
        this.elsBpPurchaseContractPaymentPlanList = elsBpPurchaseContractPaymentPlanList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public void setSourceBusinessType(final String sourceBusinessType) {
        this.sourceBusinessType = sourceBusinessType;
    }

    public void setElsBpPurchaseContractPurchaseDetailList(final List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList) {
        this.elsBpPurchaseContractPurchaseDetailList = elsBpPurchaseContractPurchaseDetailList;
    }

    public void setElsBpPurchaseContractPurchaseDetailFramedList(final List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList) {
        this.elsBpPurchaseContractPurchaseDetailFramedList = elsBpPurchaseContractPurchaseDetailFramedList;
    }

    public void setElsBpPurchaseContractPaymentPlanList(final List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList) {
        this.elsBpPurchaseContractPaymentPlanList = elsBpPurchaseContractPaymentPlanList;
    }

    public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public String getSourceBusinessType() {
        return this.sourceBusinessType;
    }

    public List<ElsBpPurchaseContractPurchaseDetail> getElsBpPurchaseContractPurchaseDetailList() {
        return this.elsBpPurchaseContractPurchaseDetailList;
    }

    public List<ElsBpPurchaseContractPurchaseDetail> getElsBpPurchaseContractPurchaseDetailFramedList() {
        return this.elsBpPurchaseContractPurchaseDetailFramedList;
    }

    public List<ElsBpPurchaseContractPaymentPlan> getElsBpPurchaseContractPaymentPlanList() {
        return this.elsBpPurchaseContractPaymentPlanList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }

    @Override
    public String toString() {
        // Starts with the superclass's own string and then prints each field through its getter.
        // Lists print every element via that element's toString, so output grows with list size,
        // and a list that was never set prints as null.
        return "ElsBpPurchaseContractBaseInfoVO(super=" + super.toString() + ", sourceBusinessType=" + this.getSourceBusinessType() + ", elsBpPurchaseContractPurchaseDetailList=" + this.getElsBpPurchaseContractPurchaseDetailList() + ", elsBpPurchaseContractPurchaseDetailFramedList=" + this.getElsBpPurchaseContractPurchaseDetailFramedList() + ", elsBpPurchaseContractPaymentPlanList=" + this.getElsBpPurchaseContractPaymentPlanList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
}
