/*
 * Attaches the promise line items to a contract promise record so that both can be bound and
 * validated together. Lombok supplies the accessors, the constructors and a toString that includes
 * the parent's fields.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购合同履约VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractPromiseVO extends PurchaseContractPromise {
	private static final long serialVersionUID = 1L;

	/**
	 * Validation cascades into each line. The grouping annotation labels the list with a group
	 * code, a display name and an i18n key.
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "purchasePromiseItemList", templateGroupName = "履约行信息", templateGroupI18Key = "i18n_field_IZcVH_519d8b79")
	private List<PurchasePromiseItem> purchasePromiseItemList;

}
