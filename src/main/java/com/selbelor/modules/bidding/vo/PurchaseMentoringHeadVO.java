/*
 * Adds item rows, attachment DTOs and one separate single item to the purchase-side mentoring
 * head. A head and its details then travel in one object, and toString includes the inherited
 * fields.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;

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
public class PurchaseMentoringHeadVO extends PurchaseMentoringHead {
	
	private static final long serialVersionUID = 1L;
	
	@Valid
	@SrmObjGroupMsg(templateGroupName = "答疑",templateGroupI18Key ="i18n_menu_fI_f64bd" )
	private List<PurchaseMentoringItem> purchaseMentoringItemList;

	private List<PurchaseAttachmentDTO> attachments;
	
	//单个答疑回复明细
	private PurchaseMentoringItem purchaseMentoringItem;
	
	
}
