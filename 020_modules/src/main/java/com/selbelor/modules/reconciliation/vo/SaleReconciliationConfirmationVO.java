/*
 * A sale-side reconciliation confirmation view that extends the SaleReconciliationConfirmation
 * entity with lists of book balances, difference descriptions, unpaid account items and
 * attachments. None of the lists is initialised, so each stays null until set.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @TypeName SaleReconciliationConfirmationVO
 * @Description 对账确认单VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleReconciliationConfirmationVO extends SaleReconciliationConfirmation {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位账面余额", templateGroupI18Key = "i18n_field_IeyRBARtLeLUf_bbe973d8")
    private List<SaleReconciliationConfirmationBookBalance> balance;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "差异说明", templateGroupI18Key = "i18n_field_mIlR_2c28b26e")
    private List<SaleReconciliationConfirmationDifferenceDescription> differenceDescription;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "对账截止日编制单位未达账项", templateGroupI18Key = "i18n_field_IeyRBARtLLfed_aa8ff85f")
    private List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountItem;

    private List<SaleAttachmentDTO> attachments;
}
