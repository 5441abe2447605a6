/*
 * Pairs a payment plan header with its plan lines so the two can be handled and validated
 * together.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 付款计划单头信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePaymentPlanHeadVO extends PurchasePaymentPlanHead {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "计划行信息", templateGroupI18Key = "i18n_field_tEcVH_d6f821c9")
    private List<PurchasePaymentPlanItem> purchasePaymentPlanItemList;
}
