/*
 * Bundles a contract template head with its template item rows. Lombok supplies the accessors, the
 * constructors and a toString that includes the parent's fields.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购合同模板表VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractTemplateHeadVO extends PurchaseContractTemplateHead {
	private static final long serialVersionUID = 1L;
	/**
	 * Validation cascades into every template item. A null or empty list passes.
	 */
	@Valid
	private List<PurchaseContractTemplateItem> purchaseContractTemplateItemList;

}
