/*
 * Maps one row of the supplier_sale_qua_head table onto a Java object through MyBatis-Plus, with
 * each field bound to a column by @TableField and described for Swagger API docs by
 * @ApiModelProperty. Lombok @Data supplies the getters, equals, hashCode and toString. The
 * hand-written setters each store one value and return the same instance, so calls can be chained.
 * No method reads another field, so setters may run in any order. None checks its argument, so
 * nulls and empty strings are stored exactly as given.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: supplier_sale_qua_head对象
 */
@Data
@TableName("supplier_sale_qua_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_sale_qua_head对象", description = "销售端资质准入")
public class SupplierSaleQuaHead extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 单据信息 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 2 )
    private String  busAccount;

	@ApiModelProperty(value = "ELS账号",position = 2 )
	@TableField(value = "to_els_account" )
	@KeyWord
	private String  toElsAccount;

	/** 单据信息 */
	@ApiModelProperty(value = "供应商名称" ,position = 3)
	@TableField(value = "supplier_name")
	@KeyWord
    private String  supplierName;

	/** 单据信息 */
	@ApiModelProperty(value = "供应商分类" ,position = 37)
	@TableField(value = "supplier_classify")
	@Dict(dicCode = "srmSupplierClassify")
    private String  supplierClassify;

	/** 单据信息 */
	@ApiModelProperty(value = "模板编号" ,position = 4)
	@TableField(value = "template_number")
    private String  templateNumber;

	/**
	 * templateNumber, templateName, templateVersion and templateAccount are four independent
	 * columns, and nothing here keeps them consistent with one another, so a caller that switches
	 * templates must set every one of them.
	 */
	@ApiModelProperty(value = "模板名称" ,position = 5)
	@TableField(value = "template_name")
	private String  templateName;

	/**
	 * Boxed Integer rather than int, so an unset version reads back as null; unboxing that null
	 * into an int throws NullPointerException.
	 */
	@ApiModelProperty(value = "模板版本" ,position = 6)
	@TableField(value = "template_version")
	private Integer templateVersion;

	@ApiModelProperty(value = "模板账号" ,position = 7)
	@TableField(value = "template_account")
	private String  templateAccount;

	/**
	 * cateCode and cateName map to cate_code and cate_name, which are separate from categoryCode
	 * and categoryName further down, so setting one pair leaves the other untouched.
	 */
	@ApiModelProperty(value = "物料分类编码" ,position = 11)
	@TableField(value = "cate_code")
	private String  cateCode;

	/**
	 * No setter derives this name from cateCode, so a code and its name can disagree unless both
	 * are set together.
	 */
	@ApiModelProperty(value = "物料分类名称" ,position = 12)
	@TableField(value = "cate_name")
	private String  cateName;

	/** 单据信息 */
	@ApiModelProperty(value = "附件类型 数据字典" ,position = 8)
	@TableField(value = "attachment_type")
    private String  attachmentType;

	@ApiModelProperty(value = "公司代码" ,position = 9)
	@TableField(value = "company_code")
	@Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String  companyCode;

	/** 单据信息 */
	@ApiModelProperty(value = "公司名称" ,position = 10)
	@TableField(value = "company_name")
    private String  companyName;

	/** 单据信息 */
	@ApiModelProperty(value = "所属工厂编码" ,position = 11)
	@TableField(value = "factory_code")
	@Dict(dicCode = "org_code = '${factoryCode}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String  factoryCode;

	/** 单据信息 */
	@ApiModelProperty(value = "所属工厂名称" ,position = 12)
	@TableField(value = "factory_name")
    private String  factoryName;

	/** 单据信息 */
	@ApiModelProperty(value = "采购组织编码" ,position = 13)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String  purchaseOrg;

	/** 单据信息 */
	@ApiModelProperty(value = "采购组织名称" ,position = 14)
	@TableField(value = "purchase_org_name")
    private String  purchaseOrgName;

	/** 单据信息 */
	@ApiModelProperty(value = "品类编码" ,position = 15)
	@TableField(value = "category_code")
    private String  categoryCode;

	/** 单据信息 */
	@ApiModelProperty(value = "品类名称" ,position = 16)
	@TableField(value = "category_name")
    private String  categoryName;

	/** 单据信息 */
	@ApiModelProperty(value = "准入单号" ,position = 17)
	@TableField(value = "apply_number")
	@KeyWord
    private String  applyNumber;

	/** 单据信息 */
	@ApiModelProperty(value = "单据类型" ,position = 18)
	@TableField(value = "apply_type")
    private String  applyType;

	/** 单据信息 */
	@ApiModelProperty(value = "单据类型名称" ,position = 19)
	@TableField(value = "apply_type_name")
    private String  applyTypeName;

	/** 单据信息 */
	@ApiModelProperty(value = "单据状态" ,position = 20)
	@TableField(value = "apply_status")
	@Dict(dicCode = "qualificationStatus")
    private String  applyStatus;

	/** 单据信息 */
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "isAudit" ,position = 45)
	@Dict(dicCode = "yn")
    private String  isAudit;

	/**
	 * auditStatus, isAudit and applyStatus are three separate status columns, each using its own
	 * dictionary (srmAuditStatus, yn and qualificationStatus). No code here keeps them in step, so
	 * any state change has to set each of them explicitly.
	 */
	@ApiModelProperty(value = "审批状态" ,position = 6)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String  auditStatus;

	/** 单据信息 */
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id" ,position = 24)
    private String  flowId;

	/** 单据信息 */
	@TableField(value = "reject_reason")
	@ApiModelProperty(value = "拒绝原因" ,position = 49)
    private String  rejectReason;

	/** 单据信息 */
	@ApiModelProperty(value = "备注" ,position = 21)
	@TableField(value = "remark")
    private String  remark;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 22)
	@TableField(value = "fbk1")
    private String  fbk1;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 23)
	@TableField(value = "fbk2")
    private String  fbk2;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 24)
	@TableField(value = "fbk3")
    private String  fbk3;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 25)
	@TableField(value = "fbk4")
    private String  fbk4;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 26)
	@TableField(value = "fbk5")
    private String  fbk5;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 27)
	@TableField(value = "fbk6")
    private String  fbk6;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 28)
	@TableField(value = "fbk7")
    private String  fbk7;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 29)
	@TableField(value = "fbk8")
    private String  fbk8;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 30)
	@TableField(value = "fbk9")
    private String  fbk9;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 31)
	@TableField(value = "fbk10")
    private String  fbk10;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 32)
	@TableField(value = "fbk11")
    private String  fbk11;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 33)
	@TableField(value = "fbk12")
    private String  fbk12;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 34)
	@TableField(value = "fbk13")
    private String  fbk13;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 35)
	@TableField(value = "fbk14")
    private String  fbk14;

	/** 单据信息 */
	@ApiModelProperty(value = "备用字段" ,position = 36)
	@TableField(value = "fbk15")
    private String  fbk15;

	/** 单据信息 */
	@ApiModelProperty(value = "渠道属性" ,position = 38)
	@TableField(value = "channel_attribute")
	@Dict(dicCode = "channelAttribute")
    private String  channelAttribute;

	/** 单据信息 */
	@ApiModelProperty(value = "目前平均产值" ,position = 39)
	@TableField(value = "current_average_value")
    private String  currentAverageValue;

	/** 单据信息 */
	@ApiModelProperty(value = "订单交货天数" ,position = 40)
	@TableField(value = "order_delivery_days")
    private String  orderDeliveryDays;

	/** 单据信息 */
	@ApiModelProperty(value = "紧急订单交货天数" ,position = 41)
	@TableField(value = "urgent_order_delivery_days")
    private String  urgentOrderDeliveryDays;

	/**
	 * The dictionary code paymentTerm differs from the field name, so code that looks up
	 * dictionaries must use paymentTerm, not paymentRule.
	 */
	@ApiModelProperty(value = "付款规则" ,position = 42)
	@TableField(value = "payment_rule")
	@Dict(dicCode = "paymentTerm")
    private String  paymentRule;

	/** 单据信息 */
	@ApiModelProperty(value = "铺底金额" ,position = 43)
	@TableField(value = "initial_amount")
    private String  initialAmount;

	/** 单据信息 */
	@ApiModelProperty(value = "在途天数" ,position = 44)
	@TableField(value = "on_way_day")
    private String  onWayDay;

	/** 单据信息 */
	@ApiModelProperty(value = "拟供品种" ,position = 45)
	@TableField(value = "proposed_varieties")
    private String  proposedVarieties;

	/** 单据信息 */
	@ApiModelProperty(value = "供应商业务员" ,position = 46)
	@TableField(value = "supplier_business_representative")
    private String  supplierBusinessRepresentative;

	/** 单据信息 */
	@ApiModelProperty(value = "业务员身份证" ,position = 47)
	@TableField(value = "identity_card")
    private String  identityCard;

	/**
	 * The setter stores the caller's Date reference as it is, so a later change to that Date
	 * object also changes this field.
	 */
	@TableField(value = "procuration_term_start_date")
	@ApiModelProperty(value = "委托期限（始）" ,position = 48)
	private Date procurationTermStartDate;

	/**
	 * Nothing enforces that this end date comes after procurationTermStartDate, so an inverted or
	 * half-filled range is stored as given.
	 */
	@TableField(value = "procuration_term_end_date")
	@ApiModelProperty(value = "委托期限(止)" ,position = 49)
	private Date procurationTermEndDate;

	/**
	 * Start of the filing period, with the same reference-storing behaviour as the other Date
	 * fields.
	 */
	@TableField(value = "period_filing_start_date")
	@ApiModelProperty(value = "业务员备案期限(始)" ,position = 50)
	private Date periodFilingStartDate;

	/**
	 * No ordering check against periodFilingStartDate; either bound may be null independently.
	 */
	@TableField(value = "period_filing_end_date")
	@ApiModelProperty(value = "业务员备案期限（止）" ,position = 51)
	private Date periodFilingEndDate;

	/** 单据信息 */
	@ApiModelProperty(value = "供应对象" ,position = 52)
	@TableField(value = "provide_target")
	@Dict(dicCode = "org_code = '${provideTarget}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String  provideTarget;

	/** 单据信息 */
	@ApiModelProperty(value = "品类经理" ,position = 53)
	@TableField(value = "category_manager")
    private String  categoryManager;

	/** 单据信息 */
	@ApiModelProperty(value = "销售渠道" ,position = 54)
	@TableField(value = "distribution_channel")
    private String  distributionChannel;

	/** 单据信息 */
	@ApiModelProperty(value = "是否有夸大宣传/曝光" ,position = 55)
	@TableField(value = "is_exaggerated_publicity")
	@Dict(dicCode = "yn")
    private String  isExaggeratedPublicity;

	/**
	 * commerceSupplier, isAudit, isExaggeratedPublicity and isBpSupplier are all Strings coded
	 * through the yn dictionary rather than Booleans, so their values are dictionary codes and not
	 * true or false.
	 */
	@ApiModelProperty(value = "电商供应商" ,position = 56)
	@TableField(value = "commerce_supplier")
	@Dict(dicCode = "yn")
	private String  commerceSupplier;

	/**
	 * Last mapped column; a new field also needs its own chained setter below to match the others.
	 */
	@ApiModelProperty(value = "是否BP供应商" ,position = 57)
	@TableField(value = "is_bp_supplier")
	@Dict(dicCode = "yn")
	private String  isBpSupplier;



	/**
	 * Lombok does not generate a setter when a method of the same name is already written, so this
	 * hand-written setter is the one in use. It returns this, so new
	 * SupplierSaleQuaHead().setBusAccount("A").setSupplierName("B") sets both fields on one
	 * object.
	 */
	public SupplierSaleQuaHead setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public SupplierSaleQuaHead setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SupplierSaleQuaHead setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public SupplierSaleQuaHead setSupplierClassify(String supplierClassify) {
		this.supplierClassify = supplierClassify;
		return this;
	}

	public SupplierSaleQuaHead setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public SupplierSaleQuaHead setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	/**
	 * Accepts null, which matches the boxed field type; the value is stored unchanged.
	 */
	public SupplierSaleQuaHead setTemplateVersion(Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public SupplierSaleQuaHead setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public SupplierSaleQuaHead setCateCode(String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public SupplierSaleQuaHead setCateName(String cateName) {
		this.cateName = cateName;
		return this;
	}

	public SupplierSaleQuaHead setAttachmentType(String attachmentType) {
		this.attachmentType = attachmentType;
		return this;
	}

	/**
	 * Changing the code does not update companyName, so both must be set to keep the pair
	 * consistent.
	 */
	public SupplierSaleQuaHead setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
		return this;
	}

	public SupplierSaleQuaHead setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	/**
	 * Does not refresh factoryName; callers set the code and the name separately.
	 */
	public SupplierSaleQuaHead setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
		return this;
	}

	public SupplierSaleQuaHead setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	/**
	 * purchaseOrgName is not derived from this code, so a caller that changes one must also set
	 * the other.
	 */
	public SupplierSaleQuaHead setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public SupplierSaleQuaHead setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public SupplierSaleQuaHead setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
		return this;
	}

	public SupplierSaleQuaHead setCategoryName(String categoryName) {
		this.categoryName = categoryName;
		return this;
	}

	public SupplierSaleQuaHead setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
		return this;
	}

	public SupplierSaleQuaHead setApplyType(String applyType) {
		this.applyType = applyType;
		return this;
	}

	public SupplierSaleQuaHead setApplyTypeName(String applyTypeName) {
		this.applyTypeName = applyTypeName;
		return this;
	}

	/**
	 * Stores any string; there is no check that the value exists in the qualificationStatus
	 * dictionary and no guard on the order in which states change.
	 */
	public SupplierSaleQuaHead setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
		return this;
	}

	public SupplierSaleQuaHead setIsAudit(String isAudit) {
		this.isAudit = isAudit;
		return this;
	}

	/**
	 * Independent of setIsAudit and setApplyStatus, so setting one status leaves the other two
	 * untouched.
	 */
	public SupplierSaleQuaHead setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public SupplierSaleQuaHead setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public SupplierSaleQuaHead setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public SupplierSaleQuaHead setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * fbk1 to fbk15 are fifteen identical string columns, each with its own setter and no
	 * constraints on the values.
	 */
	public SupplierSaleQuaHead setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public SupplierSaleQuaHead setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public SupplierSaleQuaHead setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public SupplierSaleQuaHead setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public SupplierSaleQuaHead setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public SupplierSaleQuaHead setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public SupplierSaleQuaHead setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public SupplierSaleQuaHead setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public SupplierSaleQuaHead setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public SupplierSaleQuaHead setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public SupplierSaleQuaHead setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public SupplierSaleQuaHead setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public SupplierSaleQuaHead setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public SupplierSaleQuaHead setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public SupplierSaleQuaHead setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public SupplierSaleQuaHead setChannelAttribute(String channelAttribute) {
		this.channelAttribute = channelAttribute;
		return this;
	}

	/**
	 * Numeric-looking values such as average output, delivery days and amounts are kept as text,
	 * so arithmetic needs parsing by the caller, and text order differs from number order: "10"
	 * sorts before "9".
	 */
	public SupplierSaleQuaHead setCurrentAverageValue(String currentAverageValue) {
		this.currentAverageValue = currentAverageValue;
		return this;
	}

	public SupplierSaleQuaHead setOrderDeliveryDays(String orderDeliveryDays) {
		this.orderDeliveryDays = orderDeliveryDays;
		return this;
	}

	public SupplierSaleQuaHead setUrgentOrderDeliveryDays(String urgentOrderDeliveryDays) {
		this.urgentOrderDeliveryDays = urgentOrderDeliveryDays;
		return this;
	}

	public SupplierSaleQuaHead setPaymentRule(String paymentRule) {
		this.paymentRule = paymentRule;
		return this;
	}

	/**
	 * initialAmount is text too; a value such as "1,000" is accepted as it stands, with no parsing
	 * or validation.
	 */
	public SupplierSaleQuaHead setInitialAmount(String initialAmount) {
		this.initialAmount = initialAmount;
		return this;
	}

	public SupplierSaleQuaHead setOnWayDay(String onWayDay) {
		this.onWayDay = onWayDay;
		return this;
	}

	public SupplierSaleQuaHead setProposedVarieties(String proposedVarieties) {
		this.proposedVarieties = proposedVarieties;
		return this;
	}

	public SupplierSaleQuaHead setSupplierBusinessRepresentative(String supplierBusinessRepresentative) {
		this.supplierBusinessRepresentative = supplierBusinessRepresentative;
		return this;
	}

	public SupplierSaleQuaHead setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
		return this;
	}

	/**
	 * Stores the given Date reference without copying it.
	 */
	public SupplierSaleQuaHead setProcurationTermStartDate(Date procurationTermStartDate) {
		this.procurationTermStartDate = procurationTermStartDate;
		return this;
	}

	public SupplierSaleQuaHead setProcurationTermEndDate(Date procurationTermEndDate) {
		this.procurationTermEndDate = procurationTermEndDate;
		return this;
	}

	public SupplierSaleQuaHead setPeriodFilingStartDate(Date periodFilingStartDate) {
		this.periodFilingStartDate = periodFilingStartDate;
		return this;
	}

	public SupplierSaleQuaHead setPeriodFilingEndDate(Date periodFilingEndDate) {
		this.periodFilingEndDate = periodFilingEndDate;
		return this;
	}

	/**
	 * provideTarget uses the same companyCode lookup category as companyCode but is its own
	 * column, so the two may name different companies.
	 */
	public SupplierSaleQuaHead setProvideTarget(String provideTarget) {
		this.provideTarget = provideTarget;
		return this;
	}

	public SupplierSaleQuaHead setCategoryManager(String categoryManager) {
		this.categoryManager = categoryManager;
		return this;
	}

	public SupplierSaleQuaHead setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
		return this;
	}

	public SupplierSaleQuaHead setIsExaggeratedPublicity(String isExaggeratedPublicity) {
		this.isExaggeratedPublicity = isExaggeratedPublicity;
		return this;
	}

	public SupplierSaleQuaHead setCommerceSupplier(String commerceSupplier) {
		this.commerceSupplier = commerceSupplier;
		return this;
	}

	/**
	 * Like every setter above it, it assigns the field and returns the same instance, which allows
	 * chaining.
	 */
	public SupplierSaleQuaHead setIsBpSupplier(String isBpSupplier) {
		this.isBpSupplier = isBpSupplier;
		return this;
	}
}
