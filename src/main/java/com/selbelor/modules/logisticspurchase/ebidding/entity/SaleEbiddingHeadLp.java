/*
 * Holds one row of the MyBatis-Plus table sale_ebidding_head_lp, the header of a sale-side
 * e-bidding document, on top of the shared header columns inherited from BaseHeadEntity. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString, so the class has no
 * hand-written logic and computes or checks no relation between fields. Most coded settings
 * (approval flags, quote type, visibility, delay rule, range unit, status) are Strings tagged with
 * a @Dict key, so compare them as strings such as "0" and "1", not as numbers. Every Date field is
 * written to JSON in the GMT+8 zone with a fixed pattern and bound from request parameters with
 * the same pattern. The last field, sysTime, is marked exist = false, so it is carried on the
 * object and in JSON but never read from or written to the table.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description sale_ebidding_head
 */
@Data
@TableName("sale_ebidding_head_lp")
@Tag(name = "sale_ebidding_head对象", description = "销售竞价头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleEbiddingHeadLp extends BaseHeadEntity {
    /**
     * serialVersionUID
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
    /**联查id*/
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;
    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
    /**采购方账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "采购方账号")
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
    /**竞价单号*/
    @KeyWord
    @TableField(value = "ebidding_number")
    @Schema(description = "竞价单号")
    @SrmLength(max = 100)
    private String ebiddingNumber;
    /**单据简称*/
    @KeyWord
    @TableField(value = "ebidding_desc")
    @Schema(description = "单据简称")
    @SrmLength(max = 1000)
    private String ebiddingDesc;
    /**概述与范围*/
    @TableField(value = "scope_desc")
    @Schema(description = "概述与范围")
    @SrmLength(max = 1000)
    private String scopeDesc;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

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
    /**发布前审批策略*/
    @Dict("yn")
    @TableField(value = "is_publish_audit")
    @Schema(description = "发布前审批策略：0:否、1：是")
    @SrmLength(max = 100)
    private String publishAudit;
    /**定价审批策略*/
    @Dict("yn")
    @TableField(value = "is_result_audit")
    @Schema(description = "定价审批策略：0:否、1：是")
    @SrmLength(max = 100)
    private String resultAudit;
    /**报价类型*/
    @Dict("srmQuoteType")
    @TableField(value = "quote_type")
    @Schema(description = "报价项：0:含税价、1：不含税价")
    @SrmLength(max = 100)
    private String quoteType;
    /**供应商税率*/
    @Dict("yn")
    @TableField(value = "is_supplier_tax_rate")
    @Schema(description = "供应商税率：0:否、1：是")
    @SrmLength(max = 100)
    private String supplierTaxRate;
    /**供应商范围*/
    @Dict("srmSupplierStatus")
    @TableField(value = "supplier_scope")
    @Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
    @SrmLength(max = 100)
    private String supplierScope;
    /**公开范围*/
    @Dict("srmPublicScope")
    @TableField(value = "public_scope")
    @Schema(description = "公开范围：1：SRM门户、2：企企通平台")
    @SrmLength(max = 100)
    private String publicScope;
    /**是否需要应标*/
    @Dict("yn")
    @TableField(value = "is_need_echo")
    @Schema(description = "是否需要应标：0:否、1：是")
    @SrmLength(max = 100)
    private String needEcho;
    /**是否生成合同*/
    @TableField(value = "is_generate_contract")
    @Schema(description = "是否生成合同：0:否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String generateContract;
    /**目标价是否发送给供应商*/
    @Dict("yn")
    @TableField(value = "is_send_target_price")
    @Schema(description = "目标价是否发送给供应商：0:否、1：是")
    @SrmLength(max = 100)
    private String sendTargetPrice;
    /**是否拆分数量*/
    @Dict("yn")
    @TableField(value = "quota_way")
    @Schema(description = "是否拆分数量：0：否、1：是")
    @SrmLength(max = 100)
    private String quotaWay;

    /**定价通知*/
    @Dict("srmPricingNotice")
    @TableField(value = "pricing_notice")
    @Schema(description = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知")
    @SrmLength(max = 100)
    private String pricingNotice;
    /**定价通知方式*/
    @Dict("srmPricingNoticeWay")
    @TableField(value = "pricing_notice_way")
    @Schema(description = "定价通知方式：1：消息、2：邮件")
    @SrmLength(max = 100)
    private String pricingNoticeWay;
    /**价格表生成方式*/
    @Dict("srmPriceCreateWay")
    @TableField(value = "price_create_way")
    @Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
    @SrmLength(max = 100)
    private String priceCreateWay;
    /**物料编号必填*/
    @Dict("yn")
    @TableField(value = "is_must_material_number")
    @Schema(description = "物料编号必填：0:否、1：是")
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    /**计划开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "start_time")
    @Schema(description = "计划开始时间")
    private Date startTime;
    /**应标截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "echo_end_time")
    @Schema(description = "应标截止时间")
    private Date echoEndTime;
    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @Schema(description = "报名截止时间")
    private Date applyEndTime;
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
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @Schema(description = "发布时间")
    private Date publishTime;
    /**发布人*/
    @TableField(value = "publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
    private String publishUser;
    /**竞价类型*/
    @Dict("srmEbiddingType")
    @TableField(value = "ebidding_type")
    @Schema(description = "竞价类型：0：正向竞价、1：反向竞价")
    @SrmLength(max = 100)
    private String ebiddingType;
    /**报价方式*/
    @Dict("srmEbiddingWay")
    @TableField(value = "ebidding_way")
    @Schema(description = "报价方式：0：打包竞价、1：逐条竞价")
    @SrmLength(max = 100)
    private String ebiddingWay;
    /**竞价单状态*/
    @Dict("srmEbiddingLpStatus")
    @TableField(value = "ebidding_status")
    @Schema(description = "竞价单状态：新建、待竞价、竞价中、竞价结束、已授标、已流标")
    @SrmLength(max = 100)
    private String ebiddingStatus;
    /**审批状态*/
    @Dict("srmAuditStatus")
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;
    /**流程id*/
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**结果审批状态*/
    @Dict("srmAuditStatus")
    @TableField(value = "result_audit_status")
    @Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String resultAuditStatus;
    /**结果审批流程id*/
    @TableField(value = "result_flow_id")
    @Schema(description = "结果审批流程id")
    @SrmLength(max = 50)
    private String resultFlowId;
    /**是否测试标*/
    @Dict("yn")
    @TableField(value = "is_test")
    @Schema(description = "是否测试标：0:否、1：是")
    @SrmLength(max = 100)
    private String test;
    /**是否设置起拍价*/
    @Dict("yn")
    @TableField(value = "is_set_start_price")
    @Schema(description = "是否设置起拍价：0:否、1：是")
    @SrmLength(max = 100)
    private String setStartPrice;
    /**打包起拍价金额*/
    @TableField(value = "start_total_amount")
    @Schema(description = "打包起拍价金额")
    @SrmLength(max = 12)
    private BigDecimal startTotalAmount;
    /**打包目标价金额 */
    @TableField(value = "target_total_amount")
    @Schema(description = "打包目标价金额")
    @SrmLength(max = 12)
    private BigDecimal targetTotalAmount;
    /**需方可见*/
    @Dict("srmPurchaseShow")
    @TableField(value = "purchase_show")
    @Schema(description = "需方可见：1：排名、2：价格、3：供应商名称")
    @SrmLength(max = 100)
    private String purchaseShow;
    /**供方可见*/
    @Dict("srmPurchaseShow")
    @TableField(value = "supplier_show")
    @Schema(description = "供方可见：1：排名、2：价格、3：供应商名称")
    @SrmLength(max = 100)
    private String supplierShow;
    /**币别*/
    @Dict("srmCurrency")
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;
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
    /**当前行号*/
    @TableField(value = "current_item_number")
    @Schema(description = "当前行号")
    @SrmLength(max = 100)
    private String currentItemNumber;
    /**当前物料*/
    @TableField(value = "current_material_desc")
    @Schema(description = "当前物料")
    @SrmLength(max = 1000)
    private String currentMaterialDesc;
    /**
     * Actual start of bidding, kept in its own begin_time column apart from startTime, the planned
     * start above, so the two must not be swapped. The JSON output uses "yyyy-MM-dd HH:mm:ss" in
     * GMT+8 whatever the server zone is. Spring parses incoming form or query values with the same
     * pattern, and a value that does not match it fails binding.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "begin_time")
    @Schema(description = "开始时间")
    private Date beginTime;
    /**持续时间（分钟）*/
    @TableField(value = "keep_minute")
    @Schema(description = "持续时间（分钟）")
    @SrmLength(max = 12)
    private BigDecimal keepMinute;
    /**
     * End of bidding, stored in its own end_time column with the same GMT+8 pattern as beginTime.
     * The entity does not derive this value from beginTime and keepMinute or check it against
     * them, so any code that changes one of these three must keep them consistent itself.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "end_time")
    @Schema(description = "结束时间")
    private Date endTime;
    /**间隔时间（分钟）*/
    @TableField(value = "interval_minute")
    @Schema(description = "间隔时间（分钟）")
    @SrmLength(max = 12)
    private BigDecimal intervalMinute;
    /**启动方式*/
    @Dict("srmEbiddingStartWay")
    @TableField(value = "start_way")
    @Schema(description = "启动方式：0:手动、1：自动")
    @SrmLength(max = 100)
    private String startWay;
    /**
     * Size of one price step. Its meaning depends on rangeUnit, per the schema text: with
     * changeRange 5 and rangeUnit "0" it is an amount of 5, and with rangeUnit "1" it is 5
     * percent. BigDecimal is used so the amounts keep exact decimal digits.
     */
    @TableField(value = "change_range")
    @Schema(description = "调整幅度")
    @SrmLength(max = 12)
    private BigDecimal changeRange;
    /**
     * Unit code for changeRange and read through dictionary srmEbiddingRangeUnit: "0" for an
     * amount and "1" for a percentage, by the schema description. It is a String column, so a test
     * such as "1".equals(rangeUnit) is the right form, and null matches neither unit.
     */
    @Dict("srmEbiddingRangeUnit")
    @TableField(value = "range_unit")
    @Schema(description = "幅度单位：0:金额、1：百分比")
    @SrmLength(max = 100)
    private String rangeUnit;
    /**
     * Upper limit for a single price change, held as its own BigDecimal column. Nothing in this
     * class compares it with changeRange or ties it to rangeUnit, so any ordering between the two
     * values is up to the code that fills them.
     */
    @TableField(value = "change_range_upper")
    @Schema(description = "调整幅度上限")
    @SrmLength(max = 12)
    private BigDecimal changeRangeUpper;
    /**延期规则*/
    @Dict("srmEbiddingDelayRule")
    @TableField(value = "delay_rule")
    @Schema(description = "延期规则：0:不允许延期、1：不限制延期次数、2：有限制次数延期")
    @SrmLength(max = 100)
    private String delayRule;
    /**
     * Start of the group of delay settings used under delayRule, whose schema text lists "0" for
     * no delay, "1" for unlimited delays and "2" for a limited number of delays. This field holds
     * how many minutes before the end the delay window opens. It is an Integer wrapper and may be
     * null when the column is empty, so unboxing it to int without a check throws
     * NullPointerException.
     */
    @TableField(value = "before_end_minute")
    @Schema(description = "结束前多少分钟")
    private Integer beforeEndMinute;
    /**
     * Minutes added to the end each time a delay applies, paired with beforeEndMinute. Like the
     * other delay fields it is a nullable Integer, so check it before any arithmetic on it.
     */
    @TableField(value = "delay_minute")
    @Schema(description = "延期多少分钟")
    private Integer delayMinute;
    /**
     * Number of delays allowed, which by the delayRule description matters for the limited-count
     * rule "2". It is stored as given and not checked against currentDelayCount here.
     */
    @TableField(value = "delay_count")
    @Schema(description = "可以延期次数")
    private Integer delayCount;
    /**
     * Number of delays used so far, kept in its own column beside delayCount so that later reads
     * can compare the limit with the count. A null value means the column is empty, not zero, so
     * code that increments it must handle null first.
     */
    @TableField(value = "current_delay_count")
    @Schema(description = "当前延期次数")
    private Integer currentDelayCount;
    /**需方备注*/
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 竞价分类，0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价
     */
    @TableField(value = "ebidding_classification")
    @Schema(description = "竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价")
    @SrmLength(max = 100)
    private String ebiddingClassification;

    /**
     * 竞价方式，0:英式;1:日式;2:荷式
     */
    @Dict("srmEbiddingMethod")
    @TableField(value = "ebidding_method")
    @Schema(description = "竞价方式：0:英式;1:日式;2:荷式")
    @SrmLength(max = 100)
    private String ebiddingMethod;

    /**
     * 报价拒绝次数
     */
    @TableField(value = "quote_rejections")
    @Schema(description = "报价拒绝次数")
    private Integer quoteRejections;
    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "价格生效日期")
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "价格失效日期")
    private Date expiryDate;

    /**
     * 是否允许授标后上传附件
     */
    @TableField(value = "is_award_file")
    @Schema(description = "是否允许授标后上传附件")
    @SrmLength(max = 100)
    private String awardFile;

    /**
     * 是否允许各自报价
     */
    @TableField(value = "is_respective_quotations")
    @Schema(description = "是否允许各自报价")
    @SrmLength(max = 100)
    private String respectiveQuotations;

    /**
     * 采购自动报价
     */
    @TableField(value = "purchase_auto_quote")
    @Schema(description = "采购自动报价")
    @SrmLength(max = 100)
    private String purchaseAutoQuote;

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
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * Generic spare column with the same name in the table and the schema, handled like the other
     * fbk fields.
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * Another spare column in the fbk series, with the same mapping and the same length annotation
     * as its neighbours.
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Spare String column in the same series. The schema shows only its column name, so its
     * content is whatever the caller stores there.
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * Spare column in the fbk series, mapped one-to-one to a table column of the same name.
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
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
    @TableField(value = "quote_flag")
    @Schema(description = "是否报价(1是,0否)")
    @SrmLength(max = 100)
    private String quoteFlag;
    /**
     * Flag that allows the subject quantity to be changed, read through the "yn" dictionary with
     * the same "1"/"0" values as the other yes/no flags in this entity.
     */
    @Dict("yn")
    @TableField(value = "allow_modify_quantity")
    @Schema(description = "是否允许修改标的数量(1是,0否)")
    @SrmLength(max = 100)
    private String allowModifyQuantity;
    /**
     * Flag for whether any quote already exists, also a "yn" String. It is a stored column and is
     * not computed from quote data, so it changes only when some code sets it.
     */
    @Dict("yn")
    @TableField(value = "has_quote")
    @Schema(description = "是否已经有报价(1是,0否)")
    @SrmLength(max = 100)
    private String hasQuote;
    @TableField(value = "subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;
    /**
     * Subject name, a plain mapped String stored next to subjectNumber and subjectFileHeadId.
     */
    @TableField(value = "subject_name")
    @Schema(description = "标的名称")
    private String subjectName;
    /**
     * Subject transport type, read through dictionary "addressType", with codes 1 to 4 for
     * waterway, road, rail express and rail container per the schema text. It is a String column,
     * so the codes are compared as text.
     */
    @TableField(value = "subject_type")
    @Schema(description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @Dict("addressType")
    private String subjectType;
    /**
     * Identifier of the subject record that this header refers to, stored as a String with no
     * length annotation.
     */
    @TableField(value = "subject_file_head_id")
    @Schema(description = "标的id")
    private String subjectFileHeadId;
    /**
     * Number of the enquiry document linked to this header. It is stored beside enquiryId, and
     * this class does not keep the two fields in step.
     */
    @TableField(value = "enquiry_number")
    @Schema(description = "询价单号")
    private String enquiryNumber;
    /**
     * Identifier of that linked enquiry, held as a separate column from enquiryNumber, so both
     * must be set together to keep the link consistent.
     */
    @TableField(value = "enquiry_id")
    @Schema(description = "询价单id")
    private String enquiryId;
    /**
     * Subject year, read through dictionary "subjectYear" and stored as a String rather than a
     * number or a Date.
     */
    @TableField(value = "subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private String subjectYear;
    /**当前系统时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(exist = false)
    @Schema(description = "当前系统时间")
    private Date sysTime;
}
