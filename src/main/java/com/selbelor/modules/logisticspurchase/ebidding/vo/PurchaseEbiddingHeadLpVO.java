/*
 * Bundles an e-bidding head entity with all of its child collections, so one object can carry the
 * whole document as a request or response body. Most lists start empty, so callers can add to them
 * without a null check. subjectFileItemList and enquiryItemList have no initialiser and stay null
 * until they are set. Lists marked @Valid have each element validated when bean validation
 * cascades into this object, and @SrmObjGroupMsg tags those lists with a template group name and
 * i18n key. saleHeadList is declared without a modifier, but Lombok still generates public
 * accessors for it.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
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
 * 询价竞价单头VO(LogisticsPurchase)
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEbiddingHeadLpVO extends PurchaseEbiddingHeadLp {
	/**
	 * Holding this fixed keeps serialized instances compatible across field changes, so change it
	 * only when a change must break compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * WRITE_ONLY lets Jackson read this flag from incoming JSON but leaves it out of serialized
	 * responses.
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String startPriceFlag;
	/**
	 * Like startPriceFlag, this is accepted on input and never written to output JSON.
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String regretFlag;

	/**
	 * Unlike the two flags above, this has no Jackson access restriction, so it is serialized in
	 * both directions.
	 */
	private Date serviceTime;


	/**
	 * 采购竞价行
	 */
	@Schema(description = "采购竞价行列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "竞价行信息", templateGroupI18Key = "i18n_title_ebiddingBankInfo")
	private List<PurchaseEbiddingItemLp> purchaseEbiddingItemList = new ArrayList<>();

	/**
	 * 采购报价历史行
	 */
	@Schema(description = "采购报价历史行列表")
	@Valid
	private List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHisList = new ArrayList<>();

	/**
	 * 采购竞价供应商入参
	 */
	@Schema(description = "采购竞价供应商入参列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "供应商信息", templateGroupI18Key = "i18n_title_supplierInfo")
	private List<PurchaseEbiddingSupplierLp> purchaseEbiddingSupplierList = new ArrayList<>();

	/**
	 * 采购竞价附件需求
	 */
	@Schema(description = "采购竞价附件需求列表")
	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();

	/**
	 * 采购竞价附件
	 */
	@Schema(description = "采购竞价附件列表")
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

	/**
	 * 采购竞价供应商出参
	 */
	@Schema(description = "采购竞价供应商出参列表")
	private List<PurchaseEbiddingSupplierLpVO> purchaseEbiddingSupplierQuoteList = new ArrayList<>();

	/**
	 * 授标意见
	 */
	@Schema(description = "授标意见列表")
	private List<PurchaseAwardOpinionLp> purchaseAwardOpinionList = new ArrayList<>();

	/**
	 * 拍卖报价确认项
	 */
	@Schema(description = "采购竞价确认项列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "采购竞价确认项列表", templateGroupI18Key = "i18n_field_RLd_1d59643")
	private List<PurchaseEbiddingConfirmLpVO> purchaseEbiddingConfirmList = new ArrayList<>();

	/**
	 * 公开寻源公告行
	 */
	@Schema(description = "公开寻源公告行列表")
	private List<PurchaseEbiddingItemLp> initItemList = new ArrayList<>();

	/**
	 * 供应商竞价头
	 */
	@Schema(description = "供应商竞价头列表")
	List<SaleEbiddingHeadLp> saleHeadList = new ArrayList<>();

	/**
	 * 标段行
	 */
	@Schema(description = "标段信息")
	private List<SubjectFileItem> subjectFileItemList;

	/**
	 * 询价行
	 */
	@Schema(description = "询价行信息-竞价单不保存路线相关信息")
	private List<PurchaseEnquiryItemLp> enquiryItemList;
}
