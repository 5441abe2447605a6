/*
 * Extends the bidding head entity with its child collections, so a whole bidding document can be
 * received and returned as one object. The item, supplier and confirm lists are checked element by
 * element through @Valid. Two flags are read from input but left out of output. Most lists start
 * empty rather than null.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购竞价单头VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEbiddingHeadVO  extends PurchaseEbiddingHead {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Jackson reads this flag from incoming JSON but never writes it out, so clients can send it
	 * yet never see it in a response.
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String startPriceFlag;

	/**
	 * Same write-only rule as startPriceFlag: accepted on input, omitted when the VO is
	 * serialized.
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String regretFlag;

	//服务时间
	private Date serviceTime;

	@Schema(description = "采购竞价行列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "竞价行信息", templateGroupI18Key = "i18n_title_ebiddingBankInfo")
	private List<PurchaseEbiddingItem> purchaseEbiddingItemList = new ArrayList<PurchaseEbiddingItem>();
	/**
	 * Items here are validated like the live item list, but the list carries no group annotation.
	 */
	@Schema(description = "采购报价历史行列表")
	@Valid
	private List<PurchaseEbiddingItemHis> purchaseEbiddingItemHisList = new ArrayList<PurchaseEbiddingItemHis>();
	@Schema(description = "采购竞价供应商入参列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "供应商信息", templateGroupI18Key = "i18n_title_supplierInfo")
	private List<PurchaseEbiddingSupplier> purchaseEbiddingSupplierList = new ArrayList<PurchaseEbiddingSupplier>();
	@Schema(description = "采购竞价附件需求列表")
	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<PurchaseAttachmentDemandDTO>();
	@Schema(description = "采购竞价附件列表")
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<PurchaseAttachmentDTO>();
	/**
	 * Kept apart from the supplier input list above; it is neither validated nor grouped.
	 */
	@Schema(description = "采购竞价供应商出参列表")
	private List<PurchaseEbiddingSupplierVO> purchaseEbiddingSupplierQuoteList = new ArrayList<PurchaseEbiddingSupplierVO>();
	@Schema(description = "授标意见列表")
	private List<PurchaseAwardOpinion> purchaseAwardOpinionList = new ArrayList<PurchaseAwardOpinion>();
	@Schema(description = "采购竞价确认项列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "采购竞价确认项列表", templateGroupI18Key = "i18n_field_RLd_1d59643")
	private List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList = new ArrayList<PurchaseEbiddingConfirmVO>();
	@Schema(description = "公开寻源公告行列表")
	private List<PurchaseEbiddingItem> initItemList = new ArrayList<>();

	@Schema(description = "供应商竞价头列表")
	List<SaleEbiddingHead> saleHeadList = new ArrayList<>();

	/**
	 * Unlike the other lists it has no initializer, so it stays null until set and must be checked
	 * before iterating.
	 */
	@Schema(description = "围标探测查询记录结果")
	List<ProbeResult> probeResultList;

}
