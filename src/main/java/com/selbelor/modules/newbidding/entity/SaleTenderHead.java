/*
 * Maps one row of the sale_tender_head table to a Java object for MyBatis-Plus. The row covers a
 * tender's identifiers, template, approval workflow states, supplier and publication scopes,
 * pricing and tax settings, schedule times, counters and twenty fbk columns. Lombok generates
 * getters, setters that return this for chaining, toString, and equals/hashCode over this class's
 * own fields only, leaving out those inherited from BaseHeadEntity. Each Date field goes to and
 * from JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and is bound from request parameters with the same
 * pattern. participateQuantity has no column and is left out of SQL.
 */
package com.selbelor.modules.newbidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_tender_head
 */
@TableName("sale_tender_head")
@ApiModel(value = "sale_tender_head对象", description = "寻源管理")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleTenderHead extends BaseHeadEntity {

    /**
     * Java serialization compares this id when it reads a serialized instance back. Keep it at 1
     * while stored or transmitted serialized forms must stay readable, because changing it makes
     * those older forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**参与数量*/
    @TableField(exist = false)
    private Integer participateQuantity;
    /**租户唯一标识*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "租户唯一标识", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**招标单号*/
    @TableField(value = "bidding_number")
    @ApiModelProperty(value = "招标单号", position = 3)
    @SrmLength(max = 50)
    private String biddingNumber;
    /**招标主题*/
    @TableField(value = "bidding_title")
    @ApiModelProperty(value = "招标主题", position = 4)
    @SrmLength(max = 200)
    private String biddingTitle;
    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 5)
    @SrmLength(max = 50)
    private String busAccount;
    /**业务账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**业务账号*/
    @TableField(value = "supplier_list_id")
    @ApiModelProperty(value = "业务账号", position = 7)
    @SrmLength(max = 50)
    private String supplierListId;
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 8)
    @SrmLength(max = 100)
    private String templateName;
    /**业务账号*/
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "业务账号", position = 9)
    @SrmLength(max = 50)
    private String purchaseName;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 10)
    @SrmLength(max = 50)
    private String templateAccount;
    /**模板编码*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 11)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 12)
    private Integer templateVersion;
    /**项目名称*/
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 13)
    @SrmLength(max = 100)
    private String projectName;
    /**项目编号*/
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 14)
    @SrmLength(max = 100)
    private String projectNumber;
    /**方案审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value = "publish_audit_status")
    @ApiModelProperty(value = "方案审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 15)
    @SrmLength(max = 2)
    private String publishAuditStatus;
    /**方案审批策略：0:否、1：是*/
    @TableField(value = "is_publish_audit")
    @ApiModelProperty(value = "方案审批策略：0:否、1：是", position = 16)
    @SrmLength(max = 1)
    private String publishAudit;
    /**审批流程编号*/
    @TableField(value = "publish_flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 17)
    @SrmLength(max = 50)
    private String publishFlowId;
    /**是否需要应标*/
    @TableField(value = "is_need_echo")
    @ApiModelProperty(value = "是否需要应标", position = 18)
    @SrmLength(max = 1)
    private String needEcho;
    /**定价审批策略：0:否、1：是*/
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "定价审批策略：0:否、1：是", position = 19)
    @SrmLength(max = 1)
    private String resultAudit;
    /**招标类型：0：邀请招标、1：公开招标*/
    @TableField(value = "bidding_type")
    @ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标", position = 20)
    @SrmLength(max = 2)
    private String biddingType;
    /**供应商税率：0:否、1：是*/
    @TableField(value = "is_supplier_tax_rate")
    @ApiModelProperty(value = "供应商税率：0:否、1：是", position = 21)
    @SrmLength(max = 1)
    private String supplierTaxRate;
    /**供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商*/
    @TableField(value = "supplier_scope")
    @ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商", position = 22)
    @SrmLength(max = 100)
    private String supplierScope;
    /**公开范围：1：SRM门户、2：示例平台、3：不公开*/
    @TableField(value = "public_scope")
    @ApiModelProperty(value = "公开范围：1：SRM门户、2：示例平台、3：不公开", position = 23)
    @SrmLength(max = 100)
    private String publicScope;
    /**中标通知：1：通知中标方、2：通知所有应标方、3：不通知*/
    @TableField(value = "result_notice")
    @ApiModelProperty(value = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知", position = 24)
    @SrmLength(max = 100)
    private String resultNotice;
    /**定标方式：0：价格决标、1：综合决标*/
    @TableField(value = "confirm_bid_way")
    @ApiModelProperty(value = "定标方式：0：价格决标、1：综合决标", position = 25)
    @SrmLength(max = 2)
    private String confirmBidWay;
    /**业务分组：0：物料品类、1：物料编码*/
    @TableField(value = "business_group")
    @ApiModelProperty(value = "业务分组：0：物料品类、1：物料编码", position = 26)
    @SrmLength(max = 2)
    private String businessGroup;
    /**发布状态*/
    @TableField(value = "publish_status")
    @ApiModelProperty(value = "发布状态", position = 27)
    @SrmLength(max = 4)
    private String publishStatus;
    /**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 28)
    private java.util.Date publishTime;
    /**发布人*/
    @TableField(value = "publish_user")
    @ApiModelProperty(value = "发布人", position = 29)
    @SrmLength(max = 100)
    private String publishUser;
    /**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
    @TableField(value = "bidding_status")
    @ApiModelProperty(value = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标", position = 30)
    @SrmLength(max = 2)
    private String biddingStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 31)
    @SrmLength(max = 100)
    private String auditStatus;
    /**审批流程编号*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 32)
    @SrmLength(max = 50)
    private String flowId;
    /**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 33)
    @SrmLength(max = 100)
    private String resultAuditStatus;
    /**工艺项*/
    @TableField(value = "technology")
    @ApiModelProperty(value = "工艺项", position = 34)
    @SrmLength(max = 50)
    private String technology;
    /**结果审批流程id*/
    @TableField(value = "result_flow_id")
    @ApiModelProperty(value = "结果审批流程id", position = 35)
    @SrmLength(max = 50)
    private String resultFlowId;
    /**报价项：0:含税价、1：不含税价*/
    @TableField(value = "quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 36)
    @SrmLength(max = 100)
    private String quoteType;
    /**打包报价项：0:含税价、1：不含税价*/
    @TableField(value = "package_quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 37)
    @SrmLength(max = 100)
    private String packageQuoteType;
    /**保证金*/
    @TableField(value = "security_cost")
    @ApiModelProperty(value = "保证金", position = 38)
    private BigDecimal securityCost;
    /**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 39)
    @SrmLength(max = 100)
    private String currency;
    /**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 40)
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 41)
    @SrmLength(max = 100)
    private String taxRate;
    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 42)
    @SrmLength(max = 100)
    private String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 43)
    @SrmLength(max = 100)
    private String companyName;
    /**合同公司代码*/
    @TableField(value = "contact_company")
    @ApiModelProperty(value = "合同公司代码", position = 44)
    @SrmLength(max = 100)
    private String contactCompany;
    /**合同公司名称*/
    @TableField(value = "contact_company_name")
    @ApiModelProperty(value = "合同公司名称", position = 45)
    @SrmLength(max = 100)
    private String contactCompanyName;
    /**本位币*/
    @TableField(value = "local_currency")
    @ApiModelProperty(value = "本位币", position = 46)
    @SrmLength(max = 100)
    private String localCurrency;
    /**价格表生成方式：1：自动生成、2：手工生成、3：不生成*/
    @TableField(value = "price_create_way")
    @ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成", position = 47)
    @SrmLength(max = 100)
    private String priceCreateWay;
    /**配额协议：1：自动生成、2：手工生成、3：不生成*/
    @TableField(value = "quota_create_way")
    @ApiModelProperty(value = "配额协议：1：自动生成、2：手工生成、3：不生成", position = 48)
    @SrmLength(max = 100)
    private String quotaCreateWay;
    /**寻源品类*/
    @TableField(value = "bidding_category")
    @ApiModelProperty(value = "寻源品类", position = 49)
    @SrmLength(max = 100)
    private String biddingCategory;
    /**技术占比*/
    @TableField(value = "technology_ratio")
    @ApiModelProperty(value = "技术占比", position = 50)
    private BigDecimal technologyRatio;
    /**商务占比*/
    @TableField(value = "business_ratio")
    @ApiModelProperty(value = "商务占比", position = 51)
    private BigDecimal businessRatio;
    /**技术合格分*/
    @TableField(value = "technology_pass")
    @ApiModelProperty(value = "技术合格分", position = 52)
    private BigDecimal technologyPass;
    /**需方负责人*/
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 53)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 54)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 55)
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 56)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 57)
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**汇率*/
    @TableField(value = "exchange_rate")
    @ApiModelProperty(value = "汇率", position = 58)
    @SrmLength(max = 100)
    private String exchangeRate;
    /**联系电话*/
    @TableField(value = "contact_number")
    @ApiModelProperty(value = "联系电话", position = 59)
    @SrmLength(max = 100)
    private String contactNumber;
    /**电子邮件*/
    @TableField(value = "email")
    @ApiModelProperty(value = "电子邮件", position = 60)
    @SrmLength(max = 100)
    private String email;
    /**传真*/
    @TableField(value = "fax")
    @ApiModelProperty(value = "传真", position = 61)
    @SrmLength(max = 100)
    private String fax;
    /**联系地址*/
    @TableField(value = "contact_addr")
    @ApiModelProperty(value = "联系地址", position = 62)
    @SrmLength(max = 100)
    private String contactAddr;
    /**报名开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_begin_time")
    @ApiModelProperty(value = "报名开始时间", position = 63)
    private java.util.Date applyBeginTime;
    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "apply_end_time")
    @ApiModelProperty(value = "报名截止时间", position = 64)
    private java.util.Date applyEndTime;
    /**当前轮次*/
    @TableField(value = "current_round")
    @ApiModelProperty(value = "当前轮次", position = 65)
    private Integer currentRound;
    /**公告状态：0：待发布，1，已发布，2，已撤回*/
    @TableField(value = "notice_status")
    @ApiModelProperty(value = "公告状态：0：待发布，1，已发布，2，已撤回", position = 66)
    @SrmLength(max = 100)
    private String noticeStatus;
    /**公告发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "notice_publish_time")
    @ApiModelProperty(value = "公告发布时间", position = 67)
    private java.util.Date noticePublishTime;
    /**计划开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "plan_open_bid_time")
    @ApiModelProperty(value = "计划开标时间", position = 68)
    private java.util.Date planOpenBidTime;
    /**实际开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "reality_open_bid_time")
    @ApiModelProperty(value = "实际开标时间", position = 69)
    private java.util.Date realityOpenBidTime;
    /**公告文件*/
    @TableField(value = "notice_attachment")
    @ApiModelProperty(value = "公告文件", position = 70)
    @SrmLength(max = 100)
    private String noticeAttachment;
    /**邀请函*/
    @TableField(value = "invite_attachment")
    @ApiModelProperty(value = "邀请函", position = 71)
    @SrmLength(max = 100)
    private String inviteAttachment;
    /**技术交流报告*/
    @TableField(value = "technology_report")
    @ApiModelProperty(value = "技术交流报告", position = 72)
    @SrmLength(max = 100)
    private String technologyReport;
    /**工厂*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 73)
    @SrmLength(max = 100)
    private String factory;
    /**申请人*/
    @TableField(value = "applicant")
    @ApiModelProperty(value = "申请人", position = 74)
    @SrmLength(max = 10)
    private String applicant;
    /**申请人ID*/
    @TableField(value = "applicant_id")
    @ApiModelProperty(value = "申请人ID", position = 75)
    @SrmLength(max = 100)
    private String applicantId;
    /**物料类别*/
    @TableField(value = "materiel_type")
    @ApiModelProperty(value = "物料类别", position = 76)
    @SrmLength(max = 100)
    private String materielType;
    /**标段*/
    @TableField(value = "tender")
    @ApiModelProperty(value = "标段", position = 77)
    @SrmLength(max = 100)
    private String tender;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 78)
    @SrmLength(max = 100)
    private String remark;
    /**当前处理人ID*/
    @TableField(value = "current_by_id")
    @ApiModelProperty(value = "当前处理人ID", position = 79)
    @SrmLength(max = 50)
    private String currentById;
    /**
     * This is the first of twenty fbk columns, fbk1 to fbk20, which carry no descriptive comment
     * unlike the fields above. Each one maps a String property to the column of the same name and
     * is annotated with a maximum of 100.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 80)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * TableField names the column explicitly, so renaming the Java property would not move the
     * mapping to another column. The column name fbk2 would have to change in the annotation
     * itself.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 81)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 82)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 83)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5 is part of the generated equals and hashCode. Changing it on an instance held in a
     * HashSet, or used as a HashMap key, changes that instance's hash and can make it impossible
     * to find again.
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 84)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * Like every String field here, fbk6 has no initializer and stays null until it is set or
     * loaded. Callers reading it must handle null.
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 85)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * The value is held as a plain String with no Jackson or Spring format annotation, unlike the
     * Date fields. Any numeric or date meaning given to fbk7 must be parsed by whoever reads it.
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 86)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * The cap of 100 on fbk8 matches most free-text fields in this class. Identifier-like fields
     * such as relationId and currentById use 50, and applicant uses 10.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 87)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * Unlike participateQuantity, which TableField marks as not existing, fbk9 is put into the SQL
     * that MyBatis-Plus generates. The fbk9 column must therefore exist in sale_tender_head, or
     * the generated statements fail.
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 88)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * The ApiModelProperty value simply repeats the property name. API documentation therefore
     * shows fbk10 with no further description.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 89)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * The SrmLength annotation does nothing by itself. A longer string can still be set through
     * setFbk11, and it is only rejected where that validator is actually run.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 90)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * An empty string and null are distinct values here. The generated equals treats a head with
     * fbk12 set to "" and an otherwise identical head with fbk12 null as unequal.
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 91)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * Two heads identical except that fbk13 is "A" in one and "a" in the other compare unequal,
     * because String equality is case-sensitive.
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 92)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * Documentation positions follow the rule fbkN sits at 79 + N. For example, fbk14 gets 79 + 14
     * = 93, right after currentById at 79, so the generated docs list these columns in numeric
     * order.
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 93)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 94)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 95)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * The column name, the property name and the documented name are all fbk17. Searching for that
     * one string finds every place where the three must stay in step.
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 96)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * If instances are serialized, adding or removing fields such as fbk18 while serialVersionUID
     * stays 1 still lets older forms load. Newly added fields come back null, and removed ones are
     * ignored.
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 97)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 98)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20 is the last of the block, at position 99, and extendField resumes at 100. A new fbk21
     * would share extendField's position unless the positions after it are moved up by one.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 99)
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 100)
    @SrmLength(max = 100)
    private String extendField;
    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 101)
    @SrmLength(max = 100)
    private String workFlowType;
    /**项目id*/
    @TableField(value = "project_id")
    @ApiModelProperty(value = "项目id", position = 102)
    @SrmLength(max = 50)
    private String projectId;
    /**报价开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_start_time")
    @ApiModelProperty(value = "报价开始时间", position = 103)
    private java.util.Date quoteStartTime;
    /**报价结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_end_time")
    @ApiModelProperty(value = "报价结束时间", position = 104)
    private java.util.Date quoteEndTime;
    /**应标数量*/
    @TableField(value = "reply_quantity")
    @ApiModelProperty(value = "应标数量", position = 105)
    private Integer replyQuantity;
    /**邀请数量*/
    @TableField(value = "invite_quantity")
    @ApiModelProperty(value = "邀请数量", position = 106)
    private Integer inviteQuantity;
    /**参与数量*/
    @TableField(value = "attend_quantity")
    @ApiModelProperty(value = "参与数量", position = 107)
    private Integer attendQuantity;
    /**废标审批状态*/
    @TableField(value = "cancel_audit_status")
    @ApiModelProperty(value = "废标审批状态", position = 108)
    @SrmLength(max = 4)
    private String cancelAuditStatus;
    /**废标审批流程ID*/
    @TableField(value = "cancel_flow_id")
    @ApiModelProperty(value = "废标审批流程ID", position = 109)
    @SrmLength(max = 50)
    private String cancelFlowId;
    /**流标审批流程id*/
    @TableField(value = "failure_flow_id")
    @ApiModelProperty(value = "流标审批流程id", position = 110)
    @SrmLength(max = 50)
    private String failureFlowId;
    /**流标审批状态*/
    @TableField(value = "failure_audit_status")
    @ApiModelProperty(value = "流标审批状态", position = 111)
    @SrmLength(max = 4)
    private String failureAuditStatus;
}
