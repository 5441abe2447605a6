/*
 * Pairs a contract template head history record with its template item history rows. No validation
 * annotations are present. Lombok supplies the accessors, both constructors and a toString that
 * includes the parent's fields.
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

/**
 * @Description: 采购合同模板历史VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractTemplateHeadHisVO extends PurchaseContractTemplateHeadHis {
	private static final long serialVersionUID = 1L;

	private List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList;

}
