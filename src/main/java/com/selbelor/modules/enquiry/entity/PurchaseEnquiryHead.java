/*
 * Holds the header of a purchase enquiry as a MyBatis-Plus entity bound to table
 * purchase_enquiry_head, with most fields tied to a named column by @TableField and described for
 * OpenAPI by @Schema. It has no hand-written methods: Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and the class adds its columns to whatever BaseHeadEntity
 * declares. Flags and statuses are stored as code strings, and many are tagged with a @Dict code,
 * such as "yn" for the 0/1 yes-no columns. Each Date field is read and written as JSON in GMT+8
 * and bound from requests with the same pattern, either yyyy-MM-dd or yyyy-MM-dd HH:mm:ss.
 * quoteConfirmTime uses FieldStrategy.IGNORED, so an update writes it even when it is null, and
 * that lets the column be cleared.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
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
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_enquiry_head对象
 */
@Data
@TableName("purchase_enquiry_head")
@ReadConfig(ReadConfigType.HEAD)
@Tag(name = "purchase_enquiry_head对象", description = "采购询价头")
public class PurchaseEnquiryHead extends BaseHeadEntity {
    /**
     * Fixes the serialization version id so that adding or removing fields does not change it.
     * Java serialization only reads this value when the class hierarchy is Serializable. Old
     * serialized copies then still load, and fields they lack are left at null.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField("bus_account")
	@Schema(description = "业务账号")
    @SrmLength(max = 50)
	private String busAccount;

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

    /**询价单号*/
    @KeyWord
    @TableField("enquiry_number")
	@Schema(description = "询价单号")
    @SrmLength(max = 100)
    @BusinessNumber
	private String enquiryNumber;

    /**询价类型*/
    @TableField("enquiry_type")
	@Schema(description = "询价类型")
    @SrmLength(max = 100)
	private String enquiryType;

    /**询价范围*/
    @Dict("srmEnquiryScope")
    @TableField("enquiry_scope")
	@Schema(description = "询价范围")
    @SrmLength(max = 100)
	private String enquiryScope;

    /**询价描述*/
    @KeyWord
    @TableField("enquiry_desc")
	@Schema(description = "询价描述")
    @SrmLength(max = 1000)
	private String enquiryDesc;

    /**询价描述*/
    @TableField("package_opt_frist")
	@Schema(description = "询价描述")
    @SrmLength(max = 100)
    private String packageOptFrist;

    /**询价日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("enquiry_date")
	@Schema(description = "询价日期")
	private Date enquiryDate;

    /**报价截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_end_time")
	@Schema(description = "报价截止时间")
	private Date quoteEndTime;

    /**报价确认时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_confirm_time", updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "报价确认时间")
    private Date quoteConfirmTime;

    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("apply_end_time")
	@Schema(description = "报名截止时间")
	private Date applyEndTime;

    /**询价单状态*/
    @Dict("srmEnquiryStatus")
    @TableField("enquiry_status")
	@Schema(description = "询价单状态：0：新建、1：报价中、2：议价中")
    @SrmLength(max = 100)
	private String enquiryStatus;

    /**已报价供应商*/
    @TableField("quote_supplier")
	@Schema(description = "已报价供应商")
    @SrmLength(max = 100)
	private String quoteSupplier;

    /**是否供应商税率*/
    @Dict("yn")
    @TableField("is_supplier_tax_rate")
	@Schema(description = "是否供应商税率：0:否、1：是")
    @SrmLength(max = 100)
	private String supplierTaxRate;

