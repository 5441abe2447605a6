/*
 * Bundles a purchase mould transfer head with its line items in one object. @Valid makes bean
 * validation descend into every item, and the @SrmObjGroupMsg annotation gives the item group its
 * own label and i18n key for messages.
 */
package com.selbelor.modules.mould.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;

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
public class PurchaseMouldTransferHeadVO extends PurchaseMouldTransferHead {

    private static final long serialVersionUID = 1L;

    @Valid
	@SrmObjGroupMsg(templateGroupName = "行信息",templateGroupI18Key = "i18n_field_cVH_209b1fa")
	private List<PurchaseMouldTransferItem> purchaseMouldTransferItemList;
	
}
