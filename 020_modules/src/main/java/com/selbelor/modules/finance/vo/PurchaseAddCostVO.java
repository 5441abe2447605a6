/*
 * Bundles the additional-cost header with its cost lines and attachments, and Lombok adds
 * accessors plus a constructor over only these two fields.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 附加费用
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseAddCostVO extends PurchaseAddCost {
	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "附加费用行信息", templateGroupI18Key = "i18n_field_BuujcVH_efaab92f")
	List<PurchaseAddCostItem> addCostItemList = new ArrayList<>();

	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
	
}
