/*
 * Bundles a sale contract promise with its sale promise items, and validation reaches each item.
 * The group annotation on the list uses the same code, name and i18n key as the purchase promise
 * VO. The field keeps the name purchasePromiseItemList even though it holds sale items.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售合同-履约
 * @Title: SaleContractPromiseVO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleContractPromiseVO extends SaleContractPromise {
	private static final long serialVersionUID = 1L;

	/**
	 *履约行信息
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePromiseItemList",templateGroupName = "履约行信息",templateGroupI18Key = "i18n_field_IZcVH_519d8b79")
	private List<SalePromiseItem> purchasePromiseItemList;
}
