/*
 * Maps one row of the purchase_bidding_head table to a MyBatis-Plus entity for the header of a
 * purchase bidding document. It holds links to a project and parent document, template references,
 * 0/1 policy flags held as String, status and approval fields, money amounts, organization and
 * contact data, a timeline of dates, counters and twenty generic fbk columns. Lombok builds the
 * accessors, chained setters, toString and equals/hashCode, so the class body is only fields and
 * annotations. Most fields carry an @SrmLength cap and an @ApiModelProperty label, and @Dict marks
 * those tied to a dictionary code. Two status fields use exist = false, so they travel with the
 * object without a column of their own. Each Date field is formatted as yyyy-MM-dd HH:mm:ss three
 * times over: for Jackson output in GMT+8, for fastjson output, and for Spring request binding.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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

@TableName("purchase_bidding_head")
@ApiModel(value = "purchase_bidding_head对象", description = "采购招标单")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseBiddingHead extends BaseHeadEntity {

	/**
	 * Java serialization compares this value when it reads an object back, so keeping it at 1L
	 * lets data written by earlier builds still load after fields change, and changing it makes
	 * that older data fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 2)
	@SrmLength(max = 50)
    private String busAccount;

	/**项目Id*/
	@TableField(value = "project_id")
	@ApiModelProperty(value = "项目Id",position = 2)
	@SrmLength(max = 50)
	private String projectId;

	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private String documentId;

	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID",position = 6)
	private String documentParentId;

	/**招标单号*/
	@TableField(value = "bidding_number")
	@ApiModelProperty(value = "招标单号",position = 3)
	@SrmLength(max = 100)
	@KeyWord
	@BusinessNumber
    private String biddingNumber;
	/**单据简称*/
	@TableField(value = "bidding_desc")
	@ApiModelProperty(value = "单据简称",position = 4)
	@SrmLength(max = 100)
	@KeyWord
    private String biddingDesc;
	/**招标概述*/
	@TableField(value = "bidding_summary")
	@ApiModelProperty(value = "招标概述",position = 5)
	@SrmLength(max = 100)
	private String biddingSummary;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 6)
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 7)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 8)
	private Integer templateVersion;
	/**评标模板名称*/
	@TableField(value = "bid_evaluation_name")
	@ApiModelProperty(value = "评标模板名称",position = 9)
	@SrmLength(max = 100)
	private String bidEvaluationName;
	/**评标模板编码*/
	@TableField(value = "bid_evaluation_number")
	@ApiModelProperty(value = "评标模板编码",position = 10)
	@SrmLength(max = 100)
	private String bidEvaluationNumber;
	/**是否展示围标探测列表：0:否，1：是*/
	@TableField(value = "is_show_probe_list")
	@ApiModelProperty(value = "是否展示围标探测列表：0:否、1：是",position = 24)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showProbeList;

	/**项目名称*/
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称",position = 11)
	@SrmLength(max = 100)
	private String projectName;
	/**项目编号*/
	@TableField(value = "project_number")
	@ApiModelProperty(value = "项目编号",position = 12)
	@SrmLength(max = 100)
	private String projectNumber;
	/**项目状态*/
	@TableField(exist = false)
	@ApiModelProperty(value = "项目状态",position = 35)
	@Dict(dicCode = "srmProjectStatus")
	@SrmLength(max = 100)
	private String projectStatus;
	/**发布前审批策略：0:否，1：是*/
	@TableField(value = "is_publish_audit")
	@ApiModelProperty(value = "发布前审批策略：0:否、1：是",position = 13)
	@SrmLength(max = 100)
	private String publishAudit;
	/**定价审批策略：0:否，1：是*/
	@TableField(value = "is_result_audit")
	@ApiModelProperty(value = "定价审批策略：0:否、1：是",position = 14)
	@SrmLength(max = 100)
	private String resultAudit;

	/**
	 * 报价类型：0：含税价， 1：不含税价
	 */
	@TableField(value = "quote_type")
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价",position = 15)
	@Dict(dicCode = "srmQuoteType")
	@SrmLength(max = 100)
	private String quoteType;

	/**
	 * 供应商默认税率
	 */
	@TableField(value = "is_supplier_tax_rate")
	@ApiModelProperty(value = "供应商税率：0:否、1：是",position = 16)
	@SrmLength(max = 100)
	private String supplierTaxRate;

	/**供应商范围：1：合作供应商，2：合格供应商，3：潜在供应商，4：陌生供应商*/
	@TableField(value = "supplier_scope")
	@ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商",position = 17)
	@SrmLength(max = 100)
	private String supplierScope;
	/**公开范围：1：SRM门户，2：外部平台 */
	@TableField(value = "public_scope")
	@ApiModelProperty(value = "公开范围：1：SRM门户、2：示例平台",position = 18)
	@Dict(dicCode = "srmPublicScope")
	@SrmLength(max = 100)
	private String publicScope;
	/**是否需要应标：0:否，1：是*/
	@Dict(dicCode = "yn")
	@TableField(value = "is_need_echo")
	@ApiModelProperty(value = "是否需要应标：0:否、1：是",position = 19)
	@SrmLength(max = 100)
	private String needEcho;
	/**是否生成合同：0:否，1：是*/
	@TableField(value = "is_generate_contract")
	@ApiModelProperty(value = "是否生成合同：0:否、1：是",position = 21)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String generateContract;
	/**评标截止是否有效*/
	@TableField(value = "is_bid_evaluation_end")
	@ApiModelProperty(value = "评标截止是否有效",position = 19)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String bidEvaluationEnd;
	/**目标价是否发送给供应商：0:否，1：是*/
	@TableField(value = "is_send_target_price")
	@ApiModelProperty(value = "目标价是否发送给供应商：0:否、1：是",position = 20)
	@SrmLength(max = 100)
	private String sendTargetPrice;
	/**中标通知：1：通知中标方，2：通知所有应标方，3：不通知*/
	@TableField(value = "result_notice")
	@ApiModelProperty(value = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知",position = 21)
	@SrmLength(max = 100)
	private String resultNotice;
	/**中标结果通知方式：1：自动发送，2：手动发送*/
	@TableField(value = "result_send_way")
	@ApiModelProperty(value = "中标结果通知方式：1：自动发送、2：手动发送",position = 22)
	@SrmLength(max = 100)
	private String resultSendWay;
	/**评标方式:   0:线下评标，1:线上评标*/
	@TableField(value = "bid_evaluation_way")
	@ApiModelProperty(value = "评标方式:   0:线下评标、1:线上评标",position = 23)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmBidEvaluationWay")
	private String bidEvaluationWay;
	/**价格表生成方式：1：自动生成，2：手工生成，3：不生成*/
	@TableField(value = "price_create_way")
	@ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成",position = 23)
	@SrmLength(max = 100)
	private String priceCreateWay;
	/**物料编号必填：0:否，1：是*/
	@TableField(value = "is_must_material_number")
	@ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 24)
	@SrmLength(max = 100)
	private String mustMaterialNumber;
	/**付款条件*/
	@TableField(value = "payment_condition")
	@ApiModelProperty(value = "付款条件",position = 25)
	@SrmLength(max = 100)
	private String paymentCondition;
	/**付款方式*/
	@TableField(value = "payment_way")
	@ApiModelProperty(value = "付款方式",position = 26)
	@SrmLength(max = 100)
	private String paymentWay;
	/** 资格审查：0：先审查后报价，1：先报价后审查 */
	@TableField(value = "qualification_review")
	@ApiModelProperty(value = "资格审查：0：先审查后报价、1：先报价后审查",position = 26)
	@SrmLength(max = 100)
	private String qualificationReview;
	/** 供应商资格要求 */
	@TableField(value = "supplier_qualification")
	@ApiModelProperty(value = "供应商资格要求",position = 27)
	@SrmLength(max = 1000)
	private String supplierQualification;

	/**创建类型*/
	@TableField(value = "create_type")
	@ApiModelProperty(value = "创建类型",position = 27)
	@SrmLength(max = 100)
	private String createType;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间",position = 28)
	private Date publishTime;
	/**发布人*/
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人",position = 29)
	@SrmLength(max = 100)
	private String publishUser;
	/**招标类型：0：邀请招标，1：公开招标*/
	@TableField(value = "bidding_type")
	@ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标",position = 30)
	@SrmLength(max = 100)
	private String biddingType;
	/**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
	@TableField(value = "bidding_status")
	@ApiModelProperty(value = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标",position = 31)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmBiddingStatus")
	private String biddingStatus;

	/**
	 * 招标单状态：0：招标公告编辑中；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "招标单状态：0：招标公告编辑中；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标",position = 31)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmProjectBiddingStatus")
	private String biddingProjectStatus;

	/**审批状态：0：未审批；1：审批中；2：审批通过；3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 32)
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 33)
	@SrmLength(max = 50)
	private String flowId;

	/**结果审批状态：0：未审批；1：审批中；2：审批通过；3：审批拒绝*/
	@TableField(value = "result_audit_status")
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 34)
	@SrmLength(max = 100)
	private String resultAuditStatus;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private String workFlowType;

	/**结果审批流程id*/
	@TableField(value = "result_flow_id")
	@ApiModelProperty(value = "结果审批流程id",position = 35)
	@SrmLength(max = 50)
	private String resultFlowId;

	/** 是否测试标：0:否，1：是 */
	@TableField(value = "is_test")
	@ApiModelProperty(value = "是否测试标：0:否、1：是",position = 36)
	@SrmLength(max = 100)
	private String test;

	/** 是否允许部分应标：0:否，1：是*/
	@TableField(value = "is_part_echo")
	@ApiModelProperty(value = "是否允许部分应标：0:否、1：是",position = 37)
	@SrmLength(max = 100)
	private String partEcho;

	/** 开标前重报价：0:否，1：是*/
	@TableField(value = "is_again_quote")
	@ApiModelProperty(value = "开标前重报价：0:否、1：是",position = 38)
	@SrmLength(max = 100)
	private String againQuote;

	/** 供应商是否需要购买标书：0:否，1：是 */
	@TableField(value = "is_buy_biding_doc")
	@ApiModelProperty(value = "供应商是否需要购买标书：0:否、1：是",position = 39)
	@SrmLength(max = 100)
	private String buyBidingDoc;

	/** 开标控制 0:否，1：是 */
	@TableField(value = "is_open_control")
	@ApiModelProperty(value = "开标控制：0:否、1：是",position = 40)
	@SrmLength(max = 100)
	private String openControl;

	@TableField(value = "is_access_category_filter")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否按准入品类过滤：0-否，1-是",position = 6)
	@SrmLength(max = 100)
	private String accessCategoryFilter;

	/** 控制方式：0：密码开标，1：签到开标 */
	@TableField(value = "control_way")
	@ApiModelProperty(value = "控制方式：0：密码开标、1：签到开标",position = 41)
	@SrmLength(max = 100)
	private String controlWay;

	/** 定标方式：0：价格决标，1：综合决标 */
	@TableField(value = "confirm_bid_way")
	@ApiModelProperty(value = "定标方式：0：价格决标、1：综合决标",position = 42)
	@SrmLength(max = 100)
	private String confirmBidWay;

	/** 授标方式：0：自动授标，1：手工授标 */
	@TableField(value = "award_bid_way")
	@ApiModelProperty(value = "授标方式：0：自动授标、1：手工授标",position = 43)
	@SrmLength(max = 100)
	private String awardBidWay;

	/** 拆分方式：0：百分比，1：数值 */
	@TableField(value = "quota_way")
	@ApiModelProperty(value = "拆分方式：0：百分比、1：数值",position = 44)
	@SrmLength(max = 100)
	private String quotaWay;

	/** 开标密码 */
	@TableField(value = "open_bid_password")
	@ApiModelProperty(value = "开标密码",position = 45)
	@SrmLength(max = 100)
	private String openBidPassword;

	/** 开标地点 */
	@TableField(value = "open_place")
	@ApiModelProperty(value = "开标地点",position = 46)
	@SrmLength(max = 100)
	private String openPlace;

	/** 预算金额 */
	@TableField(value = "budget_amount")
	@ApiModelProperty(value = "预算金额",position = 47)
	@SrmLength(max = 12)
	private BigDecimal budgetAmount;

	/** 资金来源 */
	@TableField(value = "fund_source")
	@ApiModelProperty(value = "资金来源",position = 48)
	@SrmLength(max = 100)
	private String fundSource;

	/** 节支金额 */
	@TableField(value = "economy_amount")
	@ApiModelProperty(value = "节支金额",position = 49)
	@SrmLength(max = 12)
	private BigDecimal economyAmount;

	/** 节支率 */
	@TableField(value = "economy_rate")
	@ApiModelProperty(value = "节支率",position = 50)
	@SrmLength(max = 12)
	private BigDecimal economyRate;

	/** 标书费用 */
	@TableField(value = "biding_doc_cost")
	@ApiModelProperty(value = "标书费用",position = 51)
	@SrmLength(max = 12)
	private BigDecimal bidingDocCost;

	/** 保证金 */
	@TableField(value = "security_cost")
	@ApiModelProperty(value = "保证金",position = 52)
	@SrmLength(max = 12)
	private BigDecimal securityCost;

	/** 币别 */
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 53)
	@SrmLength(max = 100)
	private String currency;

	/** 本位币 */
	@TableField(value = "local_currency")
	@ApiModelProperty(value = "本位币",position = 54)
	@SrmLength(max = 100)
	private String localCurrency;

	/** 税码 */
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 55)
	@SrmLength(max = 100)
	private String taxCode;

	/** 税率 */
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position = 56)
	@SrmLength(max = 100)
	private String taxRate;

	/** 汇率 */
	@TableField(value = "exchange_rate")
	@ApiModelProperty(value = "汇率",position = 57)
	@SrmLength(max = 100)
	private String exchangeRate;

	/** 公司代码 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position = 58)
	@SrmLength(max = 100)
	private String company;

	/** 公司名称 */
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称",position = 59)
	@SrmLength(max = 100)
	private String companyName;

	/** 需方负责人 */
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "需方负责人",position = 60)
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/** 采购组织 */
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 61)
	@SrmLength(max = 100)
	private String purchaseOrg;

	/** 采购组织名称 */
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position = 62)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/** 采购组 */
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组",position = 63)
	@SrmLength(max = 100)
	private String purchaseGroup;

	/** 采购组名称 */
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称",position = 64)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/** 联系电话 */
	@TableField(value = "contact_number")
	@ApiModelProperty(value = "联系电话",position = 65)
	@SrmLength(max = 100)
	private String contactNumber;
	/** 电子邮件 */
	@TableField(value = "email")
	@ApiModelProperty(value = "电子邮件",position = 66)
	@SrmLength(max = 100)
	private String email;

	/** 传真 */
	@TableField(value = "fax")
	@ApiModelProperty(value = "传真",position = 67)
	@SrmLength(max = 100)
	private String fax;

	/** 联系地址 */
	@TableField(value = "contact_addr")
	@ApiModelProperty(value = "联系地址",position = 68)
	@SrmLength(max = 100)
	private String contactAddr;

	/** 当前轮次 */
	@TableField(value = "current_round")
	@ApiModelProperty(value = "当前轮次",position = 69)
	private Integer currentRound;

	/** 报名开始时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_begin_time")
	@ApiModelProperty(value = "报名开始时间",position = 70)
	private Date applyBeginTime;

	/** 报名截止时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_end_time")
	@ApiModelProperty(value = "报名截止时间",position = 71)
	private Date applyEndTime;

	/** 购买标书开始时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "buy_bid_doc_begin_time")
	@ApiModelProperty(value = "购买标书开始时间",position = 72)
	private Date buyBidDocBeginTime;

	/** 购买标书结束时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "buy_bid_doc_end_time")
	@ApiModelProperty(value = "购买标书结束时间",position = 73)
	private Date buyBidDocEndTime;

	/** 应标截止时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "echo_end_time")
	@ApiModelProperty(value = "应标截止时间",position = 74)
	private Date echoEndTime;

	/** 投标开始时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bid_begin_time")
	@ApiModelProperty(value = "投标开始时间",position = 75)
	private Date bidBeginTime;

	/** 投标截止时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bid_end_time")
	@ApiModelProperty(value = "投标截止时间",position = 76)
	private Date bidEndTime;

	/** 计划开标时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "plan_open_bid_time")
	@ApiModelProperty(value = "计划开标时间",position = 77)
	private Date planOpenBidTime;

	/** 实际开标时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "reality_open_bid_time")
	@ApiModelProperty(value = "实际开标时间",position = 78)
	private Date realityOpenBidTime;

	/** 评标截止时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "eva_end_time")
	@ApiModelProperty(value = "评标截止时间",position = 78)
	private Date evaEndTime;
	/**
	 * 开标预警提前分钟
	 */
	@TableField(value = "open_bid_alert_minute")
	@ApiModelProperty(value = "开标预警提前分钟",position = 69)
	private Integer openBidAlertMinute;

	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注",position = 79)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	@TableField(value = "bid_second_type")
	@ApiModelProperty(value = "招标二级分类",position = 80)
	@SrmLength(max = 100)
	private String bidSecondType;

	/**
	 * Same shape as bidSecondType: no dictionary and a 100-character cap, at Swagger position 81,
	 * directly after the second-level type at 80.
	 */
	@TableField(value = "bid_third_type")
	@ApiModelProperty(value = "招标三级分类",position = 81)
	@SrmLength(max = 100)
	private String bidThirdType;

	@TableField(value = "invite_quantity")
	@ApiModelProperty(value = "邀请数量",position = 82)
	private Integer inviteQuantity;

	/**
	 * Stored separately from inviteQuantity in its own reply_quantity column; nothing in this
	 * class derives one count from another or keeps them in step.
	 */
	@TableField(value = "reply_quantity")
	@ApiModelProperty(value = "应标数量",position = 83)
	private Integer replyQuantity;
	
	@TableField(value = "participate_quantity")
	@ApiModelProperty(value = "参与数量",position = 84)
	private Integer participateQuantity;
	
	/**
	 * Shares Swagger position 85 with confirmBidIp and fbk1, so position alone does not settle the
	 * order of these three in the API model listing.
	 */
	@TableField(value = "confirm_bid_by")
	@ApiModelProperty(value = "定标人",position = 85)
	@SrmLength(max = 100)
	private String confirmBidBy;

	/**
	 * Kept as a String capped at 100 characters, with no format check in this class, so the length
	 * cap is the only limit on what text is accepted here.
	 */
	@TableField(value = "confirm_bid_ip")
	@ApiModelProperty(value = "定标ip",position = 85)
	@SrmLength(max = 100)
	private String confirmBidIp;
	

	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 85)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * Position 86, one past fbk1, is the first slot in this run that no other field in the class
	 * uses.
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 86)
	@SrmLength(max = 100)
	private String fbk2;

	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 87)
	@SrmLength(max = 100)
	private String fbk3;

	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 88)
	@SrmLength(max = 100)
	private String fbk4;

	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 89)
	@SrmLength(max = 100)
	private String fbk5;

	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 90)
	@SrmLength(max = 100)
	private String fbk6;

	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 91)
	@SrmLength(max = 100)
	private String fbk7;

	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 92)
	@SrmLength(max = 100)
	private String fbk8;

	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 93)
	@SrmLength(max = 100)
	private String fbk9;

	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 94)
	@SrmLength(max = 100)
	private String fbk10;

	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 95)
	@SrmLength(max = 100)
	private String fbk11;

	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 96)
	@SrmLength(max = 100)
	private String fbk12;

	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 97)
	@SrmLength(max = 100)
	private String fbk13;

	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 98)
	@SrmLength(max = 100)
	private String fbk14;

	/**
	 * fbk15 at position 99, the last of these fields with a two-digit position before the run
	 * reaches 100 at fbk16.
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 99)
	@SrmLength(max = 100)
	private String fbk15;

	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 100)
	@SrmLength(max = 100)
	private String fbk16;

	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 101)
	@SrmLength(max = 100)
	private String fbk17;

	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 102)
	@SrmLength(max = 100)
	private String fbk18;

	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 103)
	@SrmLength(max = 100)
	private String fbk19;

	/**
	 * Last of the generic columns, at position 104; any new fbk field would follow the same 84 + N
	 * pattern to sit directly after it.
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 104)
	@SrmLength(max = 100)
	private String fbk20;
	
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 105)
	@SrmLength(max = 100)
	private String extendField;

    /** 贸易条件 */
    @TableField(value = "trade_condition")
    @Dict(dicCode = "incoterms")
    private String tradeCondition;
}
