/*
 * Holds one row of the sale_bidding_head_copy1 table as a MyBatis-Plus entity. Each field is bound
 * by @TableField to an explicit column, so reads and writes follow those column names rather than
 * the field names: column is_publish_audit fills publishAudit, and column fbk1 fills supplierName.
 * Yes/no and choice settings are stored as strings whose codes are listed in each field's own
 * comment, such as "0" or "1". Every Date field carries three format annotations: Jackson reads
 * and writes it as yyyy-MM-dd HH:mm:ss in GMT+8, fastjson uses the same pattern, and Spring uses
 * it to bind request parameters.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("sale_bidding_head_copy1")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_bidding_head_copy1对象", description = "采购投标单")
@ReadConfig(ReadConfigType.HEAD)
public class BiddingTender extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed version number decides whether
     * stored bytes can still be read. If it stays at 1L, objects serialized before a field was
     * added or removed still deserialize: added fields are left at their defaults and removed ones
     * are skipped. Changing the value makes previously serialized bytes fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    

    
    /**关联id*/
    @Schema(description = "关联id")
    @TableField("relation_id")
    private java.lang.String relationId;
    /**联查id*/
    @Schema(description = "联查id")
    @TableField("document_id")
    private java.lang.String documentId;
    /**父节点ID*/
    @Schema(description = "父节点ID")
    @TableField("document_parent_id")
    private java.lang.String documentParentId;
    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField("bus_account")
    private java.lang.String busAccount;
    /**采购方ELS账号*/
    @Schema(description = "采购方ELS账号")
    @TableField("to_els_account")
    private java.lang.String toElsAccount;
    /**采购方公司名称*/
    @KeyWord
    @Schema(description = "采购方公司名称")
    @TableField("purchase_name")
    private java.lang.String purchaseName;
    /**供应商列表id*/
    @Schema(description = "供应商列表id")
    @TableField("supplier_list_id")
    private java.lang.String supplierListId;
    /**招标单号*/
    @KeyWord
    @Schema(description = "招标单号")
    @TableField("bidding_number")
    private java.lang.String biddingNumber;
    /**单据简称*/
    @KeyWord
    @Schema(description = "单据简称")
    @TableField("bidding_desc")
    private java.lang.String biddingDesc;
    /**招标概述*/
    @Schema(description = "招标概述")
    @TableField("bidding_summary")
    private java.lang.String biddingSummary;
    /**模板名称*/
    @Schema(description = "模板名称")
    @TableField("template_name")
    private java.lang.String templateName;
    /**模板账号*/
    @Schema(description = "模板账号")
    @TableField("template_account")
    private java.lang.String templateAccount;
    /**模板编码*/
    @Schema(description = "模板编码")
    @TableField("template_number")
    private java.lang.String templateNumber;
    /**模板版本*/
    @Schema(description = "模板版本")
    @TableField("template_version")
    private java.lang.Integer templateVersion;
    /**评标模板名称*/
    @Schema(description = "评标模板名称")
    @TableField("bid_evaluation_name")
    private java.lang.String bidEvaluationName;
    /**评标模板编码*/
    @Schema(description = "评标模板编码")
    @TableField("bid_evaluation_number")
    private java.lang.String bidEvaluationNumber;
    /**项目名称*/
    @Schema(description = "项目名称")
    @TableField("project_name")
    private java.lang.String projectName;
    /**项目编号*/
    @Schema(description = "项目编号")
    @TableField("project_number")
    private java.lang.String projectNumber;
    /**发布前审批策略：0:否、1：是*/
    @Schema(description = "发布前审批策略：0:否、1：是")
    @TableField("is_publish_audit")
    private java.lang.String publishAudit;
    /**定价审批策略：0:否、1：是*/
    @Schema(description = "定价审批策略：0:否、1：是")
    @TableField("is_result_audit")
    private java.lang.String resultAudit;
    /**报价项：0:含税价、1：不含税价*/
    @Schema(description = "报价项：0:含税价、1：不含税价")
    @TableField("quote_type")
    private java.lang.String quoteType;
    /**供应商税率：0:否、1：是*/
    @Schema(description = "供应商税率：0:否、1：是")
    @TableField("is_supplier_tax_rate")
    private java.lang.String supplierTaxRate;
    /**供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商*/
    @Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
    @TableField("supplier_scope")
    private java.lang.String supplierScope;
    /**公开范围：1：SRM门户、2：企企通平台*/
    @Schema(description = "公开范围：1：SRM门户、2：企企通平台")
    @TableField("public_scope")
    private java.lang.String publicScope;
    /**是否需要应标：0:否、1：是*/
    @Schema(description = "是否需要应标：0:否、1：是")
    @TableField("is_need_echo")
    private java.lang.String needEcho;
    /**目标价是否发送给供应商：0:否、1：是*/
    @Schema(description = "目标价是否发送给供应商：0:否、1：是")
    @TableField("is_send_target_price")
    private java.lang.String sendTargetPrice;
    /**中标通知：1：通知中标方、2：通知所有应标方、3：不通知*/
    @Schema(description = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知")
    @TableField("result_notice")
    private java.lang.String resultNotice;
    /**中标结果通知方式：1：自动发送、2：手动发送*/
    @Schema(description = "中标结果通知方式：1：自动发送、2：手动发送")
    @TableField("result_send_way")
    private java.lang.String resultSendWay;
    /**价格表生成方式：1：自动生成、2：手工生成、3：不生成*/
    @Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
    @TableField("price_create_way")
    private java.lang.String priceCreateWay;
    /**物料编号必填：0:否、1：是*/
    @Schema(description = "物料编号必填：0:否、1：是")
    @TableField("is_must_material_number")
    private java.lang.String mustMaterialNumber;
    /**付款条件*/
    @Schema(description = "付款条件")
    @TableField("payment_condition")
    private java.lang.String paymentCondition;
    /**付款方式*/
    @Schema(description = "付款方式")
    @TableField("payment_way")
    private java.lang.String paymentWay;
    /**供应商资格要求*/
    @Schema(description = "供应商资格要求")
    @TableField("supplier_qualification")
    private java.lang.String supplierQualification;
    /**发布时间*/
    @Schema(description = "发布时间")
    @TableField("publish_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date publishTime;
    /**发布人*/
    @Schema(description = "发布人")
    @TableField("publish_user")
    private java.lang.String publishUser;
    /**招标类型：0：邀请招标、1：公开招标*/
    @Schema(description = "招标类型：0：邀请招标、1：公开招标")
    @TableField("bidding_type")
    private java.lang.String biddingType;
    /**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
    @Schema(description = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标")
    @TableField("bidding_status")
    private java.lang.String biddingStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField("audit_status")
    private java.lang.String auditStatus;
    /**流程id*/
    @Schema(description = "流程id")
    @TableField("flow_id")
    private java.lang.String flowId;
    /**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField("result_audit_status")
    private java.lang.String resultAuditStatus;
    /**结果审批流程id*/
    @Schema(description = "结果审批流程id")
    @TableField("result_flow_id")
    private java.lang.String resultFlowId;
    /**是否测试标：0:否、1：是*/
    @Schema(description = "是否测试标：0:否、1：是")
    @TableField("is_test")
    private java.lang.String test;
    /**是否允许部分应标：0:否、1：是*/
    @Schema(description = "是否允许部分应标：0:否、1：是")
    @TableField("is_part_echo")
    private java.lang.String partEcho;
    /**开标前重报价：0:否、1：是*/
    @Schema(description = "开标前重报价：0:否、1：是")
    @TableField("is_again_quote")
    private java.lang.String againQuote;
    /**供应商是否需要购买标书：0:否、1：是*/
    @Schema(description = "供应商是否需要购买标书：0:否、1：是")
    @TableField("is_buy_biding_doc")
    private java.lang.String buyBidingDoc;
    /**开标控制：0:否、1：是*/
    @Schema(description = "开标控制：0:否、1：是")
    @TableField("is_open_control")
    private java.lang.String openControl;
    /**控制方式：0：密码开标、1：签到开标*/
    @Schema(description = "控制方式：0：密码开标、1：签到开标")
    @TableField("control_way")
    private java.lang.String controlWay;
    /**定标方式：0：价格决标、1：综合决标*/
    @Schema(description = "定标方式：0：价格决标、1：综合决标")
    @TableField("confirm_bid_way")
    private java.lang.String confirmBidWay;
    /**授标方式：0：自动授标、1：手工授标*/
    @Schema(description = "授标方式：0：自动授标、1：手工授标")
    @TableField("award_bid_way")
    private java.lang.String awardBidWay;
    /**拆分方式：0：百分比、1：数值*/
    @Schema(description = "拆分方式：0：百分比、1：数值")
    @TableField("quota_way")
    private java.lang.String quotaWay;
    /**开标密码*/
    @Schema(description = "开标密码")
    @TableField("open_bid_password")
    private java.lang.String openBidPassword;
    /**开标地点*/
    @Schema(description = "开标地点")
    @TableField("open_place")
    private java.lang.String openPlace;
    /**预算金额*/
    @Schema(description = "预算金额")
    @TableField("budget_amount")
    private java.math.BigDecimal budgetAmount;
    /**资金来源*/
    @Schema(description = "资金来源")
    @TableField("fund_source")
    private java.lang.String fundSource;
    /**节支金额*/
    @Schema(description = "节支金额")
    @TableField("economy_amount")
    private java.math.BigDecimal economyAmount;
    /**节支率*/
    @Schema(description = "节支率")
    @TableField("economy_rate")
    private java.math.BigDecimal economyRate;
    /**标书费用*/
    @Schema(description = "标书费用")
    @TableField("biding_doc_cost")
    private java.math.BigDecimal bidingDocCost;
    /**保证金*/
    @Schema(description = "保证金")
    @TableField("security_cost")
    private java.math.BigDecimal securityCost;
    /**币别*/
    @Schema(description = "币别")
    @TableField("currency")
    private java.lang.String currency;
    /**本位币*/
    @Schema(description = "本位币")
    @TableField("local_currency")
    private java.lang.String localCurrency;
    /**税码*/
    @Schema(description = "税码")
    @TableField("tax_code")
    private java.lang.String taxCode;
    /**税率*/
    @Schema(description = "税率")
    @TableField("tax_rate")
    private java.lang.String taxRate;
    /**汇率*/
    @Schema(description = "汇率")
    @TableField("exchange_rate")
    private java.lang.String exchangeRate;
    /**公司代码*/
    @Schema(description = "公司代码")
    @TableField("company")
    private java.lang.String company;
    /**公司名称*/
    @Schema(description = "公司名称")
    @TableField("company_name")
    private java.lang.String companyName;
    /**需方负责人*/
    @Schema(description = "需方负责人")
    @TableField("purchase_principal")
    private java.lang.String purchasePrincipal;
    /**采购组织*/
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @Schema(description = "采购组织名称")
    @TableField("purchase_org_name")
    private java.lang.String purchaseOrgName;
    /**采购组*/
    @Schema(description = "采购组")
    @TableField("purchase_group")
    private java.lang.String purchaseGroup;
    /**采购组名称*/
    @Schema(description = "采购组名称")
    @TableField("purchase_group_name")
    private java.lang.String purchaseGroupName;
    /**联系电话*/
    @Schema(description = "联系电话")
    @TableField("contact_number")
    private java.lang.String contactNumber;
    /**电子邮件*/
    @Schema(description = "电子邮件")
    @TableField("email")
    private java.lang.String email;
    /**传真*/
    @Schema(description = "传真")
    @TableField("fax")
    private java.lang.String fax;
    /**联系地址*/
    @Schema(description = "联系地址")
    @TableField("contact_addr")
    private java.lang.String contactAddr;
    /**当前轮次*/
    @Schema(description = "当前轮次")
    @TableField("current_round")
    private java.lang.Integer currentRound;
    /**报名开始时间*/
    @Schema(description = "报名开始时间")
    @TableField("apply_begin_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date applyBeginTime;
    /**报名截止时间*/
    @Schema(description = "报名截止时间")
    @TableField("apply_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date applyEndTime;
    /**购买标书开始时间*/
    @Schema(description = "购买标书开始时间")
    @TableField("buy_bid_doc_begin_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date buyBidDocBeginTime;
    /**购买标书结束时间*/
    @Schema(description = "购买标书结束时间")
    @TableField("buy_bid_doc_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date buyBidDocEndTime;
    /**应标截止时间*/
    @Schema(description = "应标截止时间")
    @TableField("echo_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date echoEndTime;
    /**投标开始时间*/
    @Schema(description = "投标开始时间")
    @TableField("bid_begin_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date bidBeginTime;
    /**投标截止时间*/
    @Schema(description = "投标截止时间")
    @TableField("bid_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date bidEndTime;
    /**计划开标时间*/
    @Schema(description = "计划开标时间")
    @TableField("plan_open_bid_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date planOpenBidTime;
    /**实际开标时间*/
    @Schema(description = "实际开标时间")
    @TableField("reality_open_bid_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date realityOpenBidTime;
    /**评标截止时间*/
    @Schema(description = "评标截止时间")
    @TableField("eva_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date evaEndTime;
    /**需方备注*/
    @Schema(description = "需方备注")
    @TableField("purchase_remark")
    private java.lang.String purchaseRemark;
    /**招标二级分类*/
    @Schema(description = "招标二级分类")
    @TableField("bid_second_type")
    private java.lang.String bidSecondType;
    /**招标三级分类*/
    @Schema(description = "招标三级分类")
    @TableField("bid_third_type")
    private java.lang.String bidThirdType;
    /**邀请数量*/
    @Schema(description = "邀请数量")
    @TableField("invite_quantity")
    private java.lang.Integer inviteQuantity;
    /**应标数量*/
    @Schema(description = "应标数量")
    @TableField("reply_quantity")
    private java.lang.Integer replyQuantity;
    /**参与数量*/
    @Schema(description = "参与数量")
    @TableField("participate_quantity")
    private java.lang.Integer participateQuantity;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    private  java.lang.String supplierName;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    private  java.lang.String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    private  java.lang.String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    private  java.lang.String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    private  java.lang.String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    private  java.lang.String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    private  java.lang.String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    private  java.lang.String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    private  java.lang.String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    private  java.lang.String fbk10;
    /**fbk11*/
    @Schema(description = "fbk11")
    @TableField("fbk11")
    private  java.lang.String fbk11;
    /**fbk12*/
    @Schema(description = "fbk12")
    @TableField("fbk12")
    private  java.lang.String fbk12;
    /**fbk13*/
    @Schema(description = "fbk13")
    @TableField("fbk13")
    private  java.lang.String fbk13;
    /**fbk14*/
    @Schema(description = "fbk14")
    @TableField("fbk14")
    private  java.lang.String fbk14;
    /**fbk15*/
    @Schema(description = "fbk15")
    @TableField("fbk15")
    private  java.lang.String fbk15;
    /**fbk16*/
    @Schema(description = "fbk16")
    @TableField("fbk16")
    private  java.lang.String fbk16;
    /**fbk17*/
    @Schema(description = "fbk17")
    @TableField("fbk17")
    private  java.lang.String fbk17;
    /**fbk18*/
    @Schema(description = "fbk18")
    @TableField("fbk18")
    private  java.lang.String fbk18;
    /**fbk19*/
    @Schema(description = "fbk19")
    @TableField("fbk19")
    private  java.lang.String fbk19;
    /**fbk20*/
    @Schema(description = "fbk20")
    @TableField("fbk20")
    private  java.lang.String fbk20;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    private  java.lang.String extendField;
}
