/*
 * Pairs a contract template head with its template items, so they travel as one object.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseContractTemplateHeadVO extends PurchaseContractTemplateHead {
	private static final long serialVersionUID = 1L;

	@Valid
	private List<PurchaseContractTemplateItem> purchaseContractTemplateItemList;

}
