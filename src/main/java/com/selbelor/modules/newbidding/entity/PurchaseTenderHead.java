/*
 * Maps one row of purchase_tender_head onto a MyBatis-Plus entity that is also the
 * Swagger-described API model, holding codes, approval states, dates, amounts and generic text
 * columns for a tender header. Each persisted field names its column through @TableField, while
 * participateQuantity is marked exist = false and lives only in memory. Lombok's @Data supplies
 * the getters, and the hand-written setters return this so calls chain, as in new
 * PurchaseTenderHead().setBiddingNumber(a).setBiddingTitle(b). Date fields pair @JsonFormat with
 * @DateTimeFormat in GMT+8 so JSON bodies and form or query binding read the same text. Equality,
 * hashCode and toString cover only fields declared here, not those inherited from BaseHeadEntity.
 */
package com.selbelor.modules.newbidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_head
 */
@Data
@TableName("purchase_tender_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@ApiModel(value="purchase_tender_head对象", description="寻源管理")
public class PurchaseTenderHead extends BaseHeadEntity {

	/**
	 * Keep this at 1L so instances serialized earlier still deserialize; changing it makes the
	 * stored or cached forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**参与数量*/
	@TableField(exist = false)
    private Integer participateQuantity;
	/**招标单号*/
	@TableField(value = "bidding_number")
	@SrmLength(max=50)
	@ApiModelProperty(value = "招标单号",position = 2)
	private String biddingNumber;
	/**招标主题*/
	@TableField(value = "bidding_title")
	@SrmLength(max=200)
	@ApiModelProperty(value = "招标主题",position = 3)
	private String biddingTitle;
	/**寻源类型*/
	@TableField(value = "tender_type")
	@SrmLength(max=2)
	@ApiModelProperty(value = "寻源类型",position = 4)
	@Dict(dicCode = "srmTenderType")
	private String tenderType;
	/**业务账号*/
	@TableField(value = "bus_account")
	@SrmLength(max=50)
	@ApiModelProperty(value = "业务账号",position = 5)
	private String busAccount;
	/**模板名称*/
	@TableField(value = "template_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "模板名称",position = 6)
	private String templateName;
	/**模板账号*/
	@TableField(value = "template_account")
	@SrmLength(max=50)
	@ApiModelProperty(value = "模板账号",position = 7)
	private String templateAccount;
	/**模板编码*/
	@TableField(value = "template_number")
	@SrmLength(max=100)
	@ApiModelProperty(value = "模板编码",position = 8)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 9)
	private Integer templateVersion;
	/**项目名称*/
	@TableField(value = "project_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "项目名称",position = 10)
	private String projectName;
	/**项目编号*/
	@TableField(value = "project_number")
	@SrmLength(max=100)
	@ApiModelProperty(value = "项目编号",position = 11)
	private String projectNumber;

	/**方案审批状态*/
	@TableField(value = "publish_audit_status")
	@SrmLength(max=2)
	@ApiModelProperty(value = "方案审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 12)
	private String publishAuditStatus;

	/**方案审批策略*/
	@TableField(value = "is_publish_audit")
	@SrmLength(max=1)
	@ApiModelProperty(value = "方案审批策略：0:否、1：是",position = 13)
	@Dict(dicCode = "yn")
	private String publishAudit;

	/**审批流程编号*/
	@TableField(value = "publish_flow_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "审批流程编号", position = 14)
	private String publishFlowId;


	/**是否需要应标*/
	@TableField(value = "is_need_echo")
	@SrmLength(max=1)
	@ApiModelProperty(value = "是否需要应标",position = 15)
	@Dict(dicCode = "yn")
	private String needEcho;
	/**定价审批策略*/
	@TableField(value = "is_result_audit")
	@SrmLength(max=1)
	@ApiModelProperty(value = "定价审批策略：0:否、1：是",position = 16)
	@Dict(dicCode = "yn")
	private String resultAudit;
	/**招标类型*/
	@TableField(value = "bidding_type")
	@SrmLength(max=2)
	@ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标",position = 17)
	@Dict(dicCode = "srmBiddingType")
	private String biddingType;
	/**供应商税率*/
	@TableField(value = "is_supplier_tax_rate")
	@SrmLength(max=1)
	@ApiModelProperty(value = "供应商税率：0:否、1：是",position = 18)
	@Dict(dicCode = "yn")
	private String supplierTaxRate;
	/**供应商范围*/
	@TableField(value = "supplier_scope")
	@SrmLength(max=100)
	@Dict(dicCode = "srmSupplierScope")
	@ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商",position = 19)
	private String supplierScope;
	/**公开范围*/
	@TableField(value = "public_scope")
	@SrmLength(max=100)
	@ApiModelProperty(value = "公开范围：1：SRM门户、2：示例平台、3：不公开",position = 20)
	private String publicScope;
	/**中标通知*/
	@TableField(value = "result_notice")
	@SrmLength(max=100)
	@Dict(dicCode = "srmPricingNotice")
	@ApiModelProperty(value = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知",position = 21)
	private String resultNotice;
	/**定标方式*/
	@TableField(value = "confirm_bid_way")
	@SrmLength(max=2)
	@ApiModelProperty(value = "定标方式：0：价格决标、1：综合决标",position = 22)
	@Dict(dicCode = "confirmBidWay")
	private String confirmBidWay;
	/**业务分组*/
	@TableField(value = "business_group")
	@SrmLength(max=2)
	@ApiModelProperty(value = "业务分组：0：物料品类、1：物料编码",position = 23)
	@Dict(dicCode = "businessGroup")
	private String businessGroup;
	/**发布状态*/
	@TableField(value = "publish_status")
	@SrmLength(max=4)
	@ApiModelProperty(value = "发布状态",position = 24)
	@Dict(dicCode = "srmSendStatus")
	private String publishStatus;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间",position = 25)
	private Date publishTime;
	/**发布人*/
	@TableField(value = "publish_user")
	@SrmLength(max=100)
	@ApiModelProperty(value = "发布人",position = 26)
	private String publishUser;
	/**招标单状态*/
	@TableField(value = "bidding_status")
	@SrmLength(max=2)
	@ApiModelProperty(value = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标", position = 27)
	@Dict(dicCode = "srmTenderStatus")
	private String biddingStatus;
	/**审批状态*/
	@TableField(value = "audit_status")
	@SrmLength(max=100)
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 28)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "审批流程编号", position = 29)
	private String flowId;
	/**工艺项*/
	@TableField(value = "technology")
	@SrmLength(max=50)
	@ApiModelProperty(value = "工艺项", position = 30)
	private String technology;
	/**结果审批状态*/
	@TableField(value = "result_audit_status")
	@SrmLength(max=100)
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 31)
	@Dict(dicCode = "srmAuditStatus")
	private String resultAuditStatus;
	/**整改状态*/
	@TableField(value = "adjust_supplier_status")
	@SrmLength(max=100)
	@ApiModelProperty(value = "整改状态", position = 32)
	private String adjustSupplierStatus;
	/**结果审批流程id*/
	@TableField(value = "result_flow_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "结果审批流程id", position = 33)
	private String resultFlowId;

	/**结果审批状态*/
	@TableField(value = "qualification_review_audit_status")
	@SrmLength(max=100)
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 34)
	private String qualificationReviewAuditStatus;

	/**报价项*/
	@TableField(value = "quote_type")
	@SrmLength(max=100)
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 35)
	@Dict(dicCode = "srmQuoteType")
	private String quoteType;
	/**报价项*/
	@TableField(value = "package_quote_type")
	@SrmLength(max=100)
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 36)
	private String packageQuoteType;
	/**保证金*/
	@TableField(value = "security_cost")
	@ApiModelProperty(value = "保证金", position = 37)
	private BigDecimal securityCost;
	/**标书费用*/
	@TableField(value = "biding_doc_cost")
	@ApiModelProperty(value = "标书费用", position = 38)
	private BigDecimal bidingDocCost;
	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "价格生效日期", position = 39)
	private Date effectiveDate;
	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "价格失效日期", position = 40)
	private Date expiryDate;
	/**联动生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_linkage_date")
	@ApiModelProperty(value = "联动生效日期", position = 41)
	private Date effectiveLinkageDate;
	/**联动失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_linkage_date")
	@ApiModelProperty(value = "联动失效日期", position = 42)
	private Date expiryLinkageDate;
	/**联动执行日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "linkage_execute_date")
	@ApiModelProperty(value = "联动执行日期", position = 43)
	private Date linkageExecuteDate;
	/**联动频率*/
	@TableField(value = "linkage_frequency")
	@SrmLength(max=100)
	@ApiModelProperty(value = "联动频率", position = 44)
	private String linkageFrequency;
	/**币别*/
	@TableField(value = "currency")
	@SrmLength(max=100)
	@ApiModelProperty(value = "币别", position = 45)
	private String currency;
	/**税码*/
	@TableField(value = "tax_code")
	@SrmLength(max=100)
	@ApiModelProperty(value = "税码", position = 46)
	private String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@SrmLength(max=100)
	@ApiModelProperty(value = "税率", position = 47)
	private String taxRate;
	
	/** 公司代码 */
	@TableField(value = "company")
	@SrmLength(max=100)
	@ApiModelProperty(value = "公司代码", position = 48)
	private String company;
	
	/** 公司名称 */
	@TableField(value = "company_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "公司名称", position = 49)
	private String companyName;
	
	/** 合同公司代码 */
	@TableField(value = "contact_company")
	@SrmLength(max=100)
	@ApiModelProperty(value = "合同公司代码", position = 50)
	private String contactCompany;
	
	/** 合同公司名称 */
	@TableField(value = "contact_company_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "合同公司名称", position = 51)
	private String contactCompanyName;
	
	/** 本位币 */
	@TableField(value = "local_currency")
	@SrmLength(max=100)
	@ApiModelProperty(value = "本位币", position = 52)
	private String localCurrency;
	/**价格表生成方式*/
	@TableField(value = "price_create_way")
	@SrmLength(max=100)
	@ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成", position = 53)
	@Dict(dicCode = "srmPriceCreateWay")
	private String priceCreateWay;
	/**配额协议*/
	@TableField(value = "quota_create_way")
	@SrmLength(max=100)
	@ApiModelProperty(value = "配额协议：1：自动生成、2：手工生成、3：不生成", position = 54)
	@Dict(dicCode = "quotaCreateWay")
	private String quotaCreateWay;
	/**寻源品类*/
	@TableField(value = "bidding_category")
	@SrmLength(max=100)
	@ApiModelProperty(value = "寻源品类", position = 55)
	private String biddingCategory;
	/**技术占比*/
	@TableField(value = "technology_ratio")
	@ApiModelProperty(value = "技术占比", position = 56)
	private BigDecimal technologyRatio;

	/**
	 * The win amount is a BigDecimal mapped to win_amount and, unlike most String fields around
	 * it, carries no SrmLength check, so null, zero and negative amounts are all stored as given.
	 */
	@ApiModelProperty(value = "中标金额", position = 6)
	@TableField(value = "win_amount")
	private BigDecimal winAmount;
	/**商务占比*/
	@TableField(value = "business_ratio")
	@ApiModelProperty(value = "商务占比", position = 57)
	private BigDecimal businessRatio;
	/**技术合格分*/
	@TableField(value = "technology_pass")
	@ApiModelProperty(value = "技术合格分", position = 58)
	private BigDecimal technologyPass;
	/**需方负责人*/
	@TableField(value = "purchase_principal")
	@SrmLength(max=100)
	@ApiModelProperty(value = "需方负责人", position = 59)
	private String purchasePrincipal;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@SrmLength(max=100)
	@ApiModelProperty(value = "采购组织", position = 60)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "采购组织名称", position = 61)
	private String purchaseOrgName;
	/**采购组*/
	@TableField(value = "purchase_group")
	@SrmLength(max=100)
	@ApiModelProperty(value = "采购组", position = 62)
	private String purchaseGroup;
	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@SrmLength(max=100)
	@ApiModelProperty(value = "采购组名称", position = 63)
	private String purchaseGroupName;
	/**汇率*/
	@TableField(value = "exchange_rate")
	@SrmLength(max=100)
	@ApiModelProperty(value = "汇率", position = 64)
	private String exchangeRate;
	/**联系电话*/
	@TableField(value = "contact_number")
	@SrmLength(max=100)
	@ApiModelProperty(value = "联系电话", position = 65)
	private String contactNumber;
	/**电子邮件*/
	@TableField(value = "email")
	@SrmLength(max=100)
	@ApiModelProperty(value = "电子邮件", position = 66)
	private String email;
	/**传真*/
	@TableField(value = "fax")
	@SrmLength(max=100)
	@ApiModelProperty(value = "传真", position = 67)
	private String fax;
	/**联系地址*/
	@TableField(value = "contact_addr")
	@SrmLength(max=100)
	@ApiModelProperty(value = "联系地址", position = 68)
	private String contactAddr;
	/**报名开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_begin_time")
	@ApiModelProperty(value = "报名开始时间", position = 69)
	private Date applyBeginTime;
	/**报名截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_end_time")
	@ApiModelProperty(value = "报名截止时间", position = 70)
	private Date applyEndTime;
	/**当前轮次*/
	@TableField(value = "current_round")
	@ApiModelProperty(value = "当前轮次", position = 71)
	private Integer currentRound;
	/**开标预警提前分钟*/
	@TableField(value = "open_bid_alert_minute")
	@ApiModelProperty(value = "开标预警提前分钟", position = 72)
	private Integer openBidAlertMinute;
	/**公告状态*/
	@TableField(value = "notice_status")
	@SrmLength(max=100)
	@ApiModelProperty(value = "公告状态：0：待发布，1，已发布，2，已撤回", position = 73)
	private String noticeStatus;
	/**开标确认状态*/
	@TableField(value = "open_bid_confirm")
	@SrmLength(max=100)
	@ApiModelProperty(value = "开标确认状态", position = 74)
	private String openBidConfirm;
	/**开技术标说明*/
	@TableField(value = "open_bid_technology_desc")
	@ApiModelProperty(value = "开技术标说明", position = 75)
	private String openBidTechnologyDesc;
	/**开技术标附件*/
	@TableField(value = "open_bid_technology_attachment")
	@ApiModelProperty(value = "开技术标附件", position = 76)
	private String openBidTechnologyAttachment;
	/**开商务标说明*/
	@TableField(value = "open_bid_business_desc")
	@ApiModelProperty(value = "开商务标说明", position = 77)
	private String openBidBusinessDesc;
	/**开商务标附件*/
	@TableField(value = "open_bid_business_attachment")
	@ApiModelProperty(value = "开商务标附件", position = 78)
	private String openBidBusinessAttachment;
	/**流标说明*/
	@TableField(value = "failure_bid_desc")
	@SrmLength(max=100)
	@ApiModelProperty(value = "流标说明", position = 79)
	private String failureBidDesc;
	/**流标附件*/
	@TableField(value = "failure_bid_attachment")
	@SrmLength(max=100)
	@ApiModelProperty(value = "流标附件", position = 80)
	private String failureBidAttachment;
	/**废标说明*/
	@TableField(value = "cancel_bid_desc")
	@SrmLength(max=100)
	@ApiModelProperty(value = "废标说明", position = 81)
	private String cancelBidDesc;
	/**废标附件*/
	@TableField(value = "cancel_bid_attachment")
	@SrmLength(max=100)
	@ApiModelProperty(value = "废标附件", position = 82)
	private String cancelBidAttachment;
	/**定标说明*/
	@TableField(value = "confirm_bid_desc")
	@SrmLength(max=100)
	@ApiModelProperty(value = "定标说明", position = 83)
	private String confirmBidDesc;
	/**定标附件*/
	@TableField(value = "confirm_bid_attachment")
	@SrmLength(max=100)
	@ApiModelProperty(value = "定标附件", position = 84)
	private String confirmBidAttachment;
	/**公告发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "notice_publish_time")
	@ApiModelProperty(value = "公告发布时间", position = 85)
	private Date noticePublishTime;
	/**计划开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "plan_open_bid_time")
	@ApiModelProperty(value = "计划开标时间", position = 86)
	private Date planOpenBidTime;
	/**实际开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "reality_open_bid_time")
	@ApiModelProperty(value = "实际开标时间", position = 87)
	private Date realityOpenBidTime;
	/**公告文件*/
	@TableField(value = "notice_attachment")
	@SrmLength(max=65535)
	@ApiModelProperty(value = "公告文件", position = 88)
	private String noticeAttachment;
	/**邀请函*/
	@TableField(value = "invite_attachment")
	@SrmLength(max=100)
	@ApiModelProperty(value = "邀请函", position = 89)
	private String inviteAttachment;
	/**技术交流报告*/
	@TableField(value = "technology_report")
	@SrmLength(max=100)
	@ApiModelProperty(value = "技术交流报告", position = 90)
	private String technologyReport;
	/**工厂*/
	@TableField(value = "factory")
	@SrmLength(max=100)
	@ApiModelProperty(value = "工厂", position = 91)
	private String factory;
	/**申请人*/
	@TableField(value = "applicant")
	@SrmLength(max=10)
	@ApiModelProperty(value = "申请人", position = 92)
	private String applicant;
	/**申请人ID*/
	@TableField(value = "applicant_id")
	@SrmLength(max=100)
	@ApiModelProperty(value = "申请人ID", position = 93)
	private String applicantId;
	/**物料类别*/
	@TableField(value = "materiel_type")
	@SrmLength(max=100)
	@ApiModelProperty(value = "物料类别", position = 94)
	private String materielType;
	/**标段*/
	@TableField(value = "tender")
	@SrmLength(max=100)
	@ApiModelProperty(value = "标段", position = 95)
	private String tender;
	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max=100)
	@ApiModelProperty(value = "备注", position = 96)
	private String remark;
	/**当前处理人ID*/
	@TableField(value = "current_by_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "当前处理人ID", position = 97)
	private String currentById;
	/**fbk1*/
	@TableField(value = "fbk1")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk1", position = 98)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk2", position = 99)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk3", position = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk4", position = 101)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk5", position = 102)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk6", position = 103)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk7", position = 104)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk8", position = 105)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk9", position = 106)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk10", position = 107)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk11", position = 108)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk12", position = 109)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk13", position = 110)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk14", position = 111)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk15", position = 112)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk16", position = 113)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk17", position = 114)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk18", position = 115)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk19", position = 116)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@SrmLength(max=100)
	@ApiModelProperty(value = "fbk20", position = 117)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@SrmLength(max=100)
	@ApiModelProperty(value = "扩展字段",position = 118)
	private String extendField;
	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@SrmLength(max=100)
	@ApiModelProperty(value = "工作流类型",position = 119)
	private String workFlowType;
	/**项目ID*/
	@TableField(value = "project_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "项目id",position = 120)
	private String projectId;

	/**报价开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_start_time")
	@ApiModelProperty(value = "报价开始时间", position = 121)
	private Date quoteStartTime;

	/**报价结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_end_time")
	@ApiModelProperty(value = "报价结束时间", position = 122)
	private Date quoteEndTime;

	/**应标数量*/
	@TableField(value = "reply_quantity")
	@ApiModelProperty(value = "应标数量", position = 123)
	private Integer replyQuantity;

	/**邀请数量*/
	@TableField(value = "invite_quantity")
	@ApiModelProperty(value = "邀请数量", position = 124)
	private Integer inviteQuantity;

	/**参与数量*/
	@TableField(value = "attend_quantity")
	@ApiModelProperty(value = "参与数量", position = 125)
	private Integer attendQuantity;

	/**废标审批状态*/
	@TableField(value = "cancel_audit_status")
	@SrmLength(max=4)
	@ApiModelProperty(value = "废标审批状态", position = 126)
	private String cancelAuditStatus;

	/**废标审批流程ID*/
	@TableField(value = "cancel_flow_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "废标审批流程ID", position = 127)
	private String cancelFlowId;

	/**流标审批流程id*/
	@TableField(value = "failure_flow_id")
	@SrmLength(max=50)
	@ApiModelProperty(value = "流标审批流程id", position = 128)
	private String failureFlowId;
	/**流标审批状态*/
	@TableField(value = "failure_audit_status")
	@SrmLength(max=4)
	@ApiModelProperty(value = "流标审批状态", position = 129)
	private String failureAuditStatus;

	/**
	 * participateQuantity is marked exist = false, so MyBatis-Plus never reads or writes it. A
	 * value set here lives only on this object and is lost on reload. The persisted count is
	 * attendQuantity, which is a separate field.
	 */
	public PurchaseTenderHead setParticipateQuantity(Integer participateQuantity) {
		// Lombok does not generate a setter when one with the same name already exists, so this
		// hand-written version is the one every caller gets; the same holds for each setter below.
		this.participateQuantity = participateQuantity;
		// Returning this keeps the chained style that @Accessors(chain = true) sets for any setter
		// Lombok generates, so builder-like chains work across hand-written and generated setters
		// alike.
		return this;
	}

	/**
	 * The bidding number maps to bidding_number with an SrmLength max of 50; this setter adds no
	 * uniqueness or format check and stores whatever String it receives, including null.
	 */
	public PurchaseTenderHead setBiddingNumber(String biddingNumber) {
		this.biddingNumber = biddingNumber;
		return this;
	}

	/**
	 * The title allows up to 200 characters, the largest SrmLength max in this class apart from
	 * noticeAttachment.
	 */
	public PurchaseTenderHead setBiddingTitle(String biddingTitle) {
		this.biddingTitle = biddingTitle;
		return this;
	}

	/**
	 * The tender type is limited to 2 characters and translated through srmTenderType.
	 */
	public PurchaseTenderHead setTenderType(String tenderType) {
		// The code is stored as given; the setter does not check it against the srmTenderType
		// dictionary named on the field.
		this.tenderType = tenderType;
		return this;
	}

	/**
	 * bus_account is capped at 50 characters, the same cap as templateAccount.
	 */
	public PurchaseTenderHead setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	/**
	 * The four template fields are set one by one; changing the name here leaves templateAccount,
	 * templateNumber and templateVersion as they were.
	 */
	public PurchaseTenderHead setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	/**
	 * templateAccount shares the 50-character cap of busAccount.
	 */
	public PurchaseTenderHead setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	/**
	 * templateNumber allows 100 characters, twice the cap of templateAccount.
	 */
	public PurchaseTenderHead setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	/**
	 * The version is an Integer with no length or range check, so null, zero and negative values
	 * pass through unchanged.
	 */
	public PurchaseTenderHead setTemplateVersion(Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	/**
	 * project_name allows 100 characters and is stored apart from projectId and projectNumber, so
	 * renaming here leaves those columns alone.
	 */
	public PurchaseTenderHead setProjectName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	/**
	 * projectNumber shares the 100-character cap of projectName; projectId further down is capped
	 * at 50.
	 */
	public PurchaseTenderHead setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
		return this;
	}

	/**
	 * Per its ApiModelProperty, codes 0 to 3 mean unapproved, in approval, approved and rejected;
	 * they fit the 2-character cap, and unlike auditStatus this field names no dictionary.
	 */
	public PurchaseTenderHead setPublishAuditStatus(String publishAuditStatus) {
		this.publishAuditStatus = publishAuditStatus;
		return this;
	}

	/**
	 * publishAudit maps to is_publish_audit, so the is_ prefix lives only in the column; Lombok's
	 * getter is getPublishAudit. The value is a 0/1 String read through the yn dictionary.
	 */
	public PurchaseTenderHead setPublishAudit(String publishAudit) {
		this.publishAudit = publishAudit;
		return this;
	}

	/**
	 * The publish-approval flow id is separate from flowId. Overwriting one leaves the others
	 * unchanged.
	 */
	public PurchaseTenderHead setPublishFlowId(String publishFlowId) {
		this.publishFlowId = publishFlowId;
		return this;
	}

	/**
	 * needEcho maps to is_need_echo and, like the other yes/no flags here, is a one-character
	 * String rather than a Boolean, so a check has to compare against the code text, not test
	 * truth.
	 */
	public PurchaseTenderHead setNeedEcho(String needEcho) {
		this.needEcho = needEcho;
		return this;
	}

	/**
	 * resultAudit is the 0/1 pricing-approval switch; the progress of that approval is held
	 * separately in resultAuditStatus and resultFlowId, which this setter does not touch.
	 */
	public PurchaseTenderHead setResultAudit(String resultAudit) {
		this.resultAudit = resultAudit;
		return this;
	}

	/**
	 * Codes 0 invitation and 1 public fit the 2-character cap and are read through srmBiddingType.
	 */
	public PurchaseTenderHead setBiddingType(String biddingType) {
		this.biddingType = biddingType;
		return this;
	}

	/**
	 * This holds the 0/1 flag from is_supplier_tax_rate, not a rate; the rate itself is the
	 * taxRate field.
	 */
	public PurchaseTenderHead setSupplierTaxRate(String supplierTaxRate) {
		this.supplierTaxRate = supplierTaxRate;
		return this;
	}

	/**
	 * The scope has a 100-character limit. The documented codes run 1 to 4, and srmSupplierScope
	 * translates them.
	 */
	public PurchaseTenderHead setSupplierScope(String supplierScope) {
		this.supplierScope = supplierScope;
		return this;
	}

	/**
	 * publicScope documents codes 1 to 3 in its ApiModelProperty but, unlike supplierScope, names
	 * no dictionary.
	 */
	public PurchaseTenderHead setPublicScope(String publicScope) {
		this.publicScope = publicScope;
		return this;
	}

	/**
	 * Codes 1 winner only, 2 all respondents and 3 none are read through srmPricingNotice, a
	 * dictionary whose name differs from the result_notice column.
	 */
	public PurchaseTenderHead setResultNotice(String resultNotice) {
		this.resultNotice = resultNotice;
		return this;
	}

	/**
	 * confirmBidWay holds 0 for price-based and 1 for comprehensive award and is read through the
	 * dictionary of the same name.
	 */
	public PurchaseTenderHead setConfirmBidWay(String confirmBidWay) {
		this.confirmBidWay = confirmBidWay;
		return this;
	}

	/**
	 * businessGroup chooses grouping by material category (0) or material code (1) and is capped
	 * at 2 characters.
	 */
	public PurchaseTenderHead setBusinessGroup(String businessGroup) {
		this.businessGroup = businessGroup;
		return this;
	}

	/**
	 * publishStatus allows 4 characters and uses srmSendStatus; it is stored apart from
	 * publishAuditStatus and biddingStatus, so setting it leaves both as they were.
	 */
	public PurchaseTenderHead setPublishStatus(String publishStatus) {
		this.publishStatus = publishStatus;
		return this;
	}
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setPublishTime(Date publishTime) {
		// The Date reference is stored as passed, so later changes to that same Date object also
		// change this field.
		this.publishTime = publishTime;
		return this;
	}

	/**
	 * publishUser is a 100-character String and is not tied to publishTime; setting one leaves the
	 * other as it was.
	 */
	public PurchaseTenderHead setPublishUser(String publishUser) {
		this.publishUser = publishUser;
		return this;
	}

	/**
	 * The codes run 0 to 7 (new through cancelled), which fits the 2-character limit. The
	 * srmTenderStatus dictionary translates them for display.
	 */
	public PurchaseTenderHead setBiddingStatus(String biddingStatus) {
		this.biddingStatus = biddingStatus;
		return this;
	}

	/**
	 * The same 0 to 3 approval codes as publishAuditStatus, but with a 100-character limit, and
	 * translated through srmAuditStatus.
	 */
	public PurchaseTenderHead setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	/**
	 * flowId carries the same 50-character cap as publishFlowId, resultFlowId and cancelFlowId.
	 */
	public PurchaseTenderHead setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	/**
	 * technology is a 50-character String; technologyRatio and technologyPass are separate
	 * BigDecimal fields and do not change with it.
	 */
	public PurchaseTenderHead setTechnology(String technology) {
		this.technology = technology;
		return this;
	}

	/**
	 * resultAuditStatus uses the same 0 to 3 codes, srmAuditStatus dictionary and 100-character
	 * cap as auditStatus.
	 */
	public PurchaseTenderHead setResultAuditStatus(String resultAuditStatus) {
		this.resultAuditStatus = resultAuditStatus;
		return this;
	}

	/**
	 * adjustSupplierStatus has no documented codes and no dictionary, so any String up to 100
	 * characters is kept.
	 */
	public PurchaseTenderHead setAdjustSupplierStatus(String adjustSupplierStatus) {
		this.adjustSupplierStatus = adjustSupplierStatus;
		return this;
	}

	/**
	 * resultFlowId shares the 50-character cap of the other flow ids.
	 */
	public PurchaseTenderHead setResultFlowId(String resultFlowId) {
		this.resultFlowId = resultFlowId;
		return this;
	}

	/**
	 * qualification_review_audit_status carries the same 0 to 3 description as resultAuditStatus
	 * but names no dictionary; the two are distinct columns despite the shared label.
	 */
	public PurchaseTenderHead setQualificationReviewAuditStatus(String qualificationReviewAuditStatus) {
		this.qualificationReviewAuditStatus = qualificationReviewAuditStatus;
		return this;
	}

	/**
	 * quoteType holds 0 for tax-included and 1 for tax-excluded and is read through srmQuoteType.
	 */
	public PurchaseTenderHead setQuoteType(String quoteType) {
		this.quoteType = quoteType;
		return this;
	}

	/**
	 * packageQuoteType documents the same codes as quoteType but names no dictionary; setting one
	 * does not change the other.
	 */
	public PurchaseTenderHead setPackageQuoteType(String packageQuoteType) {
		this.packageQuoteType = packageQuoteType;
		return this;
	}

	/**
	 * As a BigDecimal the scale is kept as given: 100 and 100.00 differ under equals, which the
	 * Lombok equals uses, yet are equal under compareTo.
	 */
	public PurchaseTenderHead setSecurityCost(BigDecimal securityCost) {
		this.securityCost = securityCost;
		return this;
	}

	/**
	 * The document fee is a BigDecimal with no length or range check, so null, zero and negative
	 * values are stored.
	 */
	public PurchaseTenderHead setBidingDocCost(BigDecimal bidingDocCost) {
		this.bidingDocCost = bidingDocCost;
		return this;
	}
	/**
	 * This is a date-only pattern. The time of day is dropped on write, and on read the value
	 * becomes midnight GMT+8 of that day. Comparing it with a full timestamp therefore counts from
	 * the start of the day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseTenderHead setEffectiveDate(Date effectiveDate) {
		// For example, an instant at 23:30 UTC is written as the following calendar day, because
		// in GMT+8 it falls at 07:30.
		this.effectiveDate = effectiveDate;
		return this;
	}
	/**
	 * Same date-only, GMT+8 handling as effectiveDate. Nothing in this class checks that the
	 * expiry date falls after the effective date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseTenderHead setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
		return this;
	}
	/**
	 * Date-only, GMT+8. It pairs with expiryLinkageDate, and no ordering between the two is
	 * enforced here.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseTenderHead setEffectiveLinkageDate(Date effectiveLinkageDate) {
		this.effectiveLinkageDate = effectiveLinkageDate;
		return this;
	}
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseTenderHead setExpiryLinkageDate(Date expiryLinkageDate) {
		this.expiryLinkageDate = expiryLinkageDate;
		return this;
	}
	/**
	 * Date-only, GMT+8, like the other linkage dates.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseTenderHead setLinkageExecuteDate(Date linkageExecuteDate) {
		this.linkageExecuteDate = linkageExecuteDate;
		return this;
	}

	/**
	 * linkageFrequency is free text up to 100 characters; this class does not derive
	 * linkageExecuteDate or any linkage date from it.
	 */
	public PurchaseTenderHead setLinkageFrequency(String linkageFrequency) {
		this.linkageFrequency = linkageFrequency;
		return this;
	}

	/**
	 * currency and localCurrency are separate 100-character codes; exchangeRate sits beside them,
	 * but no conversion happens in this class.
	 */
	public PurchaseTenderHead setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	/**
	 * taxCode is stored apart from taxRate, so changing the code does not update the rate.
	 */
	public PurchaseTenderHead setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * The tax rate is a String, not a number, limited to 100 characters. Any arithmetic has to
	 * parse it first.
	 */
	public PurchaseTenderHead setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	/**
	 * company holds the code and companyName the name; each has its own setter, so updating only
	 * one lets the pair disagree.
	 */
	public PurchaseTenderHead setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchaseTenderHead setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	/**
	 * contactCompany and contactCompanyName form a second code and name pair, independent of
	 * company and companyName.
	 */
	public PurchaseTenderHead setContactCompany(String contactCompany) {
		this.contactCompany = contactCompany;
		return this;
	}

	public PurchaseTenderHead setContactCompanyName(String contactCompanyName) {
		this.contactCompanyName = contactCompanyName;
		return this;
	}
	/**
	 * localCurrency is kept beside currency; the only field relating the two is exchangeRate,
	 * which is a String.
	 */
	public PurchaseTenderHead setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
		return this;
	}
	/**
	 * The codes are 1 auto, 2 manual, 3 none, and srmPriceCreateWay translates them.
	 * quotaCreateWay uses the same codes.
	 */
	public PurchaseTenderHead setPriceCreateWay(String priceCreateWay) {
		this.priceCreateWay = priceCreateWay;
		return this;
	}

	/**
	 * quotaCreateWay reads through its own quotaCreateWay dictionary rather than
	 * srmPriceCreateWay.
	 */
	public PurchaseTenderHead setQuotaCreateWay(String quotaCreateWay) {
		this.quotaCreateWay = quotaCreateWay;
		return this;
	}

	/**
	 * biddingCategory allows 100 characters and names no dictionary.
	 */
	public PurchaseTenderHead setBiddingCategory(String biddingCategory) {
		this.biddingCategory = biddingCategory;
		return this;
	}

	/**
	 * technologyRatio and businessRatio are independent BigDecimal fields. Nothing in this class
	 * makes them sum to any total, and either may be null.
	 */
	public PurchaseTenderHead setTechnologyRatio(BigDecimal technologyRatio) {
		this.technologyRatio = technologyRatio;
		return this;
	}

	/**
	 * winAmount is set apart from the ratio fields and the cost fields; none of them is derived
	 * from it here.
	 */
	public PurchaseTenderHead setWinAmount(BigDecimal winAmount) {
		this.winAmount = winAmount;
		return this;
	}

	/**
	 * With technologyRatio 60 and businessRatio 40 a caller would see a total of 100, but this
	 * class neither computes nor checks that sum.
	 */
	public PurchaseTenderHead setBusinessRatio(BigDecimal businessRatio) {
		this.businessRatio = businessRatio;
		return this;
	}

	/**
	 * The passing technical score is stored as given. This class does not compare it against any
	 * score.
	 */
	public PurchaseTenderHead setTechnologyPass(BigDecimal technologyPass) {
		this.technologyPass = technologyPass;
		return this;
	}

	/**
	 * purchasePrincipal is a 100-character String with no link here to applicant or currentById.
	 */
	public PurchaseTenderHead setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	/**
	 * purchaseOrg and purchaseOrgName are a code and name pair with separate setters.
	 */
	public PurchaseTenderHead setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseTenderHead setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	/**
	 * This class keeps no link between purchaseGroup and purchaseOrg; each is set on its own.
	 */
	public PurchaseTenderHead setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseTenderHead setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	/**
	 * The exchange rate is kept as a String of up to 100 characters. It is never parsed here, so a
	 * non-numeric value is stored as is.
	 */
	public PurchaseTenderHead setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
		return this;
	}

	/**
	 * contactNumber, email, fax and contactAddr each cap at 100 characters, and this class adds no
	 * format check to any of them.
	 */
	public PurchaseTenderHead setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
		return this;
	}

	/**
	 * The email is stored as given; an empty or malformed address passes through this setter.
	 */
	public PurchaseTenderHead setEmail(String email) {
		this.email = email;
		return this;
	}

	public PurchaseTenderHead setFax(String fax) {
		this.fax = fax;
		return this;
	}

	public PurchaseTenderHead setContactAddr(String contactAddr) {
		this.contactAddr = contactAddr;
		return this;
	}
	/**
	 * Full timestamp in GMT+8. Nothing here requires applyBeginTime to come before applyEndTime.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setApplyBeginTime(Date applyBeginTime) {
		this.applyBeginTime = applyBeginTime;
		return this;
	}
	/**
	 * This setter annotation must keep the same pattern and GMT+8 zone as the field's, since
	 * Jackson uses it when parsing JSON input.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setApplyEndTime(Date applyEndTime) {
		this.applyEndTime = applyEndTime;
		return this;
	}

	/**
	 * The round number is nullable. This class never starts or advances it.
	 */
	public PurchaseTenderHead setCurrentRound(Integer currentRound) {
		// A null round stays null; nothing here defaults it to 0 or 1.
		this.currentRound = currentRound;
		return this;
	}

	/**
	 * The value is a count of minutes before the open-bid time. Null or negative values are not
	 * rejected here.
	 */
	public PurchaseTenderHead setOpenBidAlertMinute(Integer openBidAlertMinute) {
		this.openBidAlertMinute = openBidAlertMinute;
		return this;
	}

	/**
	 * noticeStatus documents 0 pending, 1 published and 2 withdrawn but names no dictionary;
	 * noticePublishTime is not set by this setter.
	 */
	public PurchaseTenderHead setNoticeStatus(String noticeStatus) {
		this.noticeStatus = noticeStatus;
		return this;
	}

	/**
	 * openBidConfirm has a 100-character cap and no documented codes.
	 */
	public PurchaseTenderHead setOpenBidConfirm(String openBidConfirm) {
		this.openBidConfirm = openBidConfirm;
		return this;
	}

	/**
	 * The open-bid description and attachment fields carry no SrmLength check, unlike most String
	 * fields here.
	 */
	public PurchaseTenderHead setOpenBidTechnologyDesc(String openBidTechnologyDesc) {
		this.openBidTechnologyDesc = openBidTechnologyDesc;
		return this;
	}

	public PurchaseTenderHead setOpenBidTechnologyAttachment(String openBidTechnologyAttachment) {
		this.openBidTechnologyAttachment = openBidTechnologyAttachment;
		return this;
	}

	public PurchaseTenderHead setOpenBidBusinessDesc(String openBidBusinessDesc) {
		this.openBidBusinessDesc = openBidBusinessDesc;
		return this;
	}

	public PurchaseTenderHead setOpenBidBusinessAttachment(String openBidBusinessAttachment) {
		this.openBidBusinessAttachment = openBidBusinessAttachment;
		return this;
	}

	/**
	 * failureBidDesc and failureBidAttachment are capped at 100 characters, unlike the open-bid
	 * description fields above.
	 */
	public PurchaseTenderHead setFailureBidDesc(String failureBidDesc) {
		this.failureBidDesc = failureBidDesc;
		return this;
	}

	public PurchaseTenderHead setFailureBidAttachment(String failureBidAttachment) {
		this.failureBidAttachment = failureBidAttachment;
		return this;
	}

	/**
	 * The cancellation description shares the 100-character cap; cancelAuditStatus and
	 * cancelFlowId are kept in their own fields.
	 */
	public PurchaseTenderHead setCancelBidDesc(String cancelBidDesc) {
		this.cancelBidDesc = cancelBidDesc;
		return this;
	}

	public PurchaseTenderHead setCancelBidAttachment(String cancelBidAttachment) {
		this.cancelBidAttachment = cancelBidAttachment;
		return this;
	}

	/**
	 * confirmBidDesc is capped at 100 characters, like the failure and cancellation descriptions.
	 */
	public PurchaseTenderHead setConfirmBidDesc(String confirmBidDesc) {
		this.confirmBidDesc = confirmBidDesc;
		return this;
	}

	public PurchaseTenderHead setConfirmBidAttachment(String confirmBidAttachment) {
		this.confirmBidAttachment = confirmBidAttachment;
		return this;
	}
	/**
	 * The setter annotation repeats the field's pattern so JSON reading and writing agree; both
	 * must change together.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setNoticePublishTime(Date noticePublishTime) {
		this.noticePublishTime = noticePublishTime;
		return this;
	}
	/**
	 * Full timestamp in GMT+8. The planned and actual open times are stored separately, and
	 * setting one never changes the other.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setPlanOpenBidTime(Date planOpenBidTime) {
		this.planOpenBidTime = planOpenBidTime;
		return this;
	}
	/**
	 * The pattern has no milliseconds, so JSON output drops them; a Date at 10:00:00.750 is
	 * written as 10:00:00.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setRealityOpenBidTime(Date realityOpenBidTime) {
		this.realityOpenBidTime = realityOpenBidTime;
		return this;
	}

	/**
	 * This is the only text field allowed up to 65535 characters. The other attachment fields stop
	 * at 100, so values that fit here may fail validation elsewhere.
	 */
	public PurchaseTenderHead setNoticeAttachment(String noticeAttachment) {
		this.noticeAttachment = noticeAttachment;
		return this;
	}

	/**
	 * inviteAttachment is a 100-character String, far below the 65535 cap of noticeAttachment.
	 */
	public PurchaseTenderHead setInviteAttachment(String inviteAttachment) {
		this.inviteAttachment = inviteAttachment;
		return this;
	}

	/**
	 * technologyReport shares the 100-character cap of the other attachment-like fields except
	 * noticeAttachment.
	 */
	public PurchaseTenderHead setTechnologyReport(String technologyReport) {
		this.technologyReport = technologyReport;
		return this;
	}

	/**
	 * factory is a 100-character String with no link here to purchaseOrg.
	 */
	public PurchaseTenderHead setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	/**
	 * The applicant field allows only 10 characters. applicantId allows 100.
	 */
	public PurchaseTenderHead setApplicant(String applicant) {
		this.applicant = applicant;
		return this;
	}

	/**
	 * applicantId is stored apart from applicant; setting either does not update the other.
	 */
	public PurchaseTenderHead setApplicantId(String applicantId) {
		this.applicantId = applicantId;
		return this;
	}

	/**
	 * materielType is a 100-character String and names no dictionary.
	 */
	public PurchaseTenderHead setMaterielType(String materielType) {
		this.materielType = materielType;
		return this;
	}

	/**
	 * tender is a 100-character String stored apart from tenderType.
	 */
	public PurchaseTenderHead setTender(String tender) {
		this.tender = tender;
		return this;
	}

	/**
	 * remark is capped at 100 characters like most free-text fields here.
	 */
	public PurchaseTenderHead setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * currentById allows 50 characters, the same cap as the flow ids.
	 */
	public PurchaseTenderHead setCurrentById(String currentById) {
		this.currentById = currentById;
		return this;
	}

	/**
	 * fbk1 through fbk20 are generic columns, each capped at 100 characters. Their meaning is set
	 * by whoever fills them.
	 */
	public PurchaseTenderHead setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseTenderHead setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseTenderHead setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseTenderHead setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseTenderHead setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseTenderHead setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseTenderHead setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseTenderHead setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseTenderHead setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseTenderHead setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * fbk11 continues the same block: field name and column name match, with the same
	 * 100-character cap.
	 */
	public PurchaseTenderHead setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseTenderHead setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseTenderHead setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseTenderHead setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseTenderHead setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseTenderHead setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseTenderHead setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseTenderHead setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseTenderHead setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * fbk20 closes the generic block at ApiModelProperty position 117.
	 */
	public PurchaseTenderHead setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * extendField is one more generic 100-character column beside fbk1 to fbk20.
	 */
	public PurchaseTenderHead setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * workFlowType is free text up to 100 characters; no dictionary names its values.
	 */
	public PurchaseTenderHead setWorkFlowType(String workFlowType) {
		this.workFlowType = workFlowType;
		return this;
	}

	/**
	 * projectId is capped at 50, half the cap of projectNumber.
	 */
	public PurchaseTenderHead setProjectId(String projectId) {
		this.projectId = projectId;
		return this;
	}

	/**
	 * Full timestamp in GMT+8. The quote window start and end are independent fields with no
	 * ordering check in this class.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setQuoteStartTime(Date quoteStartTime) {
		this.quoteStartTime = quoteStartTime;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderHead setQuoteEndTime(Date quoteEndTime) {
		// quoteEndTime shares the GMT+8, seconds-precision JSON format of quoteStartTime, so
		// milliseconds are dropped on output.
		this.quoteEndTime = quoteEndTime;
		return this;
	}

	/**
	 * The counts are Integer and may be null. Null means the count was never set, which is
	 * different from 0. Callers doing arithmetic must handle null.
	 */
	public PurchaseTenderHead setReplyQuantity(Integer replyQuantity) {
		this.replyQuantity = replyQuantity;
		return this;
	}

	/**
	 * With 5 invited, 3 replied and 2 attended, the three counts are stored as unrelated values;
	 * this class does not check that any one bounds another.
	 */
	public PurchaseTenderHead setInviteQuantity(Integer inviteQuantity) {
		this.inviteQuantity = inviteQuantity;
		return this;
	}

	/**
	 * attendQuantity persists to attend_quantity, whereas participateQuantity has no column.
	 */
	public PurchaseTenderHead setAttendQuantity(Integer attendQuantity) {
		this.attendQuantity = attendQuantity;
		return this;
	}

	/**
	 * The cancellation approval status allows only 4 characters, as does failureAuditStatus.
	 */
	public PurchaseTenderHead setCancelAuditStatus(String cancelAuditStatus) {
		this.cancelAuditStatus = cancelAuditStatus;
		return this;
	}

	/**
	 * cancelFlowId is capped at 50 characters like the other flow ids.
	 */
	public PurchaseTenderHead setCancelFlowId(String cancelFlowId) {
		this.cancelFlowId = cancelFlowId;
		return this;
	}

	/**
	 * This flow id is kept separate from flowId, resultFlowId, cancelFlowId and publishFlowId.
	 * Each approval keeps its own id.
	 */
	public PurchaseTenderHead setFailureFlowId(String failureFlowId) {
		this.failureFlowId = failureFlowId;
		return this;
	}

	/**
	 * failureAuditStatus shares the 4-character cap of cancelAuditStatus and names no dictionary.
	 */
	public PurchaseTenderHead setFailureAuditStatus(String failureAuditStatus) {
		this.failureAuditStatus = failureAuditStatus;
		// The chained return lets failure status and flow id be set together, as in
		// setFailureFlowId(f).setFailureAuditStatus(s).
		return this;
	}
}
