/*
 * Groups a sale price evaluation standard head with its six child lists, using the same Lombok
 * accessors, toString and constructors as the purchase standard. No list carries @Valid, so
 * validating this object checks only the head's own constraints and never the rows. Most field
 * names start with "purchase" even though their elements are sale entities. The generated
 * accessors follow those names, so getPurchasePriceEvaluationItemList returns
 * SalePriceEvaluationItem rows.
 */
package com.selbelor.modules.priceEvaluationManagement.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售价格评估标准表头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SalePriceEvaluationStandardHeadVO extends SalePriceEvaluationStandardHead {
	/**
	 * Static, so it is left out of the all-args constructor. Here saleAttachmentList is the sixth
	 * and last constructor argument, while the purchase standard puts its attachment list fourth.
	 */
	private static final long serialVersionUID = 1L;

	/**价格评估表子表*/
	private List<SalePriceEvaluationItem> purchasePriceEvaluationItemList;
	/**加工基准价格表子表*/
	private List<SaleProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList;
	/**价格评估管理分类子表*/
	private List<SaleManagementClassifyItem> purchaseManagementClassifyItemList;

	/**供应商评估标准表子表*/
	private List<SaleSupplierEvaluationStander> purchaseSupplierEvaluationStanderList;

	/**供应商评估选项评估标准表子表*/
	private List<SaleSupplierOptionEvaluationStander> purchaseSupplierOptionEvaluationStanderList;


	/**附件信息子表*/
	private List<SaleAttachmentDTO> saleAttachmentList;

}
