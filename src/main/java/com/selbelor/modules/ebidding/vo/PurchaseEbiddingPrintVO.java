/*
 * Bundles a bidding head with its items, suppliers, attachments, award opinions, confirm items and
 * qualification review, plus free-text pricing and result notes, as one object for printing. The
 * lists start empty rather than null. None of them carries @Valid, so binding this VO triggers no
 * cascaded validation. The supplier count is a primitive int, so it reads 0 when never set.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购竞价打印VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEbiddingPrintVO  extends PurchaseEbiddingHead {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the same kinds of child lists as the head VO, without its validation or group
	 * annotations.
	 */
	@Schema(description = "采购竞价行列表")
	private List<PurchaseEbiddingItem> purchaseEbiddingItemList = new ArrayList<PurchaseEbiddingItem>();
	@Schema(description = "采购竞价供应商入参列表")
	private List<PurchaseEbiddingSupplier> purchaseEbiddingSupplierList = new ArrayList<PurchaseEbiddingSupplier>();
	@Schema(description = "采购竞价附件需求列表")
	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<PurchaseAttachmentDemandDTO>();
	@Schema(description = "采购竞价附件列表")
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<PurchaseAttachmentDTO>();
	@Schema(description = "授标意见列表")
	private List<PurchaseAwardOpinion> purchaseAwardOpinionList = new ArrayList<PurchaseAwardOpinion>();
	@Schema(description = "采购竞价确认项列表")
	private List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList = new ArrayList<PurchaseEbiddingConfirmVO>();
	/**
	 * Has no initializer, so it is null when no qualification review has been attached.
	 */
	private PurchaseQualificationReview purchaseQualificationReview;

	//计价说明
	private String pricingInstructions;

	//计价人
	private String pricingPeople;

	//结果意见
	private String resultOpinion;

	//结果意见人员
	private String resultOpinionPeople;
	//竞价中供应商家数
	private int supplierCounts;

}
