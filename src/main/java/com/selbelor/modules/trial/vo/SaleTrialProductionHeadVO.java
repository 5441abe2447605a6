/*
 * Sale-side counterpart of the purchase head VO, joining a sale trial-production head with its
 * item lines and sale attachments, with no conclusion record.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 销售试制单
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleTrialProductionHeadVO extends SaleTrialProductionHead {

	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa")
	private List<SaleTrialProductionItem> purchaseTrialProductionItemList;
	private List<SaleAttachmentDTO> saleAttachmentList;
	

	
}
