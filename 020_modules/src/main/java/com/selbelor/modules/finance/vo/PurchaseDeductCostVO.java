/*
 * Bundles the deduction header with its deduction lines and attachments, in the same shape as the
 * additional-cost VO.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 扣款
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseDeductCostVO extends PurchaseDeductCost {
	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "扣款行信息", templateGroupI18Key = "i18n_field_VVcVH_9d3c0edf")
	private List<PurchaseDeductCostItem> deductCostItemList;

	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
