/*
 * Pairs a historical contract template head with its historical item rows, so they travel as one
 * object.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;

import java.util.List;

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
public class PurchaseContractTemplateHeadHisVO extends PurchaseContractTemplateHeadHis {
	private static final long serialVersionUID = 1L;

	private List<PurchaseContractTemplateItemHis>       purchaseContractTemplateItemHisList;
}
