/*
 * Carries an enquiry head together with its item, supplier, attachment, packaged item, award
 * opinion and subject file lists, plus pricing flags, so one request or response holds the whole
 * document. Most lists are marked @Valid, so validating the head cascades into their elements; the
 * supplier and subject file lists are not checked this way. Fields marked write-only are read from
 * incoming JSON by Jackson but left out of outgoing JSON.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-args constructor covers only the fields declared here, in order, and its arguments
 * replace the defaults, so nulls stay null; subjectFileItemList has no default and starts null
 * even with the no-args constructor.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEnquiryHeadLpVO extends PurchaseEnquiryHeadLp {

	/**
	 * A fixed id stops Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 不定价标识
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String regretFlag;
	/**
	 * 不定价原因
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String regretWay;
	/**
	 * 重新定价标识
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String reQuoteWay;
	/**
	 * 打包详情
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private Boolean packageOpt = false;

	/**
	 * 行项次列表一样是为了和报价保持一致
	 */
	@Valid
	private List<com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemVO> purchaseEnquiryItemVOList = new ArrayList<>();
	/**
	 * 行项次列表
	 */
	@Valid
	@SrmObjGroupMsg(templateGroupI18Key = "i18n_title_RFQLineInformation", templateGroupName = "询价行信息")
	private List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = new ArrayList<>();
	/**
	 * 供应商
	 */
	private List<EnquirySupplierListLp> enquirySupplierListList = new ArrayList<>();
	/**
	 * 采购询价附件列表
	 */
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
	/**
	 * 采购询价打包项次
	 */
	@Valid
	private List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();

	/**
	 * 采购询价要求附件
	 */
	@Valid
	private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();

	/**
	 * 采购询价-趋势分析-成交意见
	 */
	@Valid
	private List<PurchaseAwardOpinionLp> purchaseAwardOpinionList = new ArrayList<>();

	/**
	 * 询价单-发布页面-主题文件批量工具
	 */
	private List<SubjectFileItem> subjectFileItemList;
}
