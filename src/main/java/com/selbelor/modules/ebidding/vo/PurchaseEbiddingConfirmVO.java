/*
 * Extends the bidding confirmation entity with a list of confirmation items, so one object carries
 * the confirmation and its items, and validating it also validates each item.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 竞价确认VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEbiddingConfirmVO extends PurchaseEbiddingConfirm {
    /**
     * Bidding confirmation together with its preset option items.
     */
    private static final long serialVersionUID = 1L;
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_field_URid_469b0f42", templateGroupName = "预制选项")
    @Valid
    private List<EbiddingConfirmItem> confirmItemList = new ArrayList<EbiddingConfirmItem>();
}
