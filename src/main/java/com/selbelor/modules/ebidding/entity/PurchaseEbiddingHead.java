/*
 * Maps one row of the purchase_ebidding_head table, the header of a purchase e-bidding, as a
 * MyBatis-Plus entity extending BaseHeadEntity. Each field names its column in @TableField, an
 * upper bound in @SrmLength, and often a @Dict code, while Yes/No flags are kept as strings.
 * Lombok writes the accessors; setters return this so they can be chained. Equality and hash codes
 * use only the fields declared here, so two heads whose fields here match are equal even if the
 * inherited fields differ. Dates are written to JSON in GMT+8, with the price validity dates
 * keeping only the day.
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
 * @Description: 采购竞价
 */
@Data
@TableName("purchase_ebidding_head")
@ApiModel(value = "purchase_ebidding_head对象", description = "采购竞价头")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseEbiddingHead extends BaseHeadEntity {
	/**
	 * Fixed version id for Java serialization; changing it makes data written under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
  	/**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 50)
    private String busAccount;
  	/**竞价单号*/
    @KeyWord
    @TableField(value = "ebidding_number")
    @ApiModelProperty(value = "竞价单号", position = 3)
    @SrmLength(max = 100)
    @BusinessNumber
    private String ebiddingNumber;
    /**招标单id*/
    @TableField(value = "bid_id")
    @ApiModelProperty(value = "招标单id")
    private String bidId;
    /**联查id*/
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
  	/**单据简称*/
    @KeyWord
    @TableField(value = "ebidding_desc")
    @ApiModelProperty(value = "单据简称", position = 4)
    @SrmLength(max = 1000)
    private String ebiddingDesc;
  	/**概述与范围*/
    @TableField(value = "scope_desc")
    @ApiModelProperty(value = "概述与范围", position = 5)
    @SrmLength(max = 1000)
    private String scopeDesc;
  	/**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 6)
    @SrmLength(max = 100)
    private String templateName;
  	/**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 7)
    @SrmLength(max = 100)
    private String templateNumber;
  	/**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 8)
    private Integer templateVersion;
  	/**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
  	/**项目名称*/
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 9)
    @SrmLength(max = 100)
    private String projectName;
  	/**项目编号*/
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 10)
    @SrmLength(max = 100)
    private String projectNumber;
  	/**发布前审批策略：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "发布前审批策略：0:否、1：是", position = 11)
    @SrmLength(max = 100)
    private String publishAudit;
  	/**定价审批策略：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "定价审批策略：0:否、1：是", position = 12)
    @SrmLength(max = 100)
    private String resultAudit;
  	/**报价项：0:含税价，1：不含税价*/
    @Dict(dicCode = "srmQuoteType")
    @TableField(value = "quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 13)
    @SrmLength(max = 100)
    private String quoteType;
  	/**供应商税率：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_supplier_tax_rate")
    @ApiModelProperty(value = "供应商税率：0:否、1：是", position = 14)
    @SrmLength(max = 100)
    private String supplierTaxRate;
  	/**竞价范围*/
    @Dict(dicCode = "srmEbiddingScope")
    @TableField(value = "ebidding_scope")
    @ApiModelProperty(value = "竞价范围", position = 14)
    @SrmLength(max = 100)
    private String ebiddingScope;
  	/**供应商范围：1：合作供应商，2：合格供应商，3：潜在供应商，4：陌生供应商*/
    @Dict(dicCode = "srmSupplierStatus")
    @TableField(value = "supplier_scope")
    @ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商", position = 15)
    @SrmLength(max = 100)
    private String supplierScope;
  	/**公开范围：1：SRM门户，2：企企通平台*/
    @Dict(dicCode = "srmPublicScope")
    @TableField(value = "public_scope")
    @ApiModelProperty(value = "公开范围：1：SRM门户、2：企企通平台", position = 16)
    @SrmLength(max = 100)
    private String publicScope;
  	/**是否需要应标：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_need_echo")
    @ApiModelProperty(value = "是否需要应标：0:否、1：是", position = 17)
    @SrmLength(max = 100)
    private String needEcho;
    /**是否生成合同：0:否，1：是*/
    @TableField(value = "is_generate_contract")
    @ApiModelProperty(value = "是否生成合同：0:否、1：是", position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String generateContract;
  	/**目标价是否发送给供应商：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_send_target_price")
    @ApiModelProperty(value = "目标价是否发送给供应商：0:否、1：是", position = 18)
    @SrmLength(max = 100)
    private String sendTargetPrice;
  	/**是否拆分数量：0：否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "quota_way")
    @ApiModelProperty(value = "是否拆分数量：0：否、1：是", position = 19)
    @SrmLength(max = 100)
    private String quotaWay;
  	/**定价通知：1：通知中标方，2：通知所有应标方，3：不通知*/
    @Dict(dicCode = "srmPricingNotice")
    @TableField(value = "pricing_notice")
    @ApiModelProperty(value = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知", position = 20)
    @SrmLength(max = 100)
    private String pricingNotice;
  	/**定价通知方式：1：消息，2：邮件*/
    @Dict(dicCode = "srmPricingNoticeWay")
    @TableField(value = "pricing_notice_way")
    @ApiModelProperty(value = "定价通知方式：1：消息、2：邮件", position = 21)
    @SrmLength(max = 100)
    private String pricingNoticeWay;
  	/**价格表生成方式：1：自动生成，2：手工生成，3：不生成*/
    @Dict(dicCode = "srmPriceCreateWay")
    @TableField(value = "price_create_way")
    @ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成", position = 22)
    @SrmLength(max = 100)
    private String priceCreateWay;
  	/**物料编号必填：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是", position = 23)
    @SrmLength(max = 100)
    private String mustMaterialNumber;
  	/**计划开始时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "start_time")
    @ApiModelProperty(value = "计划开始时间", position = 24)
    private Date startTime;
  	/**应标截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "echo_end_time")
    @ApiModelProperty(value = "应标截止时间", position = 25)
    private Date echoEndTime;
    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @ApiModelProperty(value = "报名截止时间", position = 25)
    private Date applyEndTime;
  	/**付款条件*/
    @TableField(value = "payment_condition")
    @ApiModelProperty(value = "付款条件", position = 26)
    @SrmLength(max = 100)
    private String paymentCondition;
  	/**付款方式*/
    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式", position = 27)
    @SrmLength(max = 100)
    private String paymentWay;
  	/**资格审查：0：先审查后报价，1：先报价后审查*/
    @TableField(value = "qualification_review")
    @ApiModelProperty(value = "资格审查：0：先审查后报价、1：先报价后审查", position = 27)
    @SrmLength(max = 100)
    private String qualificationReview;
  	/**供应商资格要求*/
    @TableField(value = "supplier_qualification")
    @ApiModelProperty(value = "供应商资格要求", position = 28)
    @SrmLength(max = 1000)
    private String supplierQualification;
  	/**发布时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 29)
    private Date publishTime;
  	/**发布人*/
    @TableField(value = "publish_user")
    @ApiModelProperty(value = "发布人", position = 30)
    @SrmLength(max = 100)
    private String publishUser;
  	/**竞价类型：0：正向竞价，1：反向竞价*/
    @Dict(dicCode = "srmEbiddingType")
    @TableField(value = "ebidding_type")
    @ApiModelProperty(value = "竞价类型：0：正向竞价、1：反向竞价", position = 31)
    @SrmLength(max = 100)
    private String ebiddingType;
  	/**报价方式：0：打包竞价，1：逐条竞价*/
    @Dict(dicCode = "srmEbiddingWay")
    @TableField(value = "ebidding_way")
    @ApiModelProperty(value = "报价方式：0：打包竞价、1：逐条竞价", position = 32)
    @SrmLength(max = 100)
    private String ebiddingWay;
  	/**竞价单状态：新建、待竞价、竞价中、竞价结束、已授标、已流标*/
    @Dict(dicCode = "srmEbiddingStatus")
    @TableField(value = "ebidding_status")
    @ApiModelProperty(value = "竞价单状态：新建、待竞价、竞价中、竞价结束、已授标、已流标", position = 33)
    @SrmLength(max = 100)
    private String ebiddingStatus;
  	/**审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝*/
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 34)
    @SrmLength(max = 100)
    private String auditStatus;
    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 35)
    @SrmLength(max = 50)
    private String flowId;
    /**结果审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝*/
    @Dict(dicCode = "srmAuditStatus")
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 36)
    @SrmLength(max = 100)
    private String resultAuditStatus;
    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;
    /**结果审批流程id*/
    @TableField(value = "result_flow_id")
    @ApiModelProperty(value = "结果审批流程id", position = 37)
    @SrmLength(max = 50)
    private String resultFlowId;
  	/**是否测试标：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_test")
    @ApiModelProperty(value = "是否测试标：0:否、1：是", position = 38)
    @SrmLength(max = 100)
    private String test;
  	/**是否设置起拍价：0:否，1：是*/
    @Dict(dicCode = "yn")
    @TableField(value = "is_set_start_price")
    @ApiModelProperty(value = "是否设置起拍价：0:否、1：是", position = 39)
    @SrmLength(max = 100)
    private String setStartPrice;
  	/**打包起拍价金额*/
    @TableField(value = "start_total_amount")
    @ApiModelProperty(value = "打包起拍价金额", position = 40)
    @SrmLength(max = 12)
    private BigDecimal startTotalAmount;
    /**打包目标价金额*/
    @TableField(value = "target_total_amount")
    @ApiModelProperty(value = "打包目标价金额", position = 40)
    @SrmLength(max = 12)
    private BigDecimal targetTotalAmount;
  	/**需方可见：1：排名，2：价格，3：供应商名称*/
    @Dict(dicCode = "srmPurchaseShow")
    @TableField(value = "purchase_show")
    @ApiModelProperty(value = "需方可见：1：排名、2：价格、3：供应商名称", position = 41)
    @SrmLength(max = 100)
    private String purchaseShow;
  	/**供方可见：1：排名，2：价格，3：供应商名称*/
    @Dict(dicCode = "srmPurchaseShow")
    @TableField(value = "supplier_show")
    @ApiModelProperty(value = "供方可见：1：排名、2：价格、3：供应商名称", position = 42)
    @SrmLength(max = 100)
    private String supplierShow;
  	/**币别*/
    @Dict(dicCode = "srmCurrency")
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 43)
    @SrmLength(max = 100)
    private String currency;
  	/**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 44)
    @SrmLength(max = 100)
    private String taxCode;
  	/**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 45)
    @SrmLength(max = 100)
    private String taxRate;
  	/**汇率*/
    @TableField(value = "exchange_rate")
    @ApiModelProperty(value = "汇率", position = 46)
    @SrmLength(max = 100)
    private String exchangeRate;
  	/**公司代码*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 47)
    @SrmLength(max = 100)
    private String company;
  	/**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 48)
    @SrmLength(max = 100)
    private String companyName;
  	/**需方负责人*/
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 49)
    @SrmLength(max = 100)
    private String purchasePrincipal;
  	/**采购组织*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 50)
    @SrmLength(max = 100)
    private String purchaseOrg;
  	/**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 51)
    @SrmLength(max = 100)
    private String purchaseOrgName;
  	/**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 52)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 53)
    @SrmLength(max = 100)
    private String purchaseGroupName;
  	/**联系电话*/
    @TableField(value = "contact_number")
    @ApiModelProperty(value = "联系电话", position = 54)
    @SrmLength(max = 100)
    private String contactNumber;
  	/**电子邮件*/
    @TableField(value = "email")
    @ApiModelProperty(value = "电子邮件", position = 55)
    @SrmLength(max = 100)
    private String email;
  	/**传真*/
    @TableField(value = "fax")
    @ApiModelProperty(value = "传真", position = 56)
    @SrmLength(max = 100)
    private String fax;
  	/**联系地址*/
    @TableField(value = "contact_addr")
    @ApiModelProperty(value = "联系地址", position = 57)
    @SrmLength(max = 100)
    private String contactAddr;
  	/**当前轮次*/
    @TableField(value = "current_round")
    @ApiModelProperty(value = "当前轮次", position = 58)
    private Integer currentRound;
  	/**当前行号*/
    @TableField(value = "current_item_number")
    @ApiModelProperty(value = "当前行号", position = 59)
    @SrmLength(max = 100)
    private String currentItemNumber;
  	/**当前物料*/
    @TableField(value = "current_material_desc")
    @ApiModelProperty(value = "当前物料", position = 60)
    @SrmLength(max = 1000)
    private String currentMaterialDesc;
  	/**开始时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "begin_time")
    @ApiModelProperty(value = "开始时间", position = 61)
    private Date beginTime;
  	/**持续时间（分钟）*/
    @TableField(value = "keep_minute")
    @ApiModelProperty(value = "持续时间（分钟）", position = 62)
    @SrmLength(max = 12)
    private BigDecimal keepMinute;
  	/**结束时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "end_time")
    @ApiModelProperty(value = "结束时间", position = 63)
    private Date endTime;
  	/**间隔时间（分钟）*/
    @TableField(value = "interval_minute")
    @ApiModelProperty(value = "间隔时间（分钟）", position = 64)
    @SrmLength(max = 12)
    private BigDecimal intervalMinute;
  	/**启动方式：0:手动，1：自动*/
    @Dict(dicCode = "srmEbiddingStartWay")
    @TableField(value = "start_way")
    @ApiModelProperty(value = "启动方式：0:手动、1：自动", position = 65)
    @SrmLength(max = 100)
    private String startWay;
  	/**调整幅度*/
    @TableField(value = "change_range")
    @ApiModelProperty(value = "调整幅度", position = 66)
    @SrmLength(max = 12)
    private BigDecimal changeRange;
  	/**幅度单位：0:金额，1：百分比*/
    @Dict(dicCode = "srmEbiddingRangeUnit")
    @TableField(value = "range_unit")
    @ApiModelProperty(value = "幅度单位：0:金额、1：百分比", position = 67)
    @SrmLength(max = 100)
    private String rangeUnit;
  	/**延期规则：0:不允许延期，1：不限制延期次数，2：有限制次数延期*/
    @Dict(dicCode = "srmEbiddingDelayRule")
    @TableField(value = "delay_rule")
    @ApiModelProperty(value = "延期规则：0:不允许延期、1：不限制延期次数、2：有限制次数延期", position = 68)
    @SrmLength(max = 100)
    private String delayRule;
  	/**结束前多少分钟*/
    @TableField(value = "before_end_minute")
    @ApiModelProperty(value = "结束前多少分钟", position = 69)
    private Integer beforeEndMinute;
  	/**延期多少分钟*/
    @TableField(value = "delay_minute")
    @ApiModelProperty(value = "延期多少分钟", position = 70)
    private Integer delayMinute;
  	/**可以延期次数*/
    @TableField(value = "delay_count")
    @ApiModelProperty(value = "可以延期次数", position = 71)
    private Integer delayCount;
  	/**当前延期次数*/
    @TableField(value = "current_delay_count")
    @ApiModelProperty(value = "当前延期次数", position = 72)
    private Integer currentDelayCount;
  	/**需方备注*/
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 73)
    @SrmLength(max = 1000)
    private String purchaseRemark;
  	/**邀请数量*/
    @TableField(value = "invite_quantity")
    @ApiModelProperty(value = "邀请数量", position = 73)
    private Integer inviteQuantity;
  	/**应标数量*/
    @TableField(value = "reply_quantity")
    @ApiModelProperty(value = "应标数量", position = 73)
    private Integer replyQuantity;
  	/**参与数量*/
    @TableField(value = "participate_quantity")
    @ApiModelProperty(value = "参与数量", position = 73)
    private Integer participateQuantity;
  	/**竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价*/
    @TableField(value = "ebidding_classification")
    @ApiModelProperty(value = "竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价", position = 73)
    @SrmLength(max = 100)
    private String ebiddingClassification;
  	/**竞价方式：0:英式;1:日式;2:荷式*/
    @Dict(dicCode = "srmEbiddingMethod")
    @TableField(value = "ebidding_method")
    @ApiModelProperty(value = "竞价方式：0:英式;1:日式;2:荷式", position = 73)
    @SrmLength(max = 100)
    private String ebiddingMethod;
  	/**报价拒绝次数*/
    @TableField(value = "quote_rejections")
    @ApiModelProperty(value = "报价拒绝次数", position = 73)
    private Integer quoteRejections;
  	/**是否允许各自报价*/
    @TableField(value = "is_respective_quotations")
    @ApiModelProperty(value = "是否允许各自报价", position = 73)
    @SrmLength(max = 100)
    private String respectiveQuotations;
  	/**是否允许发布新供应商*/
    @TableField(value = "is_publish_new_supplier")
    @ApiModelProperty(value = "是否允许发布新供应商", position = 73)
    @SrmLength(max = 100)
    private String publishNewSupplier;
  	/**采购自动报价*/
    @TableField(value = "purchase_auto_quote")
    @ApiModelProperty(value = "采购自动报价", position = 73)
    @SrmLength(max = 100)
    private String purchaseAutoQuote;
  	/**价格生效日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "价格生效日期", position = 73)
    private Date effectiveDate;
  	/**价格失效日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格失效日期", position = 73)
    private Date expiryDate;
  	/**是否允许授标后上传附件*/
    @TableField(value = "is_award_file")
    @ApiModelProperty(value = "是否允许授标后上传附件", position = 73)
    @SrmLength(max = 100)
    private String awardFile;
  	/**预算金额*/
    @TableField(value = "project_budget")
    @ApiModelProperty(value = "预算金额", position = 73)
    @SrmLength(max = 12)
    private BigDecimal projectBudget;
  	/**竞价金额*/
    @TableField(value = "ebidding_amount")
    @ApiModelProperty(value = "竞价金额", position = 73)
    @SrmLength(max = 12)
    private BigDecimal ebiddingAmount;
  	/**节支金额*/
    @TableField(value = "saving_amount")
    @ApiModelProperty(value = "节支金额", position = 73)
    @SrmLength(max = 12)
    private BigDecimal savingAmount;
  	/**节支率*/
    @TableField(value = "saving_rate")
    @ApiModelProperty(value = "节支率", position = 73)
    @SrmLength(max = 12)
    private BigDecimal savingRate;
  	/**来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 50)
    @SrmLength(max = 100)
    private String sourceType;
  	/**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 51)
    private String sourceNumber;
  	/**来源单id*/
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单id", position = 52)
    private String sourceId;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 74)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 75)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 76)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 77)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 78)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 79)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 80)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 81)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 82)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 83)
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 84)
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 85)
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 86)
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 87)
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 88)
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 89)
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 90)
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 91)
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 92)
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 93)
    @SrmLength(max = 100)
    private String fbk20;
    /** 扩展字段  **/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 94)
    @SrmLength(max = 100)
    private String extendField;
    /** 是否需要围标探测记录  **/
    @TableField(value = "detection_require")
    @ApiModelProperty(value = "是否需要围标探测记录", position = 95)
    @SrmLength(max = 100)
    private String detectionRequire;

    /**
     * 是否报价(1是,0否)
     */
    @TableField(value = "quote_flag")
    @ApiModelProperty(value = "是否报价(1是,0否)", position = 94)
    @SrmLength(max = 100)
    private String quoteFlag;
    /**
     * 是否允许修改标的数量(1是,0否)
     */
    @Dict(dicCode = "yn")
    @TableField(value = "allow_modify_quantity")
    @ApiModelProperty(value = "是否允许修改标的数量(1是,0否)", position = 94)
    @SrmLength(max = 100)
    private String allowModifyQuantity;
    /**
     * 是否已经有报价(1是,0否)
     */
    @Dict(dicCode = "yn")
    @TableField(value = "has_quote")
    @ApiModelProperty(value = "是否已经有报价(1是,0否)", position = 94)
    @SrmLength(max = 100)
    private String hasQuote;

    @TableField(value = "trade_condition")
    @Dict(dicCode = "incoterms")
    private String tradeCondition;

}
