/*
 * Maps one header row of the sale e-bidding table to a Java object that MyBatis-Plus reads and
 * writes column by column through the @TableField names. The fields fall into groups: buyer and
 * supplier identity, bidding rules such as type, quote way, method, price-change range and delay
 * rule, the schedule dates, the approval states and flow ids, organisation codes, and spare
 * columns fbk1 to fbk20. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes each setter return this, so calls like
 * head.setCurrency(c).setTaxRate(r) chain. Yes/no flags and coded choices are kept as strings such
 * as "0" and "1", not as booleans or numbers. The class holds no logic, so any rule tying fields
 * together, such as a start time before an end time, lives in the code that fills it.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售竞价头
 */
@TableName("sale_ebidding_head")
@ApiModel(value="sale_ebidding_head对象", description="销售竞价头")
@Data
@Accessors(chain = true)
@ReadConfig(ReadConfigType.HEAD)
public class SaleEbiddingHead extends BaseHeadEntity {
	/**
	 * Java serialization compares this fixed value when it reads back a stored instance, and only
	 * when the class is serialized that way. Keeping it at 1L means adding or removing fields
	 * doesn't by itself make older serialized copies unreadable. Changing it makes those copies
	 * fail with InvalidClassException when they are read. The date fields use JsonFormat with
	 * GMT+8, so Jackson writes times in that zone whatever the server's zone is. The two
	 * price-validity dates use a day-only pattern, so any time of day they hold is not written out
	 * by Jackson.
	 */
	private static final long serialVersionUID = 1L;
	
	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 50)
	private java.lang.String relationId;
	
	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号",position = 2)
	@SrmLength(max=50)
	private java.lang.String busAccount;
	
	/**联查id*/
	@TableField("document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private  java.lang.String  documentId;
	
	/**父节点ID*/
	@TableField("document_parent_id")
	@ApiModelProperty(value = "父节点ID",position = 6)
	private  java.lang.String  documentParentId;
	
	/**采购方账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "采购方账号",position = 3)
	@SrmLength(max=50)
	private java.lang.String toElsAccount;
	/**采购方公司名称*/
	@KeyWord
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购方公司名称",position = 4)
	@SrmLength(max=100)
	private java.lang.String purchaseName;
	/**供应商列表id*/
	@TableField("supplier_list_id")
	@ApiModelProperty(value = "供应商列表id",position = 5)
	@SrmLength(max=50)
	private java.lang.String supplierListId;
	
	/**竞价单号*/
	@KeyWord
	@TableField("ebidding_number")
	@ApiModelProperty(value = "竞价单号",position = 6)
	@SrmLength(max=100)
	private java.lang.String ebiddingNumber;
	/**单据简称*/
	@KeyWord
	@TableField("ebidding_desc")
	@ApiModelProperty(value = "单据简称",position = 7)
	@SrmLength(max=1000)
	private java.lang.String ebiddingDesc;
	/**概述与范围*/
	@TableField("scope_desc")
	@ApiModelProperty(value = "概述与范围",position = 8)
	@SrmLength(max=1000)
	private java.lang.String scopeDesc;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 9)
	@SrmLength(max=100)
	private java.lang.String templateName;
	/**模板编码*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编码",position = 10)
	@SrmLength(max=100)
	private java.lang.String templateNumber;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 11)
	private  java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max=50)
	private java.lang.String templateAccount;
	
	/**项目名称*/
	@TableField("project_name")
	@ApiModelProperty(value = "项目名称",position = 12)
	@SrmLength(max=100)
	private java.lang.String projectName;
	/**项目编号*/
	@TableField("project_number")
	@ApiModelProperty(value = "项目编号",position = 13)
	@SrmLength(max=100)
	private java.lang.String projectNumber;
	/**发布前审批策略*/
	@Dict(dicCode = "yn")
	@TableField("is_publish_audit")
	@ApiModelProperty(value = "发布前审批策略：0:否、1：是",position = 14)
	@SrmLength(max=100)
	private java.lang.String publishAudit;
	/**定价审批策略*/
	@Dict(dicCode = "yn")
	@TableField("is_result_audit")
	@ApiModelProperty(value = "定价审批策略：0:否、1：是",position = 15)
	@SrmLength(max=100)
	private java.lang.String resultAudit;
	/**报价项*/
	@Dict(dicCode = "srmQuoteType")
	@TableField("quote_type")
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价",position = 16)
	@SrmLength(max=100)
	private java.lang.String quoteType;
	/**供应商税率*/
	@Dict(dicCode = "yn")
	@TableField("is_supplier_tax_rate")
	@ApiModelProperty(value = "供应商税率：0:否、1：是",position = 17)
	@SrmLength(max=100)
	private java.lang.String supplierTaxRate;
	/**供应商范围*/
	@Dict(dicCode = "srmSupplierStatus")
	@TableField("supplier_scope")
	@ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商",position = 18)
	@SrmLength(max=100)
	private java.lang.String supplierScope;
	/**公开范围*/
	@Dict(dicCode = "srmPublicScope")
	@TableField("public_scope")
	@ApiModelProperty(value = "公开范围：1：SRM门户、2：示例采购平台",position = 19)
	@SrmLength(max=100)
	private java.lang.String publicScope;
	/**是否需要应标*/
	@Dict(dicCode = "yn")
	@TableField("is_need_echo")
	@ApiModelProperty(value = "是否需要应标：0:否、1：是",position = 20)
	@SrmLength(max=100)
	private java.lang.String needEcho;
	/**是否生成合同*/
	@TableField("is_generate_contract")
	@ApiModelProperty(value = "是否生成合同：0:否、1：是",position = 21)
	@Dict(dicCode = "yn")
	@SrmLength(max=100)
	private java.lang.String generateContract;
	/**目标价是否发送给供应商*/
	@Dict(dicCode = "yn")
	@TableField("is_send_target_price")
	@ApiModelProperty(value = "目标价是否发送给供应商：0:否、1：是",position = 21)
	@SrmLength(max=100)
	private java.lang.String sendTargetPrice;
	/**是否拆分数量*/
	@Dict(dicCode = "yn")
	@TableField("quota_way")
	@ApiModelProperty(value = "是否拆分数量：0：否、1：是",position = 22)
	@SrmLength(max=100)
	private java.lang.String quotaWay;
	/**定价通知*/
	@Dict(dicCode = "srmPricingNotice")
	@TableField("pricing_notice")
	@ApiModelProperty(value = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知",position = 23)
	@SrmLength(max=100)
	private java.lang.String pricingNotice;
	/**定价通知方式*/
	@Dict(dicCode = "srmPricingNoticeWay")
	@TableField("pricing_notice_way")
	@ApiModelProperty(value = "定价通知方式：1：消息、2：邮件",position = 24)
	@SrmLength(max=100)
	private java.lang.String pricingNoticeWay;
	/**价格表生成方式*/
	@Dict(dicCode = "srmPriceCreateWay")
	@TableField("price_create_way")
	@ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成",position = 25)
	@SrmLength(max=100)
	private java.lang.String priceCreateWay;
	/**物料编号必填*/
	@Dict(dicCode = "yn")
	@TableField("is_must_material_number")
	@ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 26)
	@SrmLength(max=100)
	private java.lang.String mustMaterialNumber;
	/**计划开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("start_time")
	@ApiModelProperty(value = "计划开始时间",position = 27)
	private  java.util.Date startTime;
	/**应标截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("echo_end_time")
	@ApiModelProperty(value = "应标截止时间",position = 28)
	private  java.util.Date echoEndTime;
	/**报名截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("apply_end_time")
	@ApiModelProperty(value = "报名截止时间",position = 28)
	private  java.util.Date applyEndTime;
	/**付款条件*/
	@TableField("payment_condition")
	@ApiModelProperty(value = "付款条件",position = 29)
	@SrmLength(max=100)
	private java.lang.String paymentCondition;
	/**付款方式*/
	@TableField("payment_way")
	@ApiModelProperty(value = "付款方式",position = 30)
	@SrmLength(max=100)
	private java.lang.String paymentWay;
	/**供应商资格要求*/
	@TableField("supplier_qualification")
	@ApiModelProperty(value = "供应商资格要求",position = 31)
	@SrmLength(max=1000)
	private java.lang.String supplierQualification;
	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("publish_time")
	@ApiModelProperty(value = "发布时间",position = 32)
	private  java.util.Date publishTime;
	/**发布人*/
	@TableField("publish_user")
	@ApiModelProperty(value = "发布人",position = 33)
	@SrmLength(max=100)
	private java.lang.String publishUser;
	/**竞价类型*/
	@Dict(dicCode = "srmEbiddingType")
	@TableField("ebidding_type")
	@ApiModelProperty(value = "竞价类型：0：正向竞价、1：反向竞价",position = 34)
	@SrmLength(max=100)
	private java.lang.String ebiddingType;
	/**报价方式*/
	@Dict(dicCode = "srmEbiddingWay")
	@TableField("ebidding_way")
	@ApiModelProperty(value = "报价方式：0：打包竞价、1：逐条竞价",position = 35)
	@SrmLength(max=100)
	private java.lang.String ebiddingWay;
	/**竞价单状态*/
	@Dict(dicCode = "srmEbiddingStatus")
	@TableField("ebidding_status")
	@ApiModelProperty(value = "竞价单状态：新建、待竞价、竞价中、竞价结束、已授标、已流标",position = 36)
	@SrmLength(max=100)
	private java.lang.String ebiddingStatus;
	/**审批状态*/
	@Dict(dicCode = "srmAuditStatus")
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 37)
	@SrmLength(max=100)
	private java.lang.String auditStatus;
	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id",position = 38)
	@SrmLength(max=50)
	private java.lang.String flowId;
	/**结果审批状态*/
	@Dict(dicCode = "srmAuditStatus")
	@TableField("result_audit_status")
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 39)
	@SrmLength(max=100)
	private java.lang.String resultAuditStatus;
	/**结果流程id*/
	@TableField("result_flow_id")
	@ApiModelProperty(value = "结果审批流程id",position = 40)
	@SrmLength(max=50)
	private java.lang.String resultFlowId;
	/**是否测试标*/
	@Dict(dicCode = "yn")
	@TableField("is_test")
	@ApiModelProperty(value = "是否测试标：0:否、1：是",position = 41)
	@SrmLength(max=100)
	private java.lang.String test;
	/**是否设置起拍价*/
	@Dict(dicCode = "yn")
	@TableField("is_set_start_price")
	@ApiModelProperty(value = "是否设置起拍价：0:否、1：是",position = 42)
	@SrmLength(max=100)
	private java.lang.String setStartPrice;
	/**打包起拍价金额*/
	@TableField("start_total_amount")
	@ApiModelProperty(value = "打包起拍价金额",position = 43)
	@SrmLength(max=12)
	private  BigDecimal startTotalAmount;
	/**打包目标价金额*/
	@TableField("target_total_amount")
	@ApiModelProperty(value = "打包目标价金额",position = 40)
	@SrmLength(max=12)
	private  BigDecimal targetTotalAmount;
	/**需方可见*/
	@Dict(dicCode = "srmPurchaseShow")
	@TableField("purchase_show")
	@ApiModelProperty(value = "需方可见：1：排名、2：价格、3：供应商名称",position = 44)
	@SrmLength(max=100)
	private java.lang.String purchaseShow;
	/**供方可见*/
	@Dict(dicCode = "srmPurchaseShow")
	@TableField("supplier_show")
	@ApiModelProperty(value = "供方可见：1：排名、2：价格、3：供应商名称",position = 45)
	@SrmLength(max=100)
	private java.lang.String supplierShow;
	/**币别*/
	@Dict(dicCode = "srmCurrency")
	@TableField("currency")
	@ApiModelProperty(value = "币别",position = 46)
	@SrmLength(max=100)
	private java.lang.String currency;
	/**税码*/
	@TableField("tax_code")
	@ApiModelProperty(value = "税码",position = 47)
	@SrmLength(max=100)
	private java.lang.String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率",position = 48)
	@SrmLength(max=100)
	private java.lang.String taxRate;
	/**汇率*/
	@TableField("exchange_rate")
	@ApiModelProperty(value = "汇率",position = 49)
	@SrmLength(max=100)
	private java.lang.String exchangeRate;
	/**公司代码*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@TableField("company")
	@ApiModelProperty(value = "公司代码",position = 50)
	@SrmLength(max=100)
	private java.lang.String company;
	/**公司名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称",position = 51)
	@SrmLength(max=100)
	private java.lang.String companyName;
	/**需方负责人*/
	@TableField("purchase_principal")
	@ApiModelProperty(value = "需方负责人",position = 52)
	@SrmLength(max=100)
	private java.lang.String purchasePrincipal;
	/**采购组织*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织",position = 53)
	@SrmLength(max=100)
	private java.lang.String purchaseOrg;
	/**采购组织名称*/
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position = 54)
	@SrmLength(max=100)
	private java.lang.String purchaseOrgName;
	/**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组",position = 55)
	@SrmLength(max=100)
	private java.lang.String purchaseGroup;
	/**采购组名称*/
	@TableField("purchase_group_name")
	@ApiModelProperty(value = "采购组名称",position = 56)
	@SrmLength(max=100)
	private java.lang.String purchaseGroupName;
	/**联系电话*/
	@TableField("contact_number")
	@ApiModelProperty(value = "联系电话",position = 57)
	@SrmLength(max=100)
	private java.lang.String contactNumber;
	/**电子邮件*/
	@TableField("email")
	@ApiModelProperty(value = "电子邮件",position = 58)
	@SrmLength(max=100)
	private java.lang.String email;
	/**传真*/
	@TableField("fax")
	@ApiModelProperty(value = "传真",position = 59)
	@SrmLength(max=100)
	private java.lang.String fax;
	/**联系地址*/
	@TableField("contact_addr")
	@ApiModelProperty(value = "联系地址",position = 60)
	@SrmLength(max=100)
	private java.lang.String contactAddr;
	/**当前轮次*/
	@TableField("current_round")
	@ApiModelProperty(value = "当前轮次",position = 61)
	private  java.lang.Integer currentRound;
	/**当前行号*/
	@TableField("current_item_number")
	@ApiModelProperty(value = "当前行号",position = 62)
	@SrmLength(max=100)
	private java.lang.String currentItemNumber;
	/**当前物料*/
	@TableField("current_material_desc")
	@ApiModelProperty(value = "当前物料",position = 63)
	@SrmLength(max=1000)
	private java.lang.String currentMaterialDesc;
	/**开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("begin_time")
	@ApiModelProperty(value = "开始时间",position = 64)
	private  java.util.Date beginTime;
	/**持续时间（分钟）*/
	@TableField("keep_minute")
	@ApiModelProperty(value = "持续时间（分钟）",position = 65)
	@SrmLength(max=12)
	private  BigDecimal keepMinute;
	/**结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("end_time")
	@ApiModelProperty(value = "结束时间",position = 66)
	private  java.util.Date endTime;
	/**间隔时间（分钟）*/
	@TableField("interval_minute")
	@ApiModelProperty(value = "间隔时间（分钟）",position = 67)
	@SrmLength(max=12)
	private  BigDecimal intervalMinute;
	/**启动方式*/
	@Dict(dicCode = "srmEbiddingStartWay")
	@TableField("start_way")
	@ApiModelProperty(value = "启动方式：0:手动、1：自动",position = 68)
	@SrmLength(max=100)
	private java.lang.String startWay;
	/**调整幅度*/
	@TableField("change_range")
	@ApiModelProperty(value = "调整幅度",position = 69)
	@SrmLength(max=12)
	private  BigDecimal changeRange;
	/**幅度单位*/
	@Dict(dicCode = "srmEbiddingRangeUnit")
	@TableField("range_unit")
	@ApiModelProperty(value = "幅度单位：0:金额、1：百分比",position = 70)
	@SrmLength(max=100)
	private java.lang.String rangeUnit;
	/**调整幅度上限*/
	@TableField("change_range_upper")
	@ApiModelProperty(value = "调整幅度上限",position = 70)
	@SrmLength(max=12)
	private  BigDecimal changeRangeUpper;
	/**延期规则*/
	@Dict(dicCode = "srmEbiddingDelayRule")
	@TableField("delay_rule")
	@ApiModelProperty(value = "延期规则：0:不允许延期、1：不限制延期次数、2：有限制次数延期",position = 71)
	@SrmLength(max=100)
	private java.lang.String delayRule;
	/**结束前多少分钟*/
	@TableField("before_end_minute")
	@ApiModelProperty(value = "结束前多少分钟",position = 72)
	private  java.lang.Integer beforeEndMinute;
	/**延期多少分钟*/
	@TableField("delay_minute")
	@ApiModelProperty(value = "延期多少分钟",position = 73)
	private  java.lang.Integer delayMinute;
	/**可以延期次数*/
	@TableField("delay_count")
	@ApiModelProperty(value = "可以延期次数",position = 74)
	private  java.lang.Integer delayCount;
	/**当前延期次数*/
	@TableField("current_delay_count")
	@ApiModelProperty(value = "当前延期次数",position = 75)
	private  java.lang.Integer currentDelayCount;
	/**需方备注*/
	@TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注",position = 76)
	@SrmLength(max=1000)
	private java.lang.String purchaseRemark;

	/**竞价分类*/
	@TableField("ebidding_classification")
	@ApiModelProperty(value = "竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价",position = 76)
	@SrmLength(max=100)
	private java.lang.String ebiddingClassification;

	/**竞价方式*/
	@Dict(dicCode = "srmEbiddingMethod")
	@TableField("ebidding_method")
	@ApiModelProperty(value = "竞价方式：0:英式;1:日式;2:荷式",position = 76)
	@SrmLength(max=100)
	private java.lang.String ebiddingMethod;

	/**报价拒绝次数*/
	@TableField("quote_rejections")
	@ApiModelProperty(value = "报价拒绝次数",position = 76)
	private  java.lang.Integer quoteRejections;

	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("effective_date")
	@ApiModelProperty(value = "价格生效日期",position = 76)
	private java.util.Date effectiveDate;

	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("expiry_date")
	@ApiModelProperty(value = "价格失效日期",position = 76)
	private java.util.Date expiryDate;

	/**是否允许授标后上传附件*/
	@TableField("is_award_file")
	@ApiModelProperty(value = "是否允许授标后上传附件",position = 76)
	@SrmLength(max=100)
	private java.lang.String awardFile;

	/**是否允许各自报价*/
	@TableField("is_respective_quotations")
	@ApiModelProperty(value = "是否允许各自报价",position = 76)
	@SrmLength(max=100)
	private java.lang.String respectiveQuotations;

	/**采购自动报价*/
	@TableField("purchase_auto_quote")
	@ApiModelProperty(value = "采购自动报价",position = 76)
	@SrmLength(max=100)
	private java.lang.String purchaseAutoQuote;



	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 77)
	@SrmLength(max=100)
	private java.lang.String fbk1;
	
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 78)
	@SrmLength(max=100)
	private java.lang.String fbk2;
	
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 79)
	@SrmLength(max=100)
	private java.lang.String fbk3;
	
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 80)
	@SrmLength(max=100)
	private java.lang.String fbk4;
	
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 81)
	@SrmLength(max=100)
	private java.lang.String fbk5;
	
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 82)
	@SrmLength(max=100)
	private java.lang.String fbk6;
	
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 83)
	@SrmLength(max=100)
	private java.lang.String fbk7;
	
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 84)
	@SrmLength(max=100)
	private java.lang.String fbk8;
	
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 85)
	@SrmLength(max=100)
	private java.lang.String fbk9;
	
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 86)
	@SrmLength(max=100)
	private java.lang.String fbk10;
	
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 87)
	@SrmLength(max=100)
	private java.lang.String fbk11;
	
	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 88)
	@SrmLength(max=100)
	private java.lang.String fbk12;
	
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 89)
	@SrmLength(max=100)
	private java.lang.String fbk13;
	
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 90)
	@SrmLength(max=100)
	private java.lang.String fbk14;
	
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 91)
	@SrmLength(max=100)
	private java.lang.String fbk15;
	
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 92)
	@SrmLength(max=100)
	private java.lang.String fbk16;
	
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 93)
	@SrmLength(max=100)
	private java.lang.String fbk17;
	
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 94)
	@SrmLength(max=100)
	private java.lang.String fbk18;
	
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 95)
	@SrmLength(max=100)
	private java.lang.String fbk19;
	
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 96)
	@SrmLength(max=100)
	private java.lang.String fbk20;
	
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 97)
	@SrmLength(max=100)
	private java.lang.String extendField;

	@TableField("quote_flag")
	@ApiModelProperty(value = "是否报价(1是,0否)",position=94)
	@SrmLength(max=100)
	private java.lang.String quoteFlag;

	/**
	 * This flag is tied to the shared "yn" dictionary, like the approval and contract flags above.
	 * The stored value is still the plain string "1" or "0", not a Boolean. A null value means the
	 * column was never set, so callers that treat "not 1" as "not allowed" will also treat null as
	 * "not allowed". The chained setter returns the head itself, so this field can be set in the
	 * same expression as the quantity-related item data that the calling code builds.
	 */
	@Dict(dicCode = "yn")
	@TableField("allow_modify_quantity")
	@ApiModelProperty(value = "是否允许修改标的数量(1是,0否)",position=94)
	@SrmLength(max=100)
	private java.lang.String allowModifyQuantity;

	/**
	 * This yes/no flag uses the "yn" dictionary and follows the same "1"/"0" string form as
	 * allowModifyQuantity and quoteFlag. It differs from quoteFlag in that it is backed by the
	 * separate has_quote column. Nothing in this class keeps the two flags in step, so any code
	 * that sets one and expects the other to match has to set both itself. Because a null value
	 * reads as neither "1" nor "0", checks should test for "1" explicitly rather than test for
	 * "0".
	 */
	@Dict(dicCode = "yn")
	@TableField("has_quote")
	@ApiModelProperty(value = "是否已经有报价(1是,0否)",position=94)
	@SrmLength(max=100)
	private java.lang.String hasQuote;

	@TableField("trade_condition")
	@Dict(dicCode = "incoterms")
	private java.lang.String tradeCondition;

}
