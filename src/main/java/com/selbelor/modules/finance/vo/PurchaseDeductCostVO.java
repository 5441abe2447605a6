/*
 * Pairs a deduction header, inherited from the entity, with its deduction lines and attachments as
 * one object. Lombok supplies accessors and a toString that includes the header's fields.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 扣款主表VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseDeductCostVO extends PurchaseDeductCost {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款行信息", templateGroupI18Key = "i18n_field_VVcVH_9d3c0edf")
    private List<PurchaseDeductCostItem> deductCostItemList;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    public PurchaseDeductCostVO() {
    }

    public PurchaseDeductCostVO(List<PurchaseDeductCostItem> deductCostItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.deductCostItemList = deductCostItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }
}
