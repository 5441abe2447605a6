/*
 * Carries a reconciliation confirmation with its book-balance, difference-description and
 * unpaid-account lists plus attachments. The three detail lists are validated in cascade and
 * tagged with a template group name and i18n key; every list is null after the no-arg constructor.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 对账确认
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseReconciliationConfirmationVO extends PurchaseReconciliationConfirmation {
    private static final long serialVersionUID = 1L;


    /**
     * No initializer, so the list is null until set, and Bean Validation skips the cascade while
     * it is null.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位账面余额", templateGroupI18Key = "i18n_field_IeyRBARtLeLUf_bbe973d8")
    private List<PurchaseReconciliationConfirmationBookBalance> balance;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "差异说明", templateGroupI18Key = "i18n_field_mIlR_2c28b26e")
    private List<PurchaseReconciliationConfirmationDifferenceDescription> differenceDescription;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位未达账项", templateGroupI18Key = "i18n_field_IeyRBARtLLfed_aa8ff85f")
    private List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem;

    private List<PurchaseAttachmentDTO> attachments;


}
