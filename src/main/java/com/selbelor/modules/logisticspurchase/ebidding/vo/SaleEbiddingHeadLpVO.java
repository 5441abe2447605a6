/*
 * Extends the sale e-bidding head entity with the data shown alongside it: reply status, server
 * time, bidding lines, attachment demands and attachments, confirm records, quote history, section
 * files and enquiry lines. Bean Validation goes down through @Valid only into the bidding lines
 * and the confirm records, and each confirm record in turn checks its own items. Most lists start
 * empty, while the history, section file and enquiry lists stay null until set.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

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

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SaleEbiddingHeadLpVO extends SaleEbiddingHeadLp {

	private static final long serialVersionUID = 1L;

	//回复状态
	private String replyStatus;

	//服务器时间
	private Date serviceTime;

	/**
	 * 销售竞价行列表
	 */
	@Schema(description = "销售竞价行列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "销售竞价行列表", templateGroupI18Key = "i18n_alert_XlOuEAB_4443c096")
	private List<SaleEbiddingItemLp> saleEbiddingItemList = new ArrayList<>();

	/**
	 * 销售附件需求列表
	 */
	@Schema(description = "销售附件需求列表")
	private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<>();

	/**
	 * 销售附件列表
	 */
	@Schema(description = "采购附件列表")
	private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();

	/**
	 * 销售竞价确认项列表
	 */
	@Schema(description = "销售竞价确认项列表")
	@Valid
	@SrmObjGroupMsg(templateGroupName = "销售竞价确认项列表", templateGroupI18Key = "i18n_alert_XlOuRLdAB_7d2d0a8d", templateInclude = false)
	private List<SaleEbiddingConfirmLpVO> saleEbiddingConfirmList = new ArrayList<>();

	/**
	 * 销售报价历史数据
	 */
	@Schema(description = "报价历史数据")
	List<SaleEbiddingItemHisLp> purchaseEbiddingItemHis;

	/**
	 * Stays null until assigned, as does the enquiry list below.
	 */
	@Schema(description = "标段信息")
	private List<SubjectFileItem> subjectFileItemList;
	@Schema(description = "询价行信息-竞价单不保存路线相关信息")
	private List<SaleEnquiryItemLp> enquiryItemList;
}
