/*
 * Extends the sale bidding head with bid item rows, demand attachments, sale attachments, supplier
 * reply rows, a reply status and a supplier name. Item and supplier lists cascade validation, with
 * element errors grouped under named message templates. Neither attachment list is validated.
 * After no-arg construction, callers can add to or iterate any list without a null check.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Sale-side bidding head; its lists start empty rather than null.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleBiddingHeadVO extends SaleBiddingHead {
	
	/**
	 * The all-args constructor sets the six instance fields in declaration order, so it can pass
	 * null and replace the empty-list defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 销售竞标行
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "招标行信息",templateGroupI18Key ="i18n_title_biddingBankInfo" )
	private List<SaleBiddingItem> purchaseBiddingItemList = new ArrayList<>();
	
	/**
	 * 销售需求附件
	 */
	private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<>();
	
	/**
	 * 销售附件
	 */
	private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
	
	/**
	 * 应标信息
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupName = "应标信息",templateGroupI18Key ="i18n_title_shouldInformation" )
	private List<BiddingSupplier> biddingSupplierList = new ArrayList<>();

	/**
	 * 应标状态
	 */
	@Schema(description = "应标状态")
	private String replyStatus;
	
	/**
	 * Plain field with no validation or schema description.
	 */
	private String supplierName;
	
}
