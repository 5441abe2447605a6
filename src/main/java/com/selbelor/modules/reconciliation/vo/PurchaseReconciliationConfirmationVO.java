/*
 * Carries a reconciliation confirmation letter header with three detail lists and attachments:
 * book balances at the cut-off date, difference descriptions and unreconciled items. Each detail
 * list is marked @Valid, so bean validation checks every element, and @SrmObjGroupMsg pairs the
 * list with a group name and an i18n key. No list has a default value, so all four are null until
 * a setter or the full constructor assigns them. @ToString also prints the parent's fields.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;

import java.util.List;

import javax.validation.Valid;

import lombok.ToString;

/**
 * @Description: 对账确认函头部
 */
@ToString(callSuper = true)
public class PurchaseReconciliationConfirmationVO extends PurchaseReconciliationConfirmation {
    /**
     * Stream identifier used by Java serialization for this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对账截止日编制单位账面余额
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位账面余额", templateGroupI18Key = "i18n_field_IeyRBARtLeLUf_bbe973d8")
    private List<PurchaseReconciliationConfirmationBookBalance> balance;
    /**
     * 差异说明
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "差异说明", templateGroupI18Key = "i18n_field_mIlR_2c28b26e")
    private List<PurchaseReconciliationConfirmationDifferenceDescription> differenceDescription;
    /**
     * 对账截止日编制单位未达账项
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位未达账项", templateGroupI18Key = "i18n_field_IeyRBARtLLfed_aa8ff85f")
    private List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem;
    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> attachments;

    /**
     * Setters store the given list reference directly and accept null, leaving the field null for
     * later readers.
     */
    public void setBalance(List<PurchaseReconciliationConfirmationBookBalance> balance) {
        this.balance = balance;
    }

    public void setDifferenceDescription(List<PurchaseReconciliationConfirmationDifferenceDescription> differenceDescription) {
        this.differenceDescription = differenceDescription;
    }

    public void setUnpaidAccountItem(List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem) {
        this.unpaidAccountItem = unpaidAccountItem;
    }

    public void setAttachments(List<PurchaseAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    /**
     * Getters return the stored list itself, or null if it was never set, so callers iterating it
     * need a null check.
     */
    public List<PurchaseReconciliationConfirmationBookBalance> getBalance() {
        return balance;
    }

    public List<PurchaseReconciliationConfirmationDifferenceDescription> getDifferenceDescription() {
        return differenceDescription;
    }

    public List<PurchaseReconciliationConfirmationUnpaidAccount> getUnpaidAccountItem() {
        return unpaidAccountItem;
    }

    public List<PurchaseAttachmentDTO> getAttachments() {
        return attachments;
    }

    /**
     * Leaves all four lists null.
     */
    public PurchaseReconciliationConfirmationVO() {
    }

    /**
     * Assigns each argument as given, with no null or emptiness handling, so a null argument
     * leaves that field null.
     */
    public PurchaseReconciliationConfirmationVO(final List<PurchaseReconciliationConfirmationBookBalance> balance, final List<PurchaseReconciliationConfirmationDifferenceDescription> differenceDescription, final List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem, final List<PurchaseAttachmentDTO> attachments) {
        this.balance = balance;
        this.differenceDescription = differenceDescription;
        this.unpaidAccountItem = unpaidAccountItem;
        this.attachments = attachments;
    }
}
