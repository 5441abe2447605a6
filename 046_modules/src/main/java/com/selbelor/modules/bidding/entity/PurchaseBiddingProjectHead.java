package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_project_head
 */
@Data
@TableName("purchase_bidding_project_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_bidding_project_head对象", description = "招标项目头")
public class PurchaseBiddingProjectHead extends BaseHeadEntity{

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField("head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50)
	private String headId;
	/**项目Id*/
	@TableField("project_id")
	@Schema(description = "项目Id")
	@SrmLength(max = 50)
	private String projectId;
	/**联查id*/
	@TableField("document_id")
	@Schema(description = "联查id")
	private String documentId;
	/**父节点id*/
	@TableField("document_parent_id")
	@Schema(description = "父节点id")
	private String documentParentId;
	/**业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	/**招标单号*/
	@TableField("bidding_number")
	@Schema(description = "招标单号")
	@SrmLength(max = 100)
	@BusinessNumber
	private String biddingNumber;
	/**单据简称*/
	@TableField("bidding_desc")
	@Schema(description = "单据简称")
	@SrmLength(max = 100)
	private String biddingDesc;
	/**招标概述*/
	@TableField("bidding_summary")
	@Schema(description = "招标概述")
	@SrmLength(max = 100)
	private String biddingSummary;
	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**模板编码*/
	@TableField("template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField("template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**评标模板名称*/
	@TableField("bid_evaluation_name")
	@Schema(description = "评标模板名称")
	@SrmLength(max = 100)
	private String bidEvaluationName;
	/**评标模板编码*/
	@TableField("bid_evaluation_number")
	@Schema(description = "评标模板编码")
	@SrmLength(max = 100)
	private String bidEvaluationNumber;
	/**项目名称*/
	@TableField("project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
	private String projectName;
	/**项目编号*/
	@TableField("project_number")
	@Schema(description = "项目编号")
	@KeyWord
	@SrmLength(max = 100)
	private String projectNumber;
	/**发布前审批策略：0:否、1：是*/
	@TableField("is_publish_audit")
	@Schema(description = "发布前审批策略：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String publishAudit;
	/**定价审批策略：0:否、1：是*/
	@TableField("is_result_audit")
	@Schema(description = "定价审批策略：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String resultAudit;
	/**报价项：0:含税价、1：不含税价*/
	@TableField("quote_type")
	@Schema(description = "报价项：0:含税价、1：不含税价")
	@Dict("srmQuoteType")
	@SrmLength(max = 100)
	private String quoteType;
	/**供应商税率：0:否、1：是*/
	@TableField("is_supplier_tax_rate")
	@Schema(description = "供应商税率：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String supplierTaxRate;
	/**供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商*/
	@TableField("supplier_scope")
	@Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
	@Dict("srmSupplierStatus")
	@SrmLength(max = 100)
	private String supplierScope;
	/**公开范围：1：SRM门户、2：示例采购平台、3：不公开*/
	@TableField("public_scope")
	@Schema(description = "公开范围：1：SRM门户、2：示例采购平台、3：不公开")
	@Dict("srmPublicScope")
	@SrmLength(max = 100)
	private String publicScope;
	/**是否需要应标：0:否、1：是*/
	@TableField("is_need_echo")
	@Schema(description = "是否需要应标：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String needEcho;
	/**是否展示围标探测列表：0:否、1：是*/
	@TableField("is_show_probe_list")
	@Schema(description = "是否展示围标探测列表：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showProbeList;
	/**目标价是否发送给供应商：0:否、1：是*/
	@TableField("is_send_target_price")
	@Schema(description = "目标价是否发送给供应商：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String sendTargetPrice;
	/**中标通知：1：通知中标方、2：通知所有应标方、3：不通知*/
	@TableField("result_notice")
	@Schema(description = "中标通知：1：通知中标方、2：通知所有应标方、3：不通知")
	@SrmLength(max = 100)
	private String resultNotice;
	/**中标结果通知方式：1：自动发送、2：手动发送*/
	@TableField("result_send_way")
	@Schema(description = "中标结果通知方式：1：自动发送、2：手动发送")
	@SrmLength(max = 100)
	private String resultSendWay;
	/**价格表生成方式：1：自动生成、2：手工生成、3：不生成*/
	@TableField("price_create_way")
	@Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
	@SrmLength(max = 100)
	private String priceCreateWay;
	/**物料编号必填：0:否、1：是*/
	@TableField("is_must_material_number")
	@Schema(description = "物料编号必填：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String mustMaterialNumber;
	/**付款条件*/
	@TableField("payment_condition")
	@Schema(description = "付款条件")
	@Dict("paymentTerm")
	@SrmLength(max = 100)
	private String paymentCondition;
	/**付款方式*/
	@TableField("payment_way")
	@Schema(description = "付款方式")
	@Dict("paymentMethod")
	@SrmLength(max = 100)
	private String paymentWay;
	/**资格审查：0：先审查后报价、1：先报价后审查*/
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
	/**项目状态*/
	@TableField("project_status")
	@Schema(description = "项目状态")
	@Dict("srmProjectStatus")
	@SrmLength(max = 100)
	private String projectStatus;
	/**招标类型：0：邀请招标、1：公开招标*/
	@TableField("bidding_type")
	@Schema(description = "招标类型：0：邀请招标、1：公开招标")
	@SrmLength(max = 100)
	private String biddingType;
	/**招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标*/
	@TableField("bidding_status")
	@Schema(description = "招标单状态：0：新建；1：招标中；2：已开标；3：评标中；4：定标中；5：已定标；6：流标；7：废标")
	@SrmLength(max = 100)
	private String biddingStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
    private String auditStatus;
	/**审批流程编号*/
	@TableField("flow_id")
	@Schema(description = "审批流程编号")
	@SrmLength(max = 50)
	private String flowId;
	/**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("result_audit_status")
	@Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String resultAuditStatus;
	/**结果审批流程id*/
	@TableField("result_flow_id")
	@Schema(description = "结果审批流程id")
	@SrmLength(max = 50)
	private String resultFlowId;
	/**是否测试标：0:否、1：是*/
	@TableField("is_test")
	@Schema(description = "是否测试标：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String test;
	/**是否允许部分应标：0:否、1：是*/
	@TableField("is_part_echo")
	@Schema(description = "是否允许部分应标：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String partEcho;
	/**开标前重报价：0:否、1：是*/
	@TableField("is_again_quote")
	@Schema(description = "开标前重报价：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String againQuote;
	/**供应商是否需要购买标书：0:否、1：是*/
	@TableField("is_buy_biding_doc")
	@Schema(description = "供应商是否需要购买标书：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String buyBidingDoc;
	/**开标控制：0:否、1：是*/
	@TableField("is_open_control")
	@Schema(description = "开标控制：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String openControl;
	/**控制方式：0：密码开标、1：签到开标*/
	@TableField("control_way")
	@Schema(description = "控制方式：0：密码开标、1：签到开标")
	@SrmLength(max = 100)
	private String controlWay;
	/**定标方式：0：价格决标、1：综合决标*/
	@TableField("confirm_bid_way")
	@Schema(description = "定标方式：0：价格决标、1：综合决标")
	@SrmLength(max = 100)
	private String confirmBidWay;
	/**授标方式：0：自动授标、1：手工授标*/
	@TableField("award_bid_way")
	@Schema(description = "授标方式：0：自动授标、1：手工授标")
	@SrmLength(max = 100)
	private String awardBidWay;
	/**拆分方式：0：百分比、1：数值*/
	@TableField("quota_way")
	@Schema(description = "拆分方式：0：百分比、1：数值")
	@SrmLength(max = 100)
	private String quotaWay;
	/**开标密码*/
	@TableField("open_bid_password")
	@Schema(description = "开标密码")
	@SrmLength(max = 100)
	private String openBidPassword;
	/**开标地点*/
	@TableField("open_place")
	@Schema(description = "开标地点")
	@SrmLength(max = 100)
	private String openPlace;
	/**预算金额*/
	@TableField("budget_amount")
	@Schema(description = "预算金额")
	@SrmLength(max = 12)
	private BigDecimal budgetAmount;
	/**资金来源*/
	@TableField("fund_source")
	@Schema(description = "资金来源")
	@SrmLength(max = 100)
	private String fundSource;
	/**节支金额*/
	@TableField("economy_amount")
	@Schema(description = "节支金额")
	@SrmLength(max = 12)
	private BigDecimal economyAmount;
	/**节支率*/
	@TableField("economy_rate")
	@Schema(description = "节支率")
	@SrmLength(max = 12)
	private BigDecimal economyRate;
	/**标书费用*/
	@TableField("biding_doc_cost")
	@Schema(description = "标书费用")
	@SrmLength(max = 12)
	private BigDecimal bidingDocCost;
	/**保证金*/
	@TableField("security_cost")
	@Schema(description = "保证金")
	@SrmLength(max = 12)
	private BigDecimal securityCost;
	/**币别*/
	@TableField("currency")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currency;
	/**本位币*/
	@TableField("local_currency")
	@Schema(description = "本位币")
	@SrmLength(max = 100)
	private String localCurrency;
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
	/**报名开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("apply_begin_time")
	@Schema(description = "报名开始时间")
	private Date applyBeginTime;
	/**报名截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("apply_end_time")
	@Schema(description = "报名截止时间")
	private Date applyEndTime;
	/**购买标书开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("buy_bid_doc_begin_time")
	@Schema(description = "购买标书开始时间")
	private Date buyBidDocBeginTime;
	/**购买标书结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("buy_bid_doc_end_time")
	@Schema(description = "购买标书结束时间")
	private Date buyBidDocEndTime;
	/**应标截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("echo_end_time")
	@Schema(description = "应标截止时间")
	private Date echoEndTime;
	/**投标开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("bid_begin_time")
	@Schema(description = "投标开始时间")
	private Date bidBeginTime;
	/**投标截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("bid_end_time")
	@Schema(description = "投标截止时间")
	private Date bidEndTime;
	/**计划开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("plan_open_bid_time")
	@Schema(description = "计划开标时间")
	private Date planOpenBidTime;
	/**实际开标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("reality_open_bid_time")
	@Schema(description = "实际开标时间")
	private Date realityOpenBidTime;
	/**评标截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("eva_end_time")
	@Schema(description = "评标截止时间")
	private Date evaEndTime;
	/**开标预警提前分钟*/
	@TableField("open_bid_alert_minute")
	@Schema(description = "开标预警提前分钟")
	private Integer openBidAlertMinute;
	/**需方备注*/
	@TableField("purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**招标二级分类*/
	@TableField("bid_second_type")
	@Schema(description = "招标二级分类")
	@SrmLength(max = 100)
	private String bidSecondType;
	/**招标三级分类*/
	@TableField("bid_third_type")
	@Schema(description = "招标三级分类")
	@SrmLength(max = 100)
	private String bidThirdType;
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
	/**定标人*/
	@TableField("confirm_bid_by")
	@Schema(description = "定标人")
	@SrmLength(max = 100)
	private String confirmBidBy;
	/**定标ip*/
	@TableField("confirm_bid_ip")
	@Schema(description = "定标ip")
	@SrmLength(max = 100)
	private String confirmBidIp;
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
	/**工作流类型*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型")
	@SrmLength(max = 100)
	private String workFlowType;
	/**价格条件*/
	@TableField("trade_condition")
	@Dict("incoterms")
	private String tradeCondition;

}
