/*
 * Extends the trial production head entity with its line items and attachment list, so the head,
 * lines and attachments move as one object; Lombok generates the accessors and a toString that
 * includes the parent's fields.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 试产单对象VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleTrialProductionHeadVO extends SaleTrialProductionHead {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa")
    private List<SaleTrialProductionItem> purchaseTrialProductionItemList;

    private List<SaleAttachmentDTO> saleAttachmentList;

    public SaleTrialProductionHeadVO() {
    }

    /**
     * Stores the given list references directly; head fields are left to the parent's no-argument
     * constructor.
     */
    public SaleTrialProductionHeadVO(List<SaleTrialProductionItem> purchaseTrialProductionItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        this.purchaseTrialProductionItemList = purchaseTrialProductionItemList;
        this.saleAttachmentList = saleAttachmentList;
    }
}
