/*
 * Bundles a purchase price evaluation standard head with six child lists: evaluation items,
 * procedure prices, classifications, attachments, supplier standards and supplier option
 * standards. Lombok generates the accessors, a toString that includes the inherited head fields,
 * and an all-args constructor over those lists. Every list is marked @Valid, so one validation of
 * this object reaches each row. Lists left null are skipped by that cascade rather than rejected.
 */
package com.selbelor.modules.priceEvaluationManagement.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购价格评估标准表头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePriceEvaluationStandardHeadVO extends PurchasePriceEvaluationStandardHead {
	/**
	 * Static, so it is left out of the generated constructor. Its six parameters follow field
	 * order; for example, purchaseAttachmentList is the fourth argument, and reordering the
	 * declarations below shifts every caller.
	 */
	private static final long serialVersionUID = 1L;

	/**价格评估表子表*/
	@Valid
	private List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList;
	/**加工基准价格表子表*/
	@Valid
	private List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList;
	/**价格评估管理分类子表*/
	@Valid
	private List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList;

	/**附件信息子表*/
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;

	/**供应商评估标准表子表*/
	@Valid
	private List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList;

	/**供应商评估选项评估标准表子表*/
	@Valid
	private List<PurchaseSupplierOptionEvaluationStander> purchaseSupplierOptionEvaluationStanderList;

}
