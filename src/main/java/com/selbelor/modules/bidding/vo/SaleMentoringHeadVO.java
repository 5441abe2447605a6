/*
 * Extends the sale-side mentoring head with its item rows and sale attachment DTOs. Unlike the
 * purchase-side head, it has no single-item field.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;

import javax.validation.Valid;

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
public class SaleMentoringHeadVO extends SaleMentoringHead {
	
	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName = "答疑记录",templateGroupI18Key ="i18n_field_fItH_39da7322" )
	private List<SaleMentoringItem> purchaseMentoringItemList;

	private List<SaleAttachmentDTO> attachments;
	
}
