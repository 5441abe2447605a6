/*
 * Maps one row of the sale_bidding_head table to a Java object through MyBatis-Plus, binding each
 * field to its column by an explicit @TableField name; that is why columns with an is_ prefix,
 * such as is_publish_audit or is_test, land on fields without the prefix (publishAudit, test).
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, so the class
 * declares no methods of its own and inherits further members from BaseEntity. Flags and statuses
 * are strings holding codes such as "0" and "1"; money amounts and rates are BigDecimal; counts
 * and rounds are Integer. Every Date field carries the same yyyy-MM-dd HH:mm:ss pattern three
 * times: Jackson's with the zone pinned to GMT+8, fastjson's, and Spring's for binding request
 * parameters. If the pattern is changed, all three must change together. The @Schema texts become
 * the OpenAPI description of each property.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *
 * @Description: sale_bidding_head
 */
@Data
@TableName("sale_bidding_head")
@Tag(name = "sale_bidding_head对象", description = "销售投标单")
@ReadConfig(ReadConfigType.HEAD)
public class SaleBiddingHead extends BaseEntity {

    /**
     * Fixing the version at 1 stops Java serialization from computing one from the class shape.
     * Adding or removing fields below then does not, by itself, make already serialized instances
     * unreadable. Missing fields come back as null, and unknown ones are skipped.
     */
    private static final long serialVersionUID = 1L;
	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	/**采购方ELS账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "采购方ELS账号")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**采购方公司名称*/
	@KeyWord
	@TableField(value = "purchase_name")
	@Schema(description = "采购方公司名称")
	@SrmLength(max = 100)
	private String purchaseName;
	/**供应商列表id*/
	@TableField(value = "supplier_list_id")
	@Schema(description = "供应商列表id")
	@SrmLength(max = 50)
	private String supplierListId;
	/**招标单号*/
	@KeyWord
	@TableField(value = "bidding_number")
	@Schema(description = "招标单号")
	@SrmLength(max = 100)
	private String biddingNumber;
	/**单据简称*/
	@KeyWord
	@TableField(value = "bidding_desc")
	@Schema(description = "单据简称")
	@SrmLength(max = 100)
	private String biddingDesc;
	/**招标概述*/
	@TableField(value = "bidding_summary")
	@Schema(description = "招标概述")
	@SrmLength(max = 100)
	private String biddingSummary;
	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**模板编码*/
	@TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**评标模板名称*/
	@TableField(value = "bid_evaluation_name")
	@Schema(description = "评标模板名称")
	@SrmLength(max = 100)
	private String bidEvaluationName;
	/**评标模板编码*/
	@TableField(value = "bid_evaluation_number")
	@Schema(description = "评标模板编码")
	@SrmLength(max = 100)
	private String bidEvaluationNumber;
	/**项目名称*/
	@TableField(value = "project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
	private String projectName;
	/**项目编号*/
	@TableField(value = "project_number")
	@Schema(description = "项目编号")
	@SrmLength(max = 100)
	private String projectNumber;
	/**发布前审批策略：0:否、1：是*/
	@TableField(value = "is_publish_audit")
	@Schema(description = "发布前审批策略：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String publishAudit;
	/**定价审批策略：0:否、1：是*/
	@TableField(value = "is_result_audit")
	@Schema(description = "定价审批策略：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String resultAudit;
	/**报价项：0:含税价、1：不含税价*/
	@TableField(value = "quote_type")
	@Schema(description = "报价项：0:含税价、1：不含税价")
	@Dict("srmQuoteType")
	@SrmLength(max = 100)
	private String quoteType;
	/**供应商税率：0:否、1：是*/
	@TableField(value = "is_supplier_tax_rate")
	@Schema(description = "供应商税率：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String supplierTaxRate;
	/**供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商*/
	@TableField(value = "supplier_scope")
	@Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
	@Dict("srmSupplierStatus")
	@SrmLength(max = 100)
	private String supplierScope;
	/**公开范围：1：SRM门户、2：企企通平台*/
	@TableField(value = "public_scope")
	@Schema(description = "公开范围：1：SRM门户、2：企企通平台")
	@SrmLength(max = 100)
	private String publicScope;
	/**是否需要应标：0:否、1：是*/
	@TableField(value = "is_need_echo")
	@Schema(description = "是否需要应标：0:否、1：是")
	@SrmLength(max = 100)
	private String needEcho;
	/**是否生成合同：0:否、1：是*/
	@TableField(value = "is_generate_contract")
	@Schema(description = "是否生成合同：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String generateContract;
	/**目标价是否发送给供应商：0:否、1：是*/
	@TableField(value = "is_send_target_price")
	@Schema(description = "目标价是否发送给供应商：0:否、1：是")
	@SrmLength(max = 100)
	private String sendTargetPrice;
	/**中标通知：1：通知中标方、2：通知所有应标方、3：不通知*/
	@TableField(value = "result_notice")
	@Schema(description = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知")
	@SrmLength(max = 100)
	private String resultNotice;
	/**中标结果通知方式：1：自动发送、2：手动发送*/
	@TableField(value = "result_send_way")
	@Schema(description = "中标结果通知方式：1：自动发送、2：手动发送")
	@SrmLength(max = 100)
	private String resultSendWay;
	/**价格表生成方式：1：自动生成、2：手工生成、3：不生成*/
	@TableField(value = "price_create_way")
	@Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
	@SrmLength(max = 100)
	private String priceCreateWay;
	/**物料编号必填：0:否、1：是*/
	@TableField(value = "is_must_material_number")
	@Schema(description = "物料编号必填：0:否、1：是")
	@SrmLength(max = 100)
	private String mustMaterialNumber;
	/**付款条件*/
	@TableField(value = "payment_condition")
	@Schema(description = "付款条件")
	@SrmLength(max = 100)
	private String paymentCondition;
	/**付款方式*/
	@TableField(value = "payment_way")
	@Schema(description = "付款方式")
	@SrmLength(max = 100)
	private String paymentWay;
	/**供应商资格要求*/
	@TableField(value = "supplier_qualification")
	@Schema(description = "供应商资格要求")
	@SrmLength(max = 1000)
	private String supplierQualification;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;
	/**发布人*/
	@TableField(value = "publish_user")
	@Schema(description = "发布人")
	@SrmLength(max = 100)
	private String publishUser;
	/**招标类型：0：邀请招标、1：公开招标*/
	@TableField(value = "bidding_type")
	@Schema(description = "招标类型：0：邀请招标、1：公开招标")
	@SrmLength(max = 100)
	private String biddingType;
	/**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
	@TableField(value = "bidding_status")
	@Schema(description = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标")
	@SrmLength(max = 100)
	private String biddingStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField(value = "flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
	private String flowId;
	/**是否展示围标探测列表：0:否、1：是*/
	@TableField(value = "is_show_probe_list")
	@Schema(description = "是否展示围标探测列表：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showProbeList;
	/**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "result_audit_status")
	@Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String resultAuditStatus;
	/**结果审批流程id*/
	@TableField(value = "result_flow_id")
	@Schema(description = "结果审批流程id")
	@SrmLength(max = 50)
	private String resultFlowId;
	/**是否测试标：0:否、1：是*/
	@TableField(value = "is_test")
	@Schema(description = "是否测试标：0:否、1：是")
	@SrmLength(max = 100)
	private String test;
	/**是否允许部分应标：0:否、1：是*/
	@TableField(value = "is_part_echo")
	@Schema(description = "是否允许部分应标：0:否、1：是")
	@SrmLength(max = 100)
	private String partEcho;
	/**开标前重报价：0:否、1：是*/
	@TableField(value = "is_again_quote")
	@Schema(description = "开标前重报价：0:否、1：是")
	@SrmLength(max = 100)
	private String againQuote;
	/**供应商是否需要购买标书：0:否、1：是*/
	@TableField(value = "is_buy_biding_doc")
	@Schema(description = "供应商是否需要购买标书：0:否、1：是")
	@SrmLength(max = 100)
	private String buyBidingDoc;
	/**开标控制：0:否、1：是*/
	@TableField(value = "is_open_control")
	@Schema(description = "开标控制：0:否、1：是")
	@SrmLength(max = 100)
	private String openControl;
	/**控制方式：0：密码开标、1：签到开标*/
	@TableField(value = "control_way")
	@Schema(description = "控制方式：0：密码开标、1：签到开标")
	@SrmLength(max = 100)
	private String controlWay;
	/**定标方式：0：价格决标、1：综合决标*/
	@TableField(value = "confirm_bid_way")
	@Schema(description = "定标方式：0：价格决标、1：综合决标")
	@SrmLength(max = 100)
	private String confirmBidWay;
	/**授标方式：0：自动授标、1：手工授标*/
	@TableField(value = "award_bid_way")
	@Schema(description = "授标方式：0：自动授标、1：手工授标")
	@SrmLength(max = 100)
	private String awardBidWay;
	/**拆分方式：0：百分比、1：数值*/
	@TableField(value = "quota_way")
	@Schema(description = "拆分方式：0：百分比、1：数值")
	@SrmLength(max = 100)
	private String quotaWay;

	/**开标密码*/
	@TableField(value = "open_bid_password")
	@Schema(description = "开标密码")
	@SrmLength(max = 100)
	private String openBidPassword;
	/**开标地点*/
	@TableField(value = "open_place")
	@Schema(description = "开标地点")
	@SrmLength(max = 100)
	private String openPlace;
	/**预算金额*/
	@TableField(value = "budget_amount")
	@Schema(description = "预算金额")
	@SrmLength(max = 12)
	private BigDecimal budgetAmount;
	/**资金来源*/
	@TableField(value = "fund_source")
	@Schema(description = "资金来源")
	@SrmLength(max = 100)
	private String fundSource;
	/**节支金额*/
	@TableField(value = "economy_amount")
	@Schema(description = "节支金额")
	@SrmLength(max = 12)
	private BigDecimal economyAmount;
	/**节支率*/
	@TableField(value = "economy_rate")
	@Schema(description = "节支率")
	@SrmLength(max = 12)
	private BigDecimal economyRate;
	/**标书费用*/
	@TableField(value = "biding_doc_cost")
	@Schema(description = "标书费用")
	@SrmLength(max = 12)
	private BigDecimal bidingDocCost;
	/**保证金*/
	@TableField(value = "security_cost")
	@Schema(description = "保证金")
	@SrmLength(max = 12)
	private BigDecimal securityCost;
	/**币别*/
	@TableField(value = "currency")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currency;
	/**本位币*/
	@TableField(value = "local_currency")
	@Schema(description = "本位币")
	@SrmLength(max = 100)
	private String localCurrency;
	/**税码*/
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;
	/**汇率*/
	@TableField(value = "exchange_rate")
	@Schema(description = "汇率")
	@SrmLength(max = 100)
	private String exchangeRate;
	/**公司代码*/
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;
	/**需方负责人*/
	@TableField(value = "purchase_principal")
	@Schema(description = "需方负责人")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**联系电话*/
	@TableField(value = "contact_number")
	@Schema(description = "联系电话")
	@SrmLength(max = 100)
	private String contactNumber;
	/**电子邮件*/
	@TableField(value = "email")
	@Schema(description = "电子邮件")
	@SrmLength(max = 100)
	private String email;
	/**传真*/
	@TableField(value = "fax")
	@Schema(description = "传真")
	@SrmLength(max = 100)
	private String fax;
	/**联系地址*/
	@TableField(value = "contact_addr")
	@Schema(description = "联系地址")
	@SrmLength(max = 100)
	private String contactAddr;
	/**当前轮次*/
	@TableField(value = "current_round")
	@Schema(description = "当前轮次")
	private Integer currentRound;
	/**报名开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_begin_time")
	@Schema(description = "报名开始时间")
	private Date applyBeginTime;
	/**报名截止时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "apply_end_time")
	@Schema(description = "报名截止时间")
	private Date applyEndTime;
	/**购买标书开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "buy_bid_doc_begin_time")
	@Schema(description = "购买标书开始时间")
	private Date buyBidDocBeginTime;
	/**购买标书结束时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "buy_bid_doc_end_time")
	@Schema(description = "购买标书结束时间")
	private Date buyBidDocEndTime;
	/**应标截止时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "echo_end_time")
	@Schema(description = "应标截止时间")
	private Date echoEndTime;
	/**投标开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bid_begin_time")
	@Schema(description = "投标开始时间")
	private Date bidBeginTime;
	/**投标截止时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bid_end_time")
	@Schema(description = "投标截止时间")
	private Date bidEndTime;
	/**计划开标时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "plan_open_bid_time")
	@Schema(description = "计划开标时间")
	private Date planOpenBidTime;
	/**实际开标时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "reality_open_bid_time")
	@Schema(description = "实际开标时间")
	private Date realityOpenBidTime;
	/**评标截止时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "eva_end_time")
	@Schema(description = "评标截止时间")
	private Date evaEndTime;
	/**需方备注*/
	@TableField(value = "purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**招标二级分类*/
	@TableField(value = "bid_second_type")
	@Schema(description = "招标二级分类")
	@SrmLength(max = 100)
	private String bidSecondType;
	/**招标三级分类*/
	@TableField(value = "bid_third_type")
	@Schema(description = "招标三级分类")
	@SrmLength(max = 100)
	private String bidThirdType;
	/**邀请数量*/
	@TableField(value = "invite_quantity")
	@Schema(description = "邀请数量")
	private Integer inviteQuantity;
	/**应标数量*/
	@TableField(value = "reply_quantity")
	@Schema(description = "应标数量")
	private Integer replyQuantity;
	/**参与数量*/
	@TableField(value = "participate_quantity")
	@Schema(description = "参与数量")
	private Integer participateQuantity;
	/**创建类型*/
	@TableField(value = "create_type")
	@Schema(description = "创建类型")
	@SrmLength(max = 100)
	private String createType;


	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
	@TableField(value = "trade_condition")
	@Dict("incoterms")
	private String tradeCondition;
	/**
	 * The column is is_open_price, but the field drops the prefix, so Lombok generates
	 * getOpenPrice and setOpenPrice. The value is a string code rather than a Boolean, so callers
	 * compare it with "1" or "0" instead of testing truth.
	 */
	@TableField(value = "is_open_price")
	@Schema(description = "是否已开启价格 0：否、1：是")
	private String openPrice;
	/**
	 * This is its own column, separate from current_round above, and it is stored as a String, not
	 * an Integer. Any numeric comparison or increment has to parse it first, and null must be
	 * handled, since nothing here sets a default.
	 */
	@TableField(value = "stage")
	@Schema(description = "最新伦次")
	private String stage;
	/**
	 * This follows the same pattern as openPrice: column is_enable_talk_price, field without the
	 * prefix, and a "0" or "1" string code rather than a Boolean. It has no length annotation.
	 */
	@TableField(value = "is_enable_talk_price")
	@Schema(description = "是否允许谈判议价 0：否、1：是")
	private String enableTalkPrice;
}
