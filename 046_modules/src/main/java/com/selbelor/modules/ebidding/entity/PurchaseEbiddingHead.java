/*
 * Maps one row of the purchase_ebidding_head table to a MyBatis-Plus entity, with each persisted
 * field bound to its column through @TableField. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, so adding a field is enough to expose it. Yes/no switches and coded
 * choices are held as Strings, many tagged with a @Dict code, while money and minute values use
 * BigDecimal and counters use Integer. Timestamps are read and written with Jackson and Spring as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8, except the two price-validity dates, which use date-only
 * patterns. regretFlagHead is marked exist = false, so MyBatis-Plus leaves it out of inserts,
 * updates and selects.
 */
package com.selbelor.modules.ebidding.entity;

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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ebidding_head
 */
@Data
@TableName("purchase_ebidding_head")
@Tag(name = "purchase_ebidding_head对象", description = "采购竞价头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseEbiddingHead extends BaseHeadEntity {
	/**
	 * A fixed serial version keeps Java serialization from computing its own value from the class
	 * shape, so adding or removing fields does not by itself break reading previously serialized
	 * instances; changing this number makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	/**竞价单号*/
	@KeyWord
	@TableField("ebidding_number")
	@Schema(description = "竞价单号")
	@SrmLength(max = 100)
	@BusinessNumber
	private String ebiddingNumber;

	/**标题*/
	@KeyWord
	@TableField("ebidding_desc")
	@Schema(description = "单据简称")
	@SrmLength(max = 1000)
	private String ebiddingDesc;
	/**概述与范围*/
	@TableField("scope_desc")
	@Schema(description = "概述与范围")
	@SrmLength(max = 1000)
	private String scopeDesc;
	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField("template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField("template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**项目名称*/
	@TableField("project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
	private String projectName;
	/**项目编号*/
	@TableField("project_number")
	@Schema(description = "项目编号")
	@SrmLength(max = 100)
	private String projectNumber;
	/**发布前审批:1 是 0 否*/
	@Dict("yn")
	@TableField("is_publish_audit")
	@Schema(description = "发布前审批策略：0:否、1：是")
	@SrmLength(max = 100)
	private String publishAudit;
	/**结果审批*/
	@Dict("yn")
	@TableField("is_result_audit")
	@Schema(description = "定价审批策略：0:否、1：是")
	@SrmLength(max = 100)
	private String resultAudit;
	/**报价项*/
	@Dict("srmQuoteType")
	@TableField("quote_type")
	@Schema(description = "报价项：0:含税价、1：不含税价")
	@SrmLength(max = 100)
	private String quoteType;
	/**供应商税率*/
	@Dict("yn")
	@TableField("is_supplier_tax_rate")
	@Schema(description = "供应商税率：0:否、1：是")
	@SrmLength(max = 100)
	private String supplierTaxRate;
	/**竞价范围*/
	@Dict("srmEbiddingScope")
	@TableField("ebidding_scope")
	@Schema(description = "竞价范围")
	@SrmLength(max = 100)
	private String ebiddingScope;
	/**供应商范围*/
	@Dict("srmSupplierStatus")
	@TableField("supplier_scope")
	@Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
	@SrmLength(max = 100)
	private String supplierScope;
	/**公开范围*/
	@Dict("srmPublicScope")
	@TableField("public_scope")
	@Schema(description = "公开范围：1：SRM门户、2：云采平台")
	@SrmLength(max = 100)
	private String publicScope;
	/**是否需要应标：1 是 0 否*/
	@Dict("yn")
	@TableField("is_need_echo")
	@Schema(description = "是否需要应标：0:否、1：是")
	@SrmLength(max = 100)
	private String needEcho;
	/**是否生成合同：1 是 0 否*/
	@TableField("is_generate_contract")
	@Schema(description = "是否生成合同：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String generateContract;
	/**是否发送目标价：1 是 0 否*/
	@Dict("yn")
	@TableField("is_send_target_price")
	@Schema(description = "目标价是否发送给供应商：0:否、1：是")
	@SrmLength(max = 100)
	private String sendTargetPrice;
	/**是否拆分数量：1 是 0 否*/
	@Dict("yn")
	@TableField("quota_way")
	@Schema(description = "是否拆分数量：0：否、1：是")
	@SrmLength(max = 100)
	private String quotaWay;
	/**定价通知：1：通知中标方；2：通知所有应标方；3：不通知*/
	@Dict("srmPricingNotice")
	@TableField("pricing_notice")
	@Schema(description = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知")
	@SrmLength(max = 100)
	private String pricingNotice;
	/**定价通知方式：1：消息；2：邮件*/
	@Dict("srmPricingNoticeWay")
	@TableField("pricing_notice_way")
	@Schema(description = "定价通知方式：1：消息、2：邮件")
	@SrmLength(max = 100)
	private String pricingNoticeWay;
	/**价格表生成方式：1：自动生成；2：手工生成；3：不生成*/
	@Dict("srmPriceCreateWay")
	@TableField("price_create_way")
	@Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
	@SrmLength(max = 100)
	private String priceCreateWay;
	/**物料编号必填：1 是 0 否*/
	@Dict("yn")
	@TableField("is_must_material_number")
	@Schema(description = "物料编号必填：0:否、1：是")
	@SrmLength(max = 100)
	private String mustMaterialNumber;
	/**计划开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("start_time")
	@Schema(description = "计划开始时间")
	private Date startTime;
	/**应标截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("echo_end_time")
	@Schema(description = "应标截止时间")
	private Date echoEndTime;
	/**报名截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("apply_end_time")
	@Schema(description = "报名截止时间")
	private Date applyEndTime;
	/**付款条件*/
	@TableField("payment_condition")
	@Schema(description = "付款条件")
	@SrmLength(max = 100)
	private String paymentCondition;
	/**付款方式*/
	@TableField("payment_way")
	@Schema(description = "付款方式")
	@SrmLength(max = 100)
	private String paymentWay;
	/**资格审查*/
	@TableField("qualification_review")
	@Schema(description = "资格审查：0：先审查后报价、1：先报价后审查")
	@SrmLength(max = 100)
	private String qualificationReview;
	/**供应商资格要求*/
	@TableField("supplier_qualification")
	@Schema(description = "供应商资格要求")
	@SrmLength(max = 1000)
	private String supplierQualification;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;
	/**发布人*/
	@TableField("publish_user")
	@Schema(description = "发布人")
	@SrmLength(max = 100)
	private String publishUser;
	/**竞价类型*/
	@Dict("srmEbiddingType")
	@TableField("ebidding_type")
	@Schema(description = "竞价类型：0：正向竞价、1：反向竞价")
	@SrmLength(max = 100)
	private String ebiddingType;
	/**报价方式：0：打包竞价,1:逐条竞价*/
	@Dict("srmEbiddingWay")
	@TableField("ebidding_way")
	@Schema(description = "报价方式：0：打包竞价、1：逐条竞价")
	@SrmLength(max = 100)
	private String ebiddingWay;
	/**竞价单状态*/
	@Dict("srmEbiddingStatus")
	@TableField("ebidding_status")
	@Schema(description = "竞价单状态：新建、待竞价、竞价中、竞价结束、已授标、已流标")
	@SrmLength(max = 100)
	private String ebiddingStatus;
	/**审批状态*/
	@Dict("srmAuditStatus")
	@TableField("audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField("flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
	private String flowId;
	/**结果审批状态*/
	@Dict("srmAuditStatus")
	@TableField("result_audit_status")
	@Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String resultAuditStatus;
	/**流程类型 bpmn*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;
	/**结果审批流程id*/
	@TableField("result_flow_id")
	@Schema(description = "结果审批流程id")
	@SrmLength(max = 50)
	private String resultFlowId;
	/**是否测试标 1 是 0 否*/
	@Dict("yn")
	@TableField("is_test")
	@Schema(description = "是否测试标：0:否、1：是")
	@SrmLength(max = 100)
	private String test;
	/**是否设置起拍价：[1,0]*/
	@Dict("yn")
	@TableField("is_set_start_price")
	@Schema(description = "是否设置起拍价：0:否、1：是")
	@SrmLength(max = 100)
	private String setStartPrice;
	/**打包起拍价金额*/
	@TableField("start_total_amount")
	@Schema(description = "打包起拍价金额")
	@SrmLength(max = 12)
	private BigDecimal startTotalAmount;
	/**打包目标价金额*/
	@TableField("target_total_amount")
	@Schema(description = "打包目标价金额")
	@SrmLength(max = 12)
	private BigDecimal targetTotalAmount;
	/**需方可见*/
	@Dict("srmPurchaseShow")
	@TableField("purchase_show")
	@Schema(description = "需方可见：1：排名、2：价格、3：供应商名称")
	@SrmLength(max = 100)
	private String purchaseShow;
	/**供方可见*/
	@Dict("srmPurchaseShow")
	@TableField("supplier_show")
	@Schema(description = "供方可见：1：排名、2：价格、3：供应商名称")
	@SrmLength(max = 100)
	private String supplierShow;
	/**币别*/
	@Dict("srmCurrency")
	@TableField("currency")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currency;
	/**税码*/
	@TableField("tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;
	/**汇率*/
	@TableField("exchange_rate")
	@Schema(description = "汇率")
	@SrmLength(max = 100)
	private String exchangeRate;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;
	/**需方负责人*/
	@TableField("purchase_principal")
	@Schema(description = "需方负责人")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField("purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@TableField("purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**联系电话*/
	@TableField("contact_number")
	@Schema(description = "联系电话")
	@SrmLength(max = 100)
	private String contactNumber;
	/**电子邮件*/
	@TableField("email")
	@Schema(description = "电子邮件")
	@SrmLength(max = 100)
	private String email;
	/**传真*/
	@TableField("fax")
	@Schema(description = "传真")
	@SrmLength(max = 100)
	private String fax;
	/**联系地址*/
	@TableField("contact_addr")
	@Schema(description = "联系地址")
	@SrmLength(max = 100)
	private String contactAddr;
	/**当前轮次*/
	@TableField("current_round")
	@Schema(description = "当前轮次")
	private Integer currentRound;
	/**当前行号*/
	@TableField("current_item_number")
	@Schema(description = "当前行号")
	@SrmLength(max = 100)
	private String currentItemNumber;
	/**当前物料*/
	@TableField("current_material_desc")
	@Schema(description = "当前物料")
	@SrmLength(max = 1000)
	private String currentMaterialDesc;
	/**开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("begin_time")
	@Schema(description = "开始时间")
	private Date beginTime;
	/**持续时间（分钟）*/
	@TableField("keep_minute")
	@Schema(description = "持续时间（分钟）")
	@SrmLength(max = 12)
	private BigDecimal keepMinute;
	/**结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("end_time")
	@Schema(description = "结束时间")
	private Date endTime;
	/**间隔时间（分钟）*/
	@TableField("interval_minute")
	@Schema(description = "间隔时间（分钟）")
	@SrmLength(max = 12)
	private BigDecimal intervalMinute;
	/**启动方式：0:手动;1:自动*/
	@Dict("srmEbiddingStartWay")
	@TableField("start_way")
	@Schema(description = "启动方式：0:手动、1：自动")
	@SrmLength(max = 100)
	private String startWay;
	/**调整幅度*/
	@TableField("change_range")
	@Schema(description = "调整幅度")
	@SrmLength(max = 12)
	private BigDecimal changeRange;
	/**幅度单位：0:金额,1:百分比*/
	@Dict("srmEbiddingRangeUnit")
	@TableField("range_unit")
	@Schema(description = "幅度单位：0:金额、1：百分比")
	@SrmLength(max = 100)
	private String rangeUnit;
	/**延期规则：0:不允许延期，1:不限制延期次数，2:有限制次数延期*/
	@Dict("srmEbiddingDelayRule")
	@TableField("delay_rule")
	@Schema(description = "延期规则：0:不允许延期、1：不限制延期次数、2：有限制次数延期")
	@SrmLength(max = 100)
	private String delayRule;
	/**结束前多少分钟*/
	@TableField("before_end_minute")
	@Schema(description = "结束前多少分钟")
	private Integer beforeEndMinute;
	/**延期多少分钟*/
	@TableField("delay_minute")
	@Schema(description = "延期多少分钟")
	private Integer delayMinute;
	/**可以延期次数*/
	@TableField("delay_count")
	@Schema(description = "可以延期次数")
	private Integer delayCount;
	/**当前延期次数*/
	@TableField("current_delay_count")
	@Schema(description = "当前延期次数")
	private Integer currentDelayCount;
	/**需方备注*/
	@TableField("purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**邀请数量*/
	@TableField("invite_quantity")
	@Schema(description = "邀请数量")
	private Integer inviteQuantity;
	/**应标数量*/
	@TableField("reply_quantity")
	@Schema(description = "应标数量")
	private Integer replyQuantity;
	/**参与数量*/
	@TableField("participate_quantity")
	@Schema(description = "参与数量")
	private Integer participateQuantity;
	/**竞价分类*/
	@TableField("ebidding_classification")
	@Schema(description = "竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价")
	@SrmLength(max = 100)
	private String ebiddingClassification;
	/**竞价方式*/
	@Dict("srmEbiddingMethod")
	@TableField("ebidding_method")
	@Schema(description = "竞价方式：0:英式;1:日式;2:荷式")
	@SrmLength(max = 100)
	private String ebiddingMethod;
	/**报价拒绝次数*/
	@TableField("quote_rejections")
	@Schema(description = "报价拒绝次数")
	private Integer quoteRejections;
	/**是否允许各自报价*/
	@TableField("is_respective_quotations")
	@Schema(description = "是否允许各自报价")
	@SrmLength(max = 100)
	@Dict("yn")
	private String respectiveQuotations;
	/**是否允许发布新供应商*/
	@TableField("is_publish_new_supplier")
	@Schema(description = "是否允许发布新供应商")
	@SrmLength(max = 100)
	@Dict("yn")
	private String publishNewSupplier;
	/**采购自动报价*/
	@TableField("purchase_auto_quote")
	@Schema(description = "采购自动报价")
	@SrmLength(max = 100)
	@Dict("yn")
	private String purchaseAutoQuote;
	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("effective_date")
	@Schema(description = "价格生效日期")
	private Date effectiveDate;
	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expiry_date")
	@Schema(description = "价格失效日期")
	private Date expiryDate;
	/**是否允许授标后上传附件*/
	@TableField("is_award_file")
	@Schema(description = "是否允许授标后上传附件")
	@SrmLength(max = 100)
	private String awardFile;
	/**项目预算金额*/
	@TableField("project_budget")
	@Schema(description = "预算金额")
	@SrmLength(max = 12)
	private BigDecimal projectBudget;
	/**项目竞价金额*/
	@TableField("ebidding_amount")
	@Schema(description = "竞价金额")
	@SrmLength(max = 12)
	private BigDecimal ebiddingAmount;
	/**项目节支金额*/
	@TableField("saving_amount")
	@Schema(description = "节支金额")
	@SrmLength(max = 12)
	private BigDecimal savingAmount;
	/**项目节支率*/
	@TableField("saving_rate")
	@Schema(description = "节支率")
	@SrmLength(max = 12)
	private BigDecimal savingRate;
	/**来源类型*/
	@TableField("source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源单号*/
	@TableField("source_number")
	@Schema(description = "来源单号")
	private String sourceNumber;
	/**来源单id*/
	@TableField("source_id")
	@Schema(description = "来源单id")
	private String sourceId;
	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
	/**是否需要围标探测记录*/
	@TableField("detection_require")
	@Schema(description = "是否需要围标探测记录")
	@SrmLength(max = 100)
	@Dict("yn")
	private String detectionRequire;
	/**是否报价(1是,0否)*/
	@TableField("quote_flag")
	@Schema(description = "是否报价(1是,0否)")
	@SrmLength(max = 100)
	private String quoteFlag;
	/**是否允许修改标的数量(1是,0否)*/
	@Dict("yn")
	@TableField("allow_modify_quantity")
	@Schema(description = "是否允许修改标的数量(1是,0否)")
	@SrmLength(max = 100)
	private String allowModifyQuantity;
	/**是否已经有报价(1是,0 否)*/
	@Dict("yn")
	@TableField("has_quote")
	@Schema(description = "是否已经有报价(1是,0否)")
	@SrmLength(max = 100)
	private String hasQuote;
	/**贸易条件*/
	@TableField("trade_condition")
	@Dict("incoterms")
	private String tradeCondition;


	/**反悔状态*/
	@TableField(exist = false)
    @Dict("regretFlag")
    private String regretFlagHead;
}
