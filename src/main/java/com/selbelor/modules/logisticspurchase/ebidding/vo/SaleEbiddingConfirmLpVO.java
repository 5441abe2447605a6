/*
 * Extends the sale e-bidding confirm entity with its list of confirm items, so one object carries
 * a confirm record together with its items. Lombok generates accessors, a no-argument constructor,
 * one taking only the list, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingConfirmLp;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SaleEbiddingConfirmLpVO extends SaleEbiddingConfirmLp {

    private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "预制选项", templateGroupI18Key = "i18n_field_URid_469b0f42", templateInclude = false)
	private List<EbiddingConfirmItemLp> confirmItemList = new ArrayList<>();

}
