/*
 * Maps one logistics purchase enquiry header row to the `purchase_enquiry_head_lp` table through
 * MyBatis-Plus. Each field is bound to a column by `@TableField`, and Lombok generates the
 * accessors. Yes/no style flags and coded choices are kept as strings such as "0" and "1", and
 * `@Dict` links them to a dictionary code. Some `@Dict` entries instead name a lookup table, with
 * a placeholder such as `${taxCode}` or `${company}` that matches the field's own name. Money
 * figures use `BigDecimal`, and `@SrmLength` sets each field's length limit. Date-only fields use
 * the yyyy-MM-dd pattern, while the quote and publish timestamps use yyyy-MM-dd HH:mm:ss.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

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
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@ReadConfig(ReadConfigType.HEAD)
@SuppressWarnings({"serial"})
@Data
@TableName("purchase_enquiry_head_lp")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_enquiry_head对象", description="采购询价头")
public class PurchaseEnquiryHeadLp extends BaseHeadEntity {

	// The serial version is fixed at 1. Java serialization therefore treats any serialized stream
	// of this class as compatible even after fields are added or removed. Fields missing from an
	// older stream are left at their default of null when it is read back.
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号" ,position = 2)
	@SrmLength(max = 50)
	private java.lang.String busAccount;

	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称" ,position = 3)
	@SrmLength(max = 100)
	private java.lang.String templateName;

	/**模板编码*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编码" ,position = 4)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;

	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本" ,position = 5)
	private java.lang.Integer templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号" ,position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;

	/**询价单号*/
	@KeyWord
	@TableField("enquiry_number")
	@ApiModelProperty(value = "询价单号" ,position = 6)
	@SrmLength(max = 100)
	private java.lang.String enquiryNumber;

    /**询价类型*/
    @TableField("enquiry_type")
    @ApiModelProperty(value = "询价类型" ,position = 7)
    @SrmLength(max = 100)
    private java.lang.String enquiryType;

	/**询价范围*/
    @Dict(dicCode = "srmEnquiryScope")
	@TableField("enquiry_scope")
	@ApiModelProperty(value = "询价范围" ,position = 8)
	@SrmLength(max = 100)
	private java.lang.String enquiryScope;

	/**询价描述*/
	@KeyWord
	@TableField("enquiry_desc")
	@ApiModelProperty(value = "询价描述" ,position = 9)
	@SrmLength(max = 1000)
	private java.lang.String enquiryDesc;

	/**询价日期*/
	@TableField("enquiry_date")
	@ApiModelProperty(value = "询价日期" ,position = 10)
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	private java.util.Date enquiryDate;

	/**报价截止时间*/
	@TableField("quote_end_time")
	@ApiModelProperty(value = "报价截止时间" ,position = 11)
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date quoteEndTime;

	/**报价确认时间*/
	@TableField("quote_confirm_time")
	@ApiModelProperty(value = "报价确认时间" ,position = 11)
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date quoteConfirmTime;

    /**报名截止时间*/
    @TableField("apply_end_time")
    @ApiModelProperty(value = "报名截止时间" ,position = 11)
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date applyEndTime;

	/**询价单状态：0：新建、1：报价中、2：议价中*/
    @Dict(dicCode = "srmEnquiryStatusLp")
	@TableField("enquiry_status")
	@ApiModelProperty(value = "询价单状态：0：新建、1：报价中、2：议价中" ,position = 12)
	@SrmLength(max = 100)
	private java.lang.String enquiryStatus;

	/**已报价供应商*/
	@TableField("quote_supplier")
	@ApiModelProperty(value = "已报价供应商" ,position = 12)
	@SrmLength(max = 100)
	private java.lang.String quoteSupplier;

	/**是否供应商税率：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_supplier_tax_rate")
	@ApiModelProperty(value = "是否供应商税率：0:否、1：是" ,position = 13)
	@SrmLength(max = 100)
	private java.lang.String supplierTaxRate;

    /**是否生成合同：0:否、1：是*/
    @TableField("is_generate_contract")
    @ApiModelProperty(value = "是否生成合同：0:否、1：是", position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String generateContract;

	/**是否允许延期：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_allow_delay")
	@ApiModelProperty(value = "是否允许延期：0:否、1：是" ,position = 14)
	@SrmLength(max = 100)
	private java.lang.String allowDelay;

	/**拆分方式：0：百分比、1：数量*/
    @Dict(dicCode = "srmQuotaWay")
	@TableField("quota_way")
	@ApiModelProperty(value = "拆分方式：0：百分比、1：数量" ,position = 15)
	@SrmLength(max = 100)
	private java.lang.String quotaWay;

	/**定价通知（1：通知中标方，2：通知所有应标方，3：不通知）*/
    @Dict(dicCode = "srmPricingNotice")
	@TableField("pricing_notice")
	@ApiModelProperty(value = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知" ,position = 16)
	@SrmLength(max = 100)
	private java.lang.String pricingNotice;

	/**定价通知方式（1：消息，2：邮件）*/
    @Dict(dicCode = "srmPricingNoticeWay")
	@TableField("pricing_notice_way")
	@ApiModelProperty(value = "定价通知方式：1：消息、2：邮件" ,position = 17)
	@SrmLength(max = 100)
	private java.lang.String pricingNoticeWay;

	/**价格表生成方式（1：自动生成，2：手工生成，3：不生成）*/
    @Dict(dicCode = "srmPriceCreateWay")
	@TableField("price_create_way")
	@ApiModelProperty(value = "价格表生成方式：1：自动生成、2：手工生成、3：不生成" ,position = 18)
	@SrmLength(max = 100)
	private java.lang.String priceCreateWay;

	/**供应商范围（1：合作供应商，2：合格供应商，3：潜在供应商，4：陌生供应商）*/
    @Dict(dicCode = "srmSupplierStatus")
	@TableField("supplier_scope")
	@ApiModelProperty(value = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商" ,position = 19)
	@SrmLength(max = 100)
	private java.lang.String supplierScope;

	/**公开范围（1：SRM门户，2：企企通平台）*/
    @Dict(dicCode = "srmPublicScope")
	@TableField("public_scope")
	@ApiModelProperty(value = "公开范围：1：SRM门户、2：企企通平台" ,position = 20)
	@SrmLength(max = 100)
	private java.lang.String publicScope;

	/**报价项：0:含税价、1：不含税价*/
    @Dict(dicCode = "srmQuoteType")
	@TableField("quote_type")
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价" ,position = 21)
	@SrmLength(max = 100)
	private java.lang.String quoteType;

	/**是否物料编号必填：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_must_material_number")
	@ApiModelProperty(value = "物料编号必填：0:否、1：是" ,position = 22)
	@SrmLength(max = 100)
	private java.lang.String mustMaterialNumber;

	/**最高限价*/
	@TableField("max_price")
	@ApiModelProperty(value = "最高限价" ,position = 23)
	@SrmLength(max = 12)
	private java.math.BigDecimal maxPrice;

	/**项目预算*/
	@TableField("project_budget")
	@ApiModelProperty(value = "项目预算" ,position = 23)
	@SrmLength(max = 12)
	private java.math.BigDecimal projectBudget;

	/**询价金额*/
	@TableField("enquiry_amount")
	@ApiModelProperty(value = "询价金额" ,position = 23)
	@SrmLength(max = 12)
	private java.math.BigDecimal enquiryAmount;

	/**节支金额*/
	@TableField("saving_amount")
	@ApiModelProperty(value = "节支金额" ,position = 23)
	@SrmLength(max = 12)
	private java.math.BigDecimal savingAmount;

	/**节支率*/
	@TableField("saving_rate")
	@ApiModelProperty(value = "节支率" ,position = 23)
	@SrmLength(max = 12)
	private java.math.BigDecimal savingRate;

	/**是否允许发布新供应商：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_publish_new_supplier")
	@ApiModelProperty(value = "是否允许发布新供应商：0:否、1：是" ,position = 24)
	@SrmLength(max = 100)
	private java.lang.String publishNewSupplier;

	/**参与数量*/
	@TableField("participate_quantity")
	@ApiModelProperty(value = "参与数量" ,position = 25)
	private java.lang.Integer participateQuantity;

	/**是否可提前开标：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_open_bid_before")
	@ApiModelProperty(value = "是否可提前开标：0:否、1：是" ,position = 26)
	@SrmLength(max = 100)
	private java.lang.String openBidBefore;

	/**是否开标：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("open_bid_status")
	@ApiModelProperty(value = "是否开标：0:否、1：是" ,position = 27)
	@SrmLength(max = 100)
	private java.lang.String openBidStatus;

	/**开标密码*/
	@TableField("open_bid_word")
	@ApiModelProperty(value = "开标密码" ,position = 28)
	@SrmLength(max = 100)
	private java.lang.String openBidWord;

	/**报价截前是否可查看价格：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_see_price")
	@ApiModelProperty(value = "报价截前是否可查看价格：0:否、1：是" ,position = 29)
	@SrmLength(max = 100)
	private java.lang.String seePrice;

	/**多次报价：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_multiple_quote")
	@ApiModelProperty(value = "多次报价：0:否、1：是" ,position = 30)
	@SrmLength(max = 100)
	private java.lang.String multipleQuote;

	/**是否关联物料文档：0:否；1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_associated_material_document")
	@ApiModelProperty(value = "是否关联物料文档" ,position = 30)
	@SrmLength(max = 100)
	private java.lang.String associatedMaterialDocument;

	/**本位币*/
    @Dict(dicCode = "srmCurrency")
	@TableField("local_currency")
	@ApiModelProperty(value = "本位币" ,position = 30)
	@SrmLength(max = 100)
	private java.lang.String localCurrency;

	/**币别*/
    @Dict(dicCode = "srmCurrency")
	@TableField("currency")
	@ApiModelProperty(value = "币别" ,position = 31)
	@SrmLength(max = 100)
	private java.lang.String currency;

	/**税码*/
	@Dict(dicCode = "tax_code = '${taxCode}'",
			dictTable ="els_tax_code",dicText = "concat(tax_code,'_',tax_name)")
	@TableField("tax_code")
	@ApiModelProperty(value = "税码" ,position = 32)
	@SrmLength(max = 100)
	private java.lang.String taxCode;

	/**税率*/
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率" ,position = 33)
	@SrmLength(max = 100)
	private java.lang.String taxRate;

	/**汇率*/
	@TableField("exchange_rate")
	@ApiModelProperty(value = "汇率" ,position = 34)
	@SrmLength(max = 100)
	private java.lang.String exchangeRate;

	/**发布时间*/
	@TableField("publish_time")
	@ApiModelProperty(value = "发布时间" ,position = 35)
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date publishTime;

	/**发布人*/
	@TableField("publish_user")
	@ApiModelProperty(value = "发布人" ,position = 36)
	@SrmLength(max = 100)
	private java.lang.String publishUser;

	/**发布前审批策略：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_publish_audit")
	@ApiModelProperty(value = "发布前审批策略：0:否、1：是" ,position = 37)
	@SrmLength(max = 100)
	private java.lang.String publishAudit;

	/**定价审批策略：0:否、1：是*/
    @Dict(dicCode = "yn")
	@TableField("is_result_audit")
	@ApiModelProperty(value = "定价审批策略：0:否、1：是" ,position = 38)
	@SrmLength(max = 100)
	private java.lang.String resultAudit;

	/**结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Dict(dicCode = "srmAuditStatus")
	@TableField("result_audit_status")
	@ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝" ,position = 39)
	@SrmLength(max = 100)
	private java.lang.String resultAuditStatus;

	/**结果审流程id*/
	@TableField("result_flow_id")
	@ApiModelProperty(value = "结果审流程id" ,position = 40)
	@SrmLength(max = 50)
	private java.lang.String resultFlowId;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流" ,position = 30)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Dict(dicCode = "srmAuditStatus")
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝" ,position = 41)
	@SrmLength(max = 100)
	private java.lang.String auditStatus;

	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id" ,position = 42)
	@SrmLength(max = 50)
	private java.lang.String flowId;

	/**采购组*/
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable ="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组" ,position = 43)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroup;

	/**采购组名称*/
	@TableField("purchase_group_name")
	@ApiModelProperty(value = "采购组名称" ,position = 44)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroupName;

	/**采购组织*/
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable ="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织" ,position = 45)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrg;

	/**采购组织名称*/
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织名称" ,position = 46)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrgName;

	/**公司代码*/
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable ="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField("company")
	@ApiModelProperty(value = "公司代码" ,position = 47)
	@SrmLength(max = 100)
	private java.lang.String company;

	/**公司名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称" ,position = 48)
	@SrmLength(max = 100)
	private java.lang.String companyName;

	/**需方负责人*/
	@TableField("purchase_principal")
	@ApiModelProperty(value = "需方负责人" ,position = 49)
	@SrmLength(max = 100)
	private java.lang.String purchasePrincipal;

    /**资格审查：0：先审查后报价、1：先报价后审查*/
    @TableField("qualification_review")
    @ApiModelProperty(value = "资格审查：0：先审查后报价、1：先报价后审查" ,position = 49)
    @SrmLength(max = 100)
    private java.lang.String qualificationReview;

	/**供应商资格要求*/
	@TableField("supplier_qualification")
	@ApiModelProperty(value = "供应商资格要求" ,position = 49)
	@SrmLength(max = 1000)
	private java.lang.String supplierQualification;

    /**联查id*/
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private java.lang.String documentId;

    /**父节点ID*/
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID" ,position = 6)
    private java.lang.String documentParentId;

	/**是否按准入品类过滤：0-否，1-是*/
	@TableField("is_access_category_filter")
	@Dict(dicCode = "yn")
    @ApiModelProperty(value = "是否按准入品类过滤：0-否，1-是", position = 6)
    @SrmLength(max = 100)
    private java.lang.String accessCategoryFilter;
    /**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注" ,position = 50)
	@SrmLength(max = 1000)
	private java.lang.String remark;

	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1" ,position = 51)
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2" ,position = 52)
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3" ,position = 53)
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4" ,position = 54)
	@SrmLength(max = 100)
    @Dict(dicCode = "yn")
	private java.lang.String fbk4;

	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5" ,position = 55)
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6" ,position = 56)
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7" ,position = 57)
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8" ,position = 58)
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9" ,position = 59)
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10" ,position = 60)
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11" ,position = 61)
	@SrmLength(max = 100)
	private java.lang.String fbk11;

	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12" ,position = 62)
	@SrmLength(max = 100)
	private java.lang.String fbk12;

	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13" ,position = 63)
	@SrmLength(max = 100)
	private java.lang.String fbk13;

	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14" ,position = 64)
	@SrmLength(max = 100)
	private java.lang.String fbk14;

	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15" ,position = 65)
	@SrmLength(max = 100)
	private java.lang.String fbk15;

	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16" ,position = 66)
	@SrmLength(max = 100)
	private java.lang.String fbk16;

	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17" ,position = 67)
	@SrmLength(max = 100)
	private java.lang.String fbk17;

	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18" ,position = 68)
	@SrmLength(max = 100)
	private java.lang.String fbk18;

	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19" ,position = 69)
	@SrmLength(max = 100)
	private java.lang.String fbk19;

	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20" ,position = 70)
	@SrmLength(max = 100)
	private java.lang.String fbk20;

	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段" ,position = 71)
	@SrmLength(max = 100)
	private java.lang.String extendField;

	/**价格生效日期*/
	@TableField("effective_date")
	@ApiModelProperty(value = "价格生效日期" ,position = 91)
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	private java.util.Date effectiveDate;

	/**价格失效日期*/
	@TableField("expiry_date")
	@ApiModelProperty(value = "价格失效日期" ,position = 92)
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	private java.util.Date expiryDate;

	/**工厂*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂" ,position = 93)
	@SrmLength(max = 100)
	private java.lang.String factory;


	/**被报价供应商*/
	@TableField("quoted_supplier")
	@ApiModelProperty(value = "quoted_supplier" ,position = 94)
	@SrmLength(max = 100)
	private java.lang.String quotedSupplier;

    /**是否评标*/
    @TableField("is_evaluation")
    @SrmLength(max = 100)
    private java.lang.String isEvaluation;

	/**是否需要围标探测记录*/
	@TableField("detection_require")
	@ApiModelProperty(value = "是否需要围标探测记录" ,position = 95)
	@SrmLength(max = 100)
	private java.lang.String detectionRequire;
    /**标的编码*/
    @TableField("subject_number")
    @ApiModelProperty(value = "标的编码" ,position = 6)
    private java.lang.String subjectNumber;
    /**标的名称*/
    @TableField("subject_name")
    @ApiModelProperty(value = "标的名称" ,position = 7)
    private java.lang.String subjectName;
    /**标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@TableField("subject_type")
	@ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱" ,position = 8)
	@Dict(dicCode = "addressType")
	private java.lang.String subjectType;
    /**标的id*/
	@TableField("subject_file_head_id")
	@ApiModelProperty(value = "标的id" ,position = 7)
	private java.lang.String subjectFileHeadId;
	/**报价开始时间*/
	@TableField("quote_start_time")
	@ApiModelProperty(value = "报价开始时间" ,position = 11)
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date quoteStartTime;

	/**标的年份*/
	@TableField("subject_year")
	@ApiModelProperty(value = "标的年份" ,position = 11)
	@Dict(dicCode = "subjectYear")
	private java.lang.String subjectYear;
}
