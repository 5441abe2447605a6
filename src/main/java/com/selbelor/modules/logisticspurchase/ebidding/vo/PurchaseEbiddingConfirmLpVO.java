/*
 * Adds to PurchaseEbiddingConfirmLp a list of EbiddingConfirmItemLp entries that starts empty and
 * is marked @Valid, so bean validation also checks each entry.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 拍卖报价确认项信息
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEbiddingConfirmLpVO extends PurchaseEbiddingConfirmLp {
	
	/**
	 * A fixed value stops Java serialization from deriving one from the class shape, so field
	 * changes alone do not break older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 拍卖报价确认项明细信息
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "预制选项", templateGroupI18Key = "i18n_field_URid_469b0f42")
	private List<EbiddingConfirmItemLp> confirmItemList = new ArrayList<>();
	
}
