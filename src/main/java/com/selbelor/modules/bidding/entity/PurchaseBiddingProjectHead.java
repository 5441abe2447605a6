/*
 * Maps one row of the purchase_bidding_project_head table to a MyBatis-Plus entity holding the
 * header of a bidding project: identifiers, template references, 0/1 switches and status codes
 * kept as strings, BigDecimal amounts, and the schedule of dates. Every field is bound to its
 * column by @TableField. Lombok generates getters, setters that return this for chaining,
 * toString, and equals/hashCode over this class's own fields only, so two heads differing only in
 * BaseHeadEntity fields compare equal. @Dict names the dictionary each code is shown through.
 * @SrmLength puts a maximum length on a field. Dates are read and written as yyyy-MM-dd HH:mm:ss,
 * with JSON output in GMT+8.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 招标项目头
 */
@TableName("purchase_bidding_project_head")
@ApiModel(value="purchase_bidding_project_head对象", description="招标项目头")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PurchaseBiddingProjectHead extends BaseHeadEntity {

	/**
	 * Fixed identifier that Java serialization checks when an instance is serialized and read
	 * back. Pinning it to 1L stops the compiler from working out a new value every time a field is
	 * added or removed, which would make already-serialized objects fail to load. Change it only
	 * when an old serialized form must be rejected on purpose.
	 */
	private static final long serialVersionUID = 1L;
	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**项目Id*/
	@TableField(value = "project_id")
	@ApiModelProperty(value = "项目Id", position = 3)
	@SrmLength(max = 50)
	private java.lang.String projectId;
	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 4)
	private java.lang.String documentId;
	/**父节点id*/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 5)
	private java.lang.String documentParentId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 6)
	@SrmLength(max = 50)
    private java.lang.String busAccount;
    /**招标单号*/
    @TableField(value = "bidding_number")
    @ApiModelProperty(value = "招标单号", position = 7)
    @SrmLength(max = 100)
    @BusinessNumber
    private java.lang.String biddingNumber;
    /**单据简称*/
    @TableField(value = "bidding_desc")
    @ApiModelProperty(value = "单据简称", position = 8)
    @SrmLength(max = 100)
    private java.lang.String biddingDesc;
    /**招标概述*/
    @TableField(value = "bidding_summary")
    @ApiModelProperty(value = "招标概述", position = 9)
    @SrmLength(max = 100)
    private java.lang.String biddingSummary;
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 10)
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 11)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;
    /**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 12)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 13)
    private java.lang.Integer templateVersion;
    /**评标模板名称*/
    @TableField(value = "bid_evaluation_name")
    @ApiModelProperty(value = "评标模板名称", position = 14)
    @SrmLength(max = 100)
    private java.lang.String bidEvaluationName;
    /**评标模板编码*/
    @TableField(value = "bid_evaluation_number")
    @ApiModelProperty(value = "评标模板编码", position = 15)
    @SrmLength(max = 100)
    private java.lang.String bidEvaluationNumber;
    /**项目名称*/
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 16)
    @SrmLength(max = 100)
    private java.lang.String projectName;
    /**项目编号*/
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 17)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String projectNumber;
    
    /**发布前审批策略：0:否、1：是*/
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "发布前审批策略：0:否、1：是", position = 18)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String publishAudit;
    /**定价审批策略：0:否、1：是*/
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "定价审批策略：0:否、1：是", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String resultAudit;
    /**报价项：0:含税价、1：不含税价*/
    @TableField(value = "quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 20)
    @Dict(dicCode = "srmQuoteType")
    @SrmLength(max = 100)
    private String quoteType;
    /**供应商税率：0:否、1：是*/
    @TableField(value = "is_supplier_tax_rate")
    @ApiModelProperty(value = "供应商税率：0:否、1：是", position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String supplierTaxRate;
    /**供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商*/
    @TableField(value = "supplier_scope")
    @ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商", position = 22)
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private java.lang.String supplierScope;
    /**公开范围：1：SRM门户、2：平台、3：不公开*/
    @TableField(value = "public_scope")
    @ApiModelProperty(value = "公开范围：1：SRM门户、2：示例平台、3：不公开", position = 23)
    @Dict(dicCode = "srmPublicScope")
    @SrmLength(max = 100)
    private String publicScope;
    /**是否需要应标：0:否、1：是*/
    @TableField(value = "is_need_echo")
    @ApiModelProperty(value = "是否需要应标：0:否、1：是", position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needEcho;
    /**是否展示围标探测列表：0:否、1：是*/
    @TableField(value = "is_show_probe_list")
    @ApiModelProperty(value = "是否展示围标探测列表：0:否、1：是", position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showProbeList;
    /**目标价是否发送给供应商：0:否、1：是*/
    @TableField(value = "is_send_target_price")
    @ApiModelProperty(value = "目标价是否发送给供应商：0:否、1：是", position = 25)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sendTargetPrice;
    /**中标通知：1：通知中标方、2：通知所有应标方、3：不通知*/
    @TableField(value = "result_notice")
    @ApiModelProperty(value = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知", position = 26)
    @SrmLength(max = 100)
    private String resultNotice;
    /**中标结果通知方式：1：自动发送、2：手动发送*/
    @TableField(value = "result_send_way")
    @ApiModelProperty(value = "中标结果通知方式：1：自动发送、2：手动发送", position = 27)
    @SrmLength(max = 100)
    private String resultSendWay;
    /**价格表生成方式：1：自动生成、2：手工生成、3：不生成*/
    @TableField(value = "price_create_way")
    @ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成", position = 28)
    @SrmLength(max = 100)
    private String priceCreateWay;
    /**物料编号必填：0:否、1：是*/
    @TableField(value = "is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是", position = 29)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    /**付款条件*/
    @TableField(value = "payment_condition")
    @ApiModelProperty(value = "付款条件", position = 30)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String paymentCondition;
    /**付款方式*/
    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式", position = 31)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private String paymentWay;
    /**资格审查：0：先审查后报价、1：先报价后审查*/
    @TableField(value = "qualification_review")
    @ApiModelProperty(value = "资格审查：0：先审查后报价、1：先报价后审查", position = 32)
    @SrmLength(max = 100)
    private String qualificationReview;
    /**供应商资格要求*/
    @TableField(value = "supplier_qualification")
    @ApiModelProperty(value = "供应商资格要求", position = 33)
    @SrmLength(max = 1000)
    private String supplierQualification;
    /**发布时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 34)
    private java.util.Date publishTime;
    /**发布人*/
    @TableField(value = "publish_user")
    @ApiModelProperty(value = "发布人", position = 35)
    @SrmLength(max = 100)
    private java.lang.String publishUser;
    /**项目状态*/
    @TableField(value = "project_status")
    @ApiModelProperty(value = "项目状态", position = 35)
    @Dict(dicCode = "srmProjectStatus")
    @SrmLength(max = 100)
    private java.lang.String projectStatus;
    /**招标类型：0：邀请招标、1：公开招标*/
    @TableField(value = "bidding_type")
    @ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标", position = 36)
    @SrmLength(max = 100)
	private java.lang.String biddingType;
	/**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
	@TableField(value = "bidding_status")
	@ApiModelProperty(value = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标", position = 37)
	@SrmLength(max = 100)
	private java.lang.String biddingStatus;
    /**审批状态：0：未审批；1：审批中；2：审批通过；3：审批拒绝*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 38)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 39)
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**结果审批状态：0：未审批；1：审批中；2：审批通过；3：审批拒绝*/
	@TableField(value = "result_audit_status")
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 40)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private java.lang.String resultAuditStatus;
	/**结果审批流程id*/
	@TableField(value = "result_flow_id")
	@ApiModelProperty(value = "结果审批流程id", position = 41)
	@SrmLength(max = 50)
	private java.lang.String resultFlowId;
	/**是否测试标：0:否、1：是*/
	@TableField(value = "is_test")
	@ApiModelProperty(value = "是否测试标：0:否、1：是", position = 42)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String test;
    /**是否允许部分应标：0:否、1：是*/
    @TableField(value = "is_part_echo")
    @ApiModelProperty(value = "是否允许部分应标：0:否、1：是", position = 43)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String partEcho;
    /**开标前重报价：0:否、1：是*/
    @TableField(value = "is_again_quote")
    @ApiModelProperty(value = "开标前重报价：0:否、1：是", position = 44)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String againQuote;
    /**供应商是否需要购买标书：0:否、1：是*/
    @TableField(value = "is_buy_biding_doc")
    @ApiModelProperty(value = "供应商是否需要购买标书：0:否、1：是", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String buyBidingDoc;
    /**开标控制：0:否、1：是*/
    @TableField(value = "is_open_control")
    @ApiModelProperty(value = "开标控制：0:否、1：是", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String openControl;
    /**控制方式：0：密码开标、1：签到开标*/
    @TableField(value = "control_way")
    @ApiModelProperty(value = "控制方式：0：密码开标、1：签到开标", position = 47)
    @SrmLength(max = 100)
    private String controlWay;
    /**定标方式：0：价格决标、1：综合决标*/
    @TableField(value = "confirm_bid_way")
    @ApiModelProperty(value = "定标方式：0：价格决标、1：综合决标", position = 48)
    @SrmLength(max = 100)
    private String confirmBidWay;
    /**授标方式：0：自动授标、1：手工授标*/
    @TableField(value = "award_bid_way")
    @ApiModelProperty(value = "授标方式：0：自动授标、1：手工授标", position = 49)
    @SrmLength(max = 100)
    private String awardBidWay;
    /**拆分方式：0：百分比、1：数值*/
    @TableField(value = "quota_way")
    @ApiModelProperty(value = "拆分方式：0：百分比、1：数值", position = 50)
    @SrmLength(max = 100)
    private String quotaWay;
    /**开标密码*/
    @TableField(value = "open_bid_password")
    @ApiModelProperty(value = "开标密码", position = 51)
    @SrmLength(max = 100)
    private String openBidPassword;
    /**开标地点*/
    @TableField(value = "open_place")
    @ApiModelProperty(value = "开标地点", position = 52)
    @SrmLength(max = 100)
    private String openPlace;
    /**预算金额*/
    @TableField(value = "budget_amount")
    @ApiModelProperty(value = "预算金额", position = 53)
    @SrmLength(max = 12)
    private java.math.BigDecimal budgetAmount;
    /**资金来源*/
    @TableField(value = "fund_source")
    @ApiModelProperty(value = "资金来源", position = 54)
    @SrmLength(max = 100)
    private java.lang.String fundSource;
	/**节支金额*/
	@TableField(value = "economy_amount")
	@ApiModelProperty(value = "节支金额", position = 55)
	@SrmLength(max = 12)
	private java.math.BigDecimal economyAmount;
	/**节支率*/
	@TableField(value = "economy_rate")
	@ApiModelProperty(value = "节支率", position = 56)
	@SrmLength(max = 12)
	private java.math.BigDecimal economyRate;
	/**标书费用*/
	@TableField(value = "biding_doc_cost")
	@ApiModelProperty(value = "标书费用", position = 57)
	@SrmLength(max = 12)
	private java.math.BigDecimal bidingDocCost;
	/**保证金*/
	@TableField(value = "security_cost")
	@ApiModelProperty(value = "保证金", position = 58)
	@SrmLength(max = 12)
    private java.math.BigDecimal securityCost;
    /**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 59)
    @SrmLength(max = 100)
    private java.lang.String currency;
    /**本位币*/
    @TableField(value = "local_currency")
    @ApiModelProperty(value = "本位币", position = 60)
    @SrmLength(max = 100)
    private java.lang.String localCurrency;
    /**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 61)
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 62)
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    
    /**汇率*/
    @TableField(value = "exchange_rate")
    @ApiModelProperty(value = "汇率", position = 63)
    @SrmLength(max = 100)
    private java.lang.String exchangeRate;
    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 64)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 65)
    @SrmLength(max = 100)
    private java.lang.String companyName;
    /**需方负责人*/
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 66)
    @SrmLength(max = 100)
	private java.lang.String purchasePrincipal;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 67)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 68)
    @SrmLength(max = 100)
	private java.lang.String purchaseOrgName;
    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 69)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 70)
    @SrmLength(max = 100)
	private java.lang.String purchaseGroupName;
    /**联系电话*/
    @TableField(value = "contact_number")
    @ApiModelProperty(value = "联系电话", position = 71)
    @SrmLength(max = 100)
    private java.lang.String contactNumber;
    /**电子邮件*/
    @TableField(value = "email")
    @ApiModelProperty(value = "电子邮件", position = 72)
    @SrmLength(max = 100)
    private java.lang.String email;
    /**传真*/
    @TableField(value = "fax")
    @ApiModelProperty(value = "传真", position = 73)
    @SrmLength(max = 100)
    private java.lang.String fax;
    /**联系地址*/
    @TableField(value = "contact_addr")
    @ApiModelProperty(value = "联系地址", position = 74)
    @SrmLength(max = 100)
    private java.lang.String contactAddr;
    /**当前轮次*/
    @TableField(value = "current_round")
    @ApiModelProperty(value = "当前轮次", position = 75)
    private java.lang.Integer currentRound;
    /**报名开始时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_begin_time")
    @ApiModelProperty(value = "报名开始时间", position = 76)
    private java.util.Date applyBeginTime;
    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @ApiModelProperty(value = "报名截止时间", position = 77)
    private java.util.Date applyEndTime;
    /**购买标书开始时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "buy_bid_doc_begin_time")
    @ApiModelProperty(value = "购买标书开始时间", position = 78)
    private java.util.Date buyBidDocBeginTime;
    /**购买标书结束时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "buy_bid_doc_end_time")
    @ApiModelProperty(value = "购买标书结束时间", position = 79)
    private java.util.Date buyBidDocEndTime;
    /**应标截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "echo_end_time")
    @ApiModelProperty(value = "应标截止时间", position = 80)
    private java.util.Date echoEndTime;
    /**投标开始时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bid_begin_time")
    @ApiModelProperty(value = "投标开始时间", position = 81)
    private java.util.Date bidBeginTime;
    /**投标截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bid_end_time")
    @ApiModelProperty(value = "投标截止时间", position = 82)
    private java.util.Date bidEndTime;
    /**计划开标时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "plan_open_bid_time")
    @ApiModelProperty(value = "计划开标时间", position = 83)
    private java.util.Date planOpenBidTime;
    /**实际开标时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "reality_open_bid_time")
    @ApiModelProperty(value = "实际开标时间", position = 84)
    private java.util.Date realityOpenBidTime;
    /**评标截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "eva_end_time")
    @ApiModelProperty(value = "评标截止时间", position = 85)
    private java.util.Date evaEndTime;
    /**开标预警提前分钟*/
    @TableField(value = "open_bid_alert_minute")
    @ApiModelProperty(value = "开标预警提前分钟", position = 86)
    private java.lang.Integer openBidAlertMinute;
    /**需方备注*/
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 87)
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**招标二级分类*/
    @TableField(value = "bid_second_type")
    @ApiModelProperty(value = "招标二级分类", position = 88)
    @SrmLength(max = 100)
    private java.lang.String bidSecondType;
    /**招标三级分类*/
    @TableField(value = "bid_third_type")
    @ApiModelProperty(value = "招标三级分类", position = 89)
    @SrmLength(max = 100)
    private java.lang.String bidThirdType;
    /**邀请数量*/
    @TableField(value = "invite_quantity")
    @ApiModelProperty(value = "邀请数量", position = 90)
    private java.lang.Integer inviteQuantity;
    /**应标数量*/
    @TableField(value = "reply_quantity")
    @ApiModelProperty(value = "应标数量", position = 91)
    private java.lang.Integer replyQuantity;
	/**参与数量*/
	@TableField(value = "participate_quantity")
	@ApiModelProperty(value = "参与数量", position = 92)
	private java.lang.Integer participateQuantity;
	/**定标人*/
	@TableField(value = "confirm_bid_by")
	@ApiModelProperty(value = "定标人", position = 93)
	@SrmLength(max = 100)
	private java.lang.String confirmBidBy;
	/**定标ip*/
	@TableField(value = "confirm_bid_ip")
	@ApiModelProperty(value = "定标ip", position = 94)
	@SrmLength(max = 100)
	private java.lang.String confirmBidIp;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 95)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 96)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 97)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 98)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 99)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 100)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 101)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 102)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 103)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 104)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 105)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 106)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 107)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 108)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 109)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 110)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 111)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 112)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 113)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 114)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 115)
    @SrmLength(max = 100)
    private java.lang.String extendField;
    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 116)
    @SrmLength(max = 100)
    private java.lang.String workFlowType;
    @TableField(value = "trade_condition")
    @Dict(dicCode = "incoterms")
    private String tradeCondition;
}
