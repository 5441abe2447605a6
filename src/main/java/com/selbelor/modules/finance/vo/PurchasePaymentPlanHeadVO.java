/*
 * Wraps a payment plan header, inherited from the entity, with its plan lines. Lombok adds
 * accessors and a toString that includes the header fields.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 采购付款计划 主表VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchasePaymentPlanHeadVO extends PurchasePaymentPlanHead {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "计划行信息", templateGroupI18Key = "i18n_field_tEcVH_d6f821c9")
    private List<PurchasePaymentPlanItem> purchasePaymentPlanItemList;

    public PurchasePaymentPlanHeadVO() {
    }

    public PurchasePaymentPlanHeadVO(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        this.purchasePaymentPlanItemList = purchasePaymentPlanItemList;
    }
}
