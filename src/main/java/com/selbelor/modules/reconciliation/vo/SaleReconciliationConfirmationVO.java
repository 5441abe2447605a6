/*
 * Defines a view object that extends the sale reconciliation confirmation entity with its book
 * balances, difference descriptions, unpaid account items and attachments. Lombok supplies
 * accessors, a toString that includes the parent's fields, and no-argument and all-arguments
 * constructors. None of the lists has an initializer, so each is null until set.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: saleReconciliationConfirmationVo 视图VO对象
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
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
