/*
 * Maps one row of purchase_price_evaluation_standard_head to a Java object through MyBatis-Plus.
 * Each row holds a pricing standard's template references, material data, cost and price figures,
 * tax and organisation codes, approval state, validity dates and twenty free text columns, fbk1 to
 * fbk20. Lombok's @Data supplies getters, toString, equals and hashCode. Because
 * @EqualsAndHashCode sets callSuper to false, two heads compare on the fields declared here alone
 * and ignore anything inherited from BaseHeadEntity. Each hand-written setter stores its argument
 * unchanged and returns this, so calls chain, and none of them validates, converts or derives a
 * value.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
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
 * @Description: 核价标准-核价标准
 */
@Data
@TableName("purchase_price_evaluation_standard_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_price_evaluation_standard_head对象", description = "核价标准-核价标准")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePriceEvaluationStandardHead extends BaseHeadEntity {
	/**
	 * Java serialization reads this fixed constant instead of computing a class hash. Adding or
	 * removing a field here therefore does not by itself make heads serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**关联ID*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联ID",position =2 )
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position =2 )
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position =3 )
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position =4 )
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position =5 )
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**管理模板编号*/
	@TableField(value = "management_template_number")
	@ApiModelProperty(value = "管理模板编号",position =2 )
	@SrmLength(max = 100)
	@BusinessNumber
	private java.lang.String managementTemplateNumber;
	/**管理模板名称*/
	@TableField(value = "management_template_name")
	@ApiModelProperty(value = "管理模板名称",position =3 )
	@SrmLength(max = 100)
	private java.lang.String managementTemplateName;
	/**管理模板版本*/
	@TableField(value = "management_template_version")
	@ApiModelProperty(value = "管理模板版本",position =4 )
	@SrmLength(max = 100)
	private java.lang.String managementTemplateVersion;
	/**管理模板账号*/
	@TableField(value = "management_template_account")
	@ApiModelProperty(value = "管理模板账号",position =5 )
	@SrmLength(max = 50)
	private java.lang.String managementTemplateAccount;
	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position =6 )
	private java.lang.String documentId;
	/**父节点id*/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id",position =7 )
	private java.lang.String documentParentId;
    /**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position =8 )
	@SrmLength(max = 50)
	private java.lang.String busAccount;
	/**单据编号*/
	@TableField(value = "document_number")
	@ApiModelProperty(value = "单据编号",position =9 )
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String documentNumber;
	/**单据状态0新建1启用2禁用**/
	@TableField(value = "document_status")
	@ApiModelProperty(value = "单据状态0新建1启用2禁用",position =10 )
	@SrmLength(max = 100)
	private java.lang.String documentStatus;
	/**核价标题*/
	@TableField(value = "price_title")
	@ApiModelProperty(value = "核价标题",position =11 )
	@SrmLength(max = 100)
	private java.lang.String priceTitle;
	/**物料ID*/
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料ID",position =12 )
	@SrmLength(max = 50)
	private java.lang.String materialId;
	/**物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position =12 )
	@SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position =13 )
	private java.lang.String materialDesc;
	/**物料规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position =14 )
	@SrmLength(max = 1000)
	private java.lang.String materialSpec;
	/**物料组*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position =15 )
	@SrmLength(max = 100)
	private java.lang.String materialGroup;
	/**物料名称*/
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position =16 )
	@SrmLength(max = 100)
	private java.lang.String materialName;
	/**物料组名称*/
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称",position =17 )
	@SrmLength(max = 100)
	private java.lang.String materialGroupName;
	/**未税材料成本*/
	@TableField(value = "material_cost_price")
	@ApiModelProperty(value = "未税材料成本",position =18 )
	@SrmLength(max = 12)
	private java.math.BigDecimal materialCostPrice;
	/**未税加工成本*/
	@TableField(value = "process_price")
	@ApiModelProperty(value = "未税加工成本",position =19 )
	@SrmLength(max = 12)
	private java.math.BigDecimal processPrice;
	/**未税其他费用*/
	@TableField(value = "other_price")
	@ApiModelProperty(value = "未税其他费用",position =20 )
	@SrmLength(max = 12)
	private java.math.BigDecimal otherPrice;
	/**含税单价*/
	@TableField(value = "price")
	@ApiModelProperty(value = "含税单价",position =21 )
	@SrmLength(max = 12)
	private java.math.BigDecimal price;
	/**未税单价*/
	@TableField(value = "net_price")
	@ApiModelProperty(value = "未税单价",position =22 )
	@SrmLength(max = 12)
	private java.math.BigDecimal netPrice;
	/**税码*/
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position =23 )
	@SrmLength(max = 100)
	private java.lang.String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position =24 )
	@SrmLength(max = 100)
	private java.lang.String taxRate;
	/**币别*/
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position =25 )
	@SrmLength(max = 100)
	private java.lang.String currency;
	/**价格基数*/
	@TableField(value = "price_base")
	@ApiModelProperty(value = "价格基数",position =26 )
	@SrmLength(max = 100)
	private java.lang.String priceBase;
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position =27 )
	@SrmLength(max = 100)
	private java.lang.String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称",position =28 )
	@SrmLength(max = 100)
	private java.lang.String companyName;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position =29 )
	@SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	/**采购单位*/
	@TableField(value = "purchase_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "采购单位",position =21 )
	@SrmLength(max = 100)
	private java.lang.String purchaseUnit;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position =30 )
	@SrmLength(max = 100)
	private java.lang.String purchaseOrgName;
	/**采购组*/
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组",position =31 )
	@SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称",position =32 )
	@SrmLength(max = 100)
	private java.lang.String purchaseGroupName;
	/**工厂代码*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂代码",position =33 )
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position =34 )
	@SrmLength(max = 100)
	private java.lang.String factoryName;
    /**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批",position =35 )
	@SrmLength(max = 100)
	private java.lang.String isAudit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝**/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position =35 )
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
    /**单据版本*/
	@TableField(value = "document_version")
    @SrmLength(max = 10)
	private java.lang.String documentVersion;
	/**生成价格*/
	@TableField(value = "generate_price")
    @SrmLength(max = 10)
	private java.lang.String generatePrice;
	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "价格生效日期",position =29 )
	private java.util.Date effectiveDate;
	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "价格失效日期",position =30 )
	private java.util.Date expiryDate;
	/**是否发布*/
	@TableField(value = "publish")
    @SrmLength(max = 10)
	private java.lang.String publish;
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position =36 )
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position =37 )
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position =38 )
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position =39 )
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position =40 )
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position =41 )
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position =42 )
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position =43 )
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position =44 )
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position =45 )
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position =46 )
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position =47 )
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position =48 )
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position =49 )
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position =50 )
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position =51 )
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position =52 )
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position =53 )
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position =54 )
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position =55 )
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position =56 )
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position =57 )
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position =58 )
	@SrmLength(max = 100)
	private java.lang.String extendField;
	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position =25 )
	private java.lang.Integer participateQuantity;
	/**自动核价幅度(负向)*/
	@TableField(value = "negative_range")
	@ApiModelProperty(value = "自动核价幅度(负向)",position =18 )
	@SrmLength(max = 12)
	private java.math.BigDecimal negativeRange;
	/**自动核价幅度(正向)*/
	@TableField(value = "forward_range")
	@ApiModelProperty(value = "自动核价幅度(正向)",position =18 )
	@SrmLength(max = 12)
	private java.math.BigDecimal forwardRange;
	/**确认截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "deadline")
	@ApiModelProperty(value = "确认截止时间",position =30 )
	private java.util.Date deadline;
	/**价格依据*/
	@Excel(name="价格依据",width = 15)
	@TableField(value = "price_reason")
	@SrmLength(max = 1000)
	private java.lang.String priceReason;

	public PurchasePriceEvaluationStandardHead setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	/**
	 * The template number, name, version and account are each set on their own. Changing the
	 * number alone leaves the name and version holding their former values unless the caller sets
	 * them too.
	 */
	public PurchasePriceEvaluationStandardHead setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setManagementTemplateNumber(String managementTemplateNumber) {
		this.managementTemplateNumber = managementTemplateNumber;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setManagementTemplateName(String managementTemplateName) {
		this.managementTemplateName = managementTemplateName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setManagementTemplateVersion(String managementTemplateVersion) {
		this.managementTemplateVersion = managementTemplateVersion;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setManagementTemplateAccount(String managementTemplateAccount) {
		this.managementTemplateAccount = managementTemplateAccount;
		return this;
	}

	/**
	 * documentId and documentParentId are plain strings. Nothing here rejects a parent id equal to
	 * the head's own documentId, so such a value is stored as given.
	 */
	public PurchasePriceEvaluationStandardHead setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
		return this;
	}

	/**
	 * The field comment lists 0 for new, 1 for enabled and 2 for disabled, yet the type is String
	 * and any text is accepted, including "3" or "". Comparing with == on a String tests identity
	 * rather than content, so a check needs a form like "1".equals(getDocumentStatus()).
	 */
	public PurchasePriceEvaluationStandardHead setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPriceTitle(String priceTitle) {
		this.priceTitle = priceTitle;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setMaterialId(String materialId) {
		this.materialId = materialId;
		return this;
	}

	/**
	 * The material id, number, name, group and spec are set one by one with no lookup. A head can
	 * therefore carry the id of one material and the name of another if callers mix sources.
	 */
	public PurchasePriceEvaluationStandardHead setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	/**
	 * materialSpec is capped at 1000 characters by its annotation, but the setter does not
	 * truncate, so a longer text stays on the object until something validates it.
	 */
	public PurchasePriceEvaluationStandardHead setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setMaterialGroupName(String materialGroupName) {
		this.materialGroupName = materialGroupName;
		return this;
	}

	/**
	 * The three untaxed cost parts, material, processing and other, are stored separately, and
	 * nothing here sums them into netPrice. For example, setting 10, 3 and 2 leaves netPrice at
	 * whatever it held before, not 15. BigDecimal is immutable, so keeping the caller's reference
	 * cannot change the value later.
	 */
	public PurchasePriceEvaluationStandardHead setMaterialCostPrice(BigDecimal materialCostPrice) {
		this.materialCostPrice = materialCostPrice;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setProcessPrice(BigDecimal processPrice) {
		this.processPrice = processPrice;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
		return this;
	}

	/**
	 * price is the tax-inclusive unit price and netPrice the tax-exclusive one. Setting either
	 * leaves the other and taxRate untouched, so keeping them consistent is up to the caller, for
	 * example price 113 against netPrice 100 at a rate of 13.
	 */
	public PurchasePriceEvaluationStandardHead setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * taxRate is a String rather than a number, so any arithmetic needs parsing first. A value
	 * such as "13%" or "" would make new BigDecimal(...) throw NumberFormatException.
	 */
	public PurchasePriceEvaluationStandardHead setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	/**
	 * currency, like taxCode and priceBase, is free text up to 100 characters. The setter does not
	 * check it against any list of codes.
	 */
	public PurchasePriceEvaluationStandardHead setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPriceBase(String priceBase) {
		this.priceBase = priceBase;
		return this;
	}

	/**
	 * Each code and its display name is set separately: company and companyName, purchaseOrg and
	 * purchaseOrgName, purchaseGroup and purchaseGroupName, factory and factoryName. Nothing
	 * resolves a name from its code, so both must be set together to stay in step.
	 */
	public PurchasePriceEvaluationStandardHead setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	/**
	 * isAudit and auditStatus are independent strings. Per its field comment, auditStatus runs
	 * from 0 to 3, but the setter accepts any text, and changing isAudit does not reset
	 * auditStatus.
	 */
	public PurchasePriceEvaluationStandardHead setIsAudit(String isAudit) {
		this.isAudit = isAudit;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setDocumentVersion(String documentVersion) {
		this.documentVersion = documentVersion;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setGeneratePrice(String generatePrice) {
		this.generatePrice = generatePrice;
		return this;
	}
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchasePriceEvaluationStandardHead setEffectiveDate(Date effectiveDate) {
		// The Date reference is kept, not copied. Mutating the caller's Date object afterwards
		// also moves this head's effective date.
		this.effectiveDate = effectiveDate;
		return this;
	}
	/**
	 * This uses the same GMT+8 date-only pattern as the effective date. Nothing here checks that
	 * expiryDate falls on or after effectiveDate, so an inverted range is stored as given.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchasePriceEvaluationStandardHead setExpiryDate(Date expiryDate) {
		// As with the effective date, the caller's mutable Date is shared rather than copied.
		this.expiryDate = expiryDate;
		return this;
	}

	/**
	 * publish is a flag held as a String with a 10-character cap. The setter accepts any text,
	 * including null.
	 */
	public PurchasePriceEvaluationStandardHead setPublish(String publish) {
		this.publish = publish;
		return this;
	}

	/**
	 * flowId stores whatever approval flow identifier the caller passes. Setting it does not touch
	 * auditStatus or isAudit.
	 */
	public PurchasePriceEvaluationStandardHead setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	/**
	 * remark allows up to 1000 characters by annotation, ten times the limit on the fbk columns,
	 * but the setter itself applies no cap.
	 */
	public PurchasePriceEvaluationStandardHead setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * fbk1 to fbk20 each map to their own column with the same 100-character cap and identically
	 * shaped setters. Adding another one needs a new field, column mapping and setter together.
	 */
	public PurchasePriceEvaluationStandardHead setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * extendField is one more free string capped at 100 characters, separate from the fbk series.
	 */
	public PurchasePriceEvaluationStandardHead setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * participateQuantity has exist = false, so MyBatis-Plus leaves it out of the SQL it
	 * generates. A value set here lives only on this object and is null again on a head freshly
	 * read from the table.
	 */
	public PurchasePriceEvaluationStandardHead setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	/**
	 * negativeRange and forwardRange are stored exactly as passed, with no sign or order check. A
	 * null, or a negative range larger than the forward one, is accepted.
	 */
	public PurchasePriceEvaluationStandardHead setNegativeRange(BigDecimal negativeRange) {
		this.negativeRange = negativeRange;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setForwardRange(BigDecimal forwardRange) {
		this.forwardRange = forwardRange;
		return this;
	}
	/**
	 * Unlike the two validity dates, deadline keeps a time of day. The pattern yyyy-MM-dd HH:mm:ss
	 * is read at GMT+8, so 18:30:00 in the JSON corresponds to 10:30:00 UTC.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchasePriceEvaluationStandardHead setDeadline(Date deadline) {
		// The Date is shared with the caller here too, so later changes to that object show up on
		// this head.
		this.deadline = deadline;
		return this;
	}

	public PurchasePriceEvaluationStandardHead setPriceReason(String priceReason) {
		this.priceReason = priceReason;
		return this;
	}
}
