/*
 * Carries a purchase tender header with everything attached to it: current and original item rows,
 * invited suppliers, evaluation specialists, attachment demands and attachments, bidding
 * documents, and pricing rows with their ranking. Every list starts empty under the no-argument
 * constructor, while the all-argument constructor stores whatever lists it is given, null
 * included. Lombok's toString also prints the inherited header fields.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购招标主表VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseTenderHeadVO extends PurchaseTenderHead {
	
	private static final long serialVersionUID = 1L;

	/** 原始的招标行项目列表 */
    private List<PurchaseTenderItem> initItemList = new ArrayList<>();
	
	//采购招标子表
	private List<PurchaseTenderItem> purchaseTenderItemList = new ArrayList<>();
	
	//拟邀请供应商表
	private List<TenderSupplier> tenderSupplierList = new ArrayList<>();

 	/**
 	 * Only this list is marked for cascaded bean validation, so each specialist's own constraints
 	 * are checked when the VO is validated; the other lists are not descended into.
 	 */
 	@Valid
 	@SrmObjGroupMsg(templateGroupI18Key="i18n_title_evaluationExpert", templateGroupName="评标专家")
	private List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = new ArrayList<>();

	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

	@ApiModelProperty(value = "招标文件", position = 2)
	private List<PurchaseAttachmentDTO> biddingAttachmentList = new ArrayList<>();
	@ApiModelProperty(value = "定价标的信息", position = 2)
    List<QuoteItemVO> biddingQuoteItemList = new ArrayList<>();
	/**
	 * Uses the same QuoteItemVO type as the pricing list above, whose sort and compositeScore
	 * fields carry the ranking.
	 */
	@ApiModelProperty(value = "定价排名信息", position = 2)
	private List<QuoteItemVO> biddingQuoteItemSortList = new ArrayList<>();
}
