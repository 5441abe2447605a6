/*
 * Bundles a price evaluation head with its child rows, so the head and its material, base
 * material, procedure price, classification and attachment lists move as one object. Lombok
 * generates the accessors, a toString that also prints the inherited head fields, and a
 * constructor over the five lists. Each list carries @Valid, so validating this object also checks
 * every element. The lists start out null, and cascading validation skips a null list.
 */
package com.selbelor.modules.priceEvaluationManagement.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 价格评估单表头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchasePriceEvaluationManageHeadVO extends PurchasePriceEvaluationManageHead {
	/**
	 * Being static, this field is left out of the all-args constructor. Its parameters are the
	 * five lists in declaration order, so moving a field below changes that constructor's
	 * signature.
	 */
	private static final long serialVersionUID = 1L;


	
	/**物料信息子表*/
	@Valid
	private List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList;
	/**基准物料信息子表*/
	@Valid
	private List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList;
	/**加工基准价格表格子表*/
	@Valid
	private List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList;
	/**分类信息子表*/
	@Valid
	private List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList;
	/**附件信息子表*/
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
