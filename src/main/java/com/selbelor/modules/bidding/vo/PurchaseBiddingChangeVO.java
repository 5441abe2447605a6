/*
 * Carries a bidding change record together with its change detail lines, so both can be received
 * and validated as one object.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseBiddingChangeVO extends PurchaseBiddingChange {
    private static final long serialVersionUID = 1L;
    @Valid
    @SrmObjGroupMsg(templateGroupName = "变更明细",templateGroupI18Key = "i18n_title_changeDetail")
    private List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList;


}