    /**是否生成合同*/
    @TableField("is_generate_contract")
    @Schema(description = "是否生成合同：0:否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String generateContract;

    /**是否允许延期*/
    @Dict("yn")
    @TableField("is_allow_delay")
	@Schema(description = "是否允许延期：0:否、1：是")
    @SrmLength(max = 100)
	private String allowDelay;

    /**拆分方式*/
    @Dict("srmQuotaWay")
    @TableField("quota_way")
	@Schema(description = "拆分方式：0：百分比、1：数量")
    @SrmLength(max = 100)
	private String quotaWay;

    /**定价通知*/
    @Dict("srmPricingNotice")
    @TableField("pricing_notice")
	@Schema(description = "定价通知：1：通知中标方、2：通知所有应标方、3：不通知")
    @SrmLength(max = 100)
	private String pricingNotice;

    /**定价通知方式*/
    @Dict("srmPricingNoticeWay")
    @TableField("pricing_notice_way")
	@Schema(description = "定价通知方式：1：消息、2：邮件")
    @SrmLength(max = 100)
	private String pricingNoticeWay;

    /**价格表生成方式*/
    @Dict("srmPriceCreateWay")
    @TableField("price_create_way")
	@Schema(description = "价格表生成方式：1：自动生成、2：手工生成、3：不生成")
    @SrmLength(max = 100)
	private String priceCreateWay;

    /**供应商范围*/
    @Dict("srmSupplierStatus")
    @TableField("supplier_scope")
	@Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
    @SrmLength(max = 100)
	private String supplierScope;

    /**公开范围*/
    @Dict("srmPublicScope")
    @TableField("public_scope")
	@Schema(description = "公开范围：1：SRM门户、2：企企通平台")
    @SrmLength(max = 100)
	private String publicScope;

    /**报价项*/
    @Dict("srmQuoteType")
    @TableField("quote_type")
	@Schema(description = "报价项：0:含税价、1：不含税价")
    @SrmLength(max = 100)
	private String quoteType;

    /**物料编号是否必填*/
    @Dict("yn")
    @TableField("is_must_material_number")
	@Schema(description = "物料编号必填：0:否、1：是")
    @SrmLength(max = 100)
	private String mustMaterialNumber;

    /**最高限价*/
    @TableField("max_price")
	@Schema(description = "最高限价")
    @SrmLength(max = 12)
	private BigDecimal maxPrice;

    /**项目预算*/
    @TableField("project_budget")
	@Schema(description = "项目预算")
    @SrmLength(max = 12)
	private BigDecimal projectBudget;

    /**询价金额*/
    @TableField("enquiry_amount")
	@Schema(description = "询价金额")
    @SrmLength(max = 12)
	private BigDecimal enquiryAmount;

    /**节支金额*/
    @TableField("saving_amount")
	@Schema(description = "节支金额")
    @SrmLength(max = 12)
	private BigDecimal savingAmount;

    /**节支率*/
    @TableField("saving_rate")
	@Schema(description = "节支率")
    @SrmLength(max = 12)
	private BigDecimal savingRate;

    /**是否允许发布新供应商*/
    @Dict("yn")
    @TableField("is_publish_new_supplier")
	@Schema(description = "是否允许发布新供应商：0:否、1：是")
    @SrmLength(max = 100)
	private String publishNewSupplier;

    /**参与数量*/
    @TableField("participate_quantity")
	@Schema(description = "参与数量")
	private Integer participateQuantity;

    /**周期询价已复制次数*/
    @TableField("regular_count")
	@Schema(description = "周期询价已复制次数")
	private Integer regularCount;

    /**周期询价最大次数*/
    @TableField("regular_times")
	@Schema(description = "周期询价最大次数")
	private Integer regularTimes;


    /**是否可提前开标*/
    @Dict("yn")
    @TableField("is_open_bid_before")
    @Schema(description = "是否可提前开标：0:否、1：是")
    @SrmLength(max = 100)
    private String openBidBefore;

    /**开标状态*/
    @Dict("yn")
    @TableField("open_bid_status")
    @Schema(description = "是否开标：0:否、1：是")
    @SrmLength(max = 100)
    private String openBidStatus;

    /**开标密码*/
    @TableField("open_bid_word")
    @Schema(description = "开标密码")
    @SrmLength(max = 100)
    private String openBidWord;

    /**报价前是否可查看价格*/
    @Dict("yn")
    @TableField("is_see_price")
    @Schema(description = "报价截前是否可查看价格：0:否、1：是")
    @SrmLength(max = 100)
    private String seePrice;

    /**多次报价*/
    @Dict("yn")
    @TableField("is_multiple_quote")
    @Schema(description = "多次报价：0:否、1：是")
    @SrmLength(max = 100)
    private String multipleQuote;

    /**是否关联物料文档*/
    @Dict("yn")
    @TableField("is_associated_material_document")
    @Schema(description = "是否关联物料文档")
    @SrmLength(max = 100)
    private String associatedMaterialDocument;

    /**本位币*/
    @Dict("srmCurrency")
    @TableField("local_currency")
    @Schema(description = "本位币")
    @SrmLength(max = 100)
    private String localCurrency;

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


    /**发布时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    @Schema(description = "发布时间")
    private Date publishTime;

    /**发布人*/
    @TableField("publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
    private String publishUser;

    /**发布前审批策略*/
    @TableField("is_publish_audit")
    @Schema(description = "发布前审批策略：0:否、1：是")
    @SrmLength(max = 100)
    @Dict("yn")
    private String publishAudit;

    /**定价审批策略*/
    @TableField("is_result_audit")
    @Schema(description = "定价审批策略：0:否、1：是")
    @SrmLength(max = 100)
    @Dict("yn")
    private String resultAudit;

    /**结果审批状态*/
    @Dict("srmAuditStatus")
    @TableField("result_audit_status")
    @Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String resultAuditStatus;

    /**结果审流程id*/
    @TableField("result_flow_id")
    @Schema(description = "结果审流程id")
    @SrmLength(max = 50)
    private String resultFlowId;

    /**工作流类型*/
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;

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

    @TableField("is_access_category_filter")
    @Dict("yn")
    @Schema(description = "是否按准入品类过滤：0-否，1-是")
    @SrmLength(max = 100)
    private String accessCategoryFilter;

    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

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




    /**价格生效日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
	@Schema(description = "价格生效日期")
	private Date effectiveDate;

    /**价格失效日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
	@Schema(description = "价格失效日期")
	private Date expiryDate;


    /**工厂*/
    @TableField("factory")
	@Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /** quoted_supplier */
    @TableField("quoted_supplier")
    @Schema(description = "quoted_supplier")
    @SrmLength(max = 100)
    private String quotedSupplier;

    @TableField("is_evaluation")
    @SrmLength(max = 100)
    @Dict("yn")
    private String isEvaluation;

    /**是否需要围标探测记录*/
    @TableField("detection_require")
    @Schema(description = "是否需要围标探测记录")
    @SrmLength(max = 100)
    @Dict("yn")
    private String detectionRequire;

    /**付款条件*/
    @TableField("pay_terms_code")
    @Dict("paymentTerm")
    private String payTermsCode;

    /**贸易条件*/
    @TableField("trade_condition")
    @Dict("incoterms")
    private String tradeCondition;

    /**定价时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("priced_time")
    @Schema(description = "定价时间")
    private Date pricedTime;
    
    /**
     * exist = false tells MyBatis-Plus that no such column exists, so the field is left out of
     * generated select, insert and update statements. It lives only on the object, and it still
     * gets Lombok accessors and can travel through JSON. It is null unless a caller sets it, and
     * it always stays null on rows loaded from the database.
     */
    @TableField(exist = false)
	private List<String> ignoreUploadType;

    /** buy_offer_id */
    @TableField("buy_offer_id")
    @Schema(description = "quoted_supplier")
    @SrmLength(max = 100)
    private String buyOfferId;

    /** 报价供应商 */
    @TableField("jtb_quote_supplier")
    @Schema(description = "jtb_quote_supplier")
    @SrmLength(max = 500)
    private String jtbQuoteSupplier;

    /** 联查ID */
    @TableField("document_id")
    private String documentId;

    /** 来源单据ID */
    @TableField("document_parent_id")
    private String documentParentId;

    /** OA单号 */
    @TableField("oa_doc_number")
    private String oaDocNumber;

    /** OA单据ID */
    @TableField("oa_id")
    private String oaId;

    /** 提前开标审批流程ID */
    @TableField("advance_big_opening_flow_id")
    private String advanceBigOpeningFlowId;

    /** 提前开标审批状态 */
    @TableField("advance_big_opening_audit_status")
    private String advanceBigOpeningAuditStatus;

    /** 生成价格记录审批状态 */
    @TableField("price_audit_status")
    private String priceAuditStatus;

    /** 生成价格记录审批流程ID */
    @TableField("price_flow_id")
    private String priceFlowId;

    /** 业务类型 */
    @TableField("business_type")
    private String businessType;

    /** 是否年度询价 (1 是) */
    @TableField("annual_inquiry")
    private String annualInquiry;

    /** 是否已生成合同 (1 是) */
    @TableField("generated_contracts")
    private String generatedContracts;

    /** 物料开发单号 */
    @TableField("material_develop_number")
    private String materialDevelopNumber;

    /** 物料编码 */
    @TableField("material_number")
    private String materialNumber;

    /** 物料名称 */
    @TableField("material_name")
    private String materialName;

    /** 是否物料开发询价 (1 是) */
    @TableField("material_develop_enquiry")
    private String materialDevelopEnquiry;

    /** 工程师 */
    @TableField("engineer")
    private String engineer;

    /** 工程师主管 */
    @TableField("engineer_supervisor")
    private String engineerSupervisor;
}
