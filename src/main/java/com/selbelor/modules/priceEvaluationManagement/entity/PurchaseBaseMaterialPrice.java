/*
 * Holds one base-material price record that MyBatis-Plus maps to table
 * purchase_base_material_price, on top of the header columns inherited from BaseHeadEntity, with
 * Swagger annotations describing each property for API documentation. Each column field has a
 * plain getter and a setter that returns the same instance, so values can be set in one chained
 * expression. participateQuantity is the one field with no backing column, yet it still takes part
 * in toString, equals and hashCode. equals, canEqual and hashCode walk the same fields declared
 * here, so instances that compare equal also hash alike.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: purchase_base_material_price
 */
@TableName("purchase_base_material_price")
@ApiModel(value="purchase_base_material_price对象", description="基础材料价格")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseBaseMaterialPrice extends BaseHeadEntity {
	/**
	 * Version tag that Java serialization uses when this type is serializable through its base
	 * class. Keeping it at 1L after adding or removing fields lets older serialized instances
	 * still load, with new fields left at their defaults instead of failing with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 2)
	@TableField("template_number")
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 3)
	@TableField("template_name")
    @SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 4)
	@TableField("template_version")
    @SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 5)
	@TableField("template_account")
    @SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**联查id*/
	@ApiModelProperty(value = "联查id", position = 6)
	@TableField("document_id")
    @SrmLength(max = 50)
	private java.lang.String documentId;
	/**父节点id*/
	@ApiModelProperty(value = "父节点id", position = 7)
	@TableField("document_parent_id")
	private java.lang.String documentParentId;
	/**业务账号*/
	@ApiModelProperty(value = "业务账号", position = 8)
	@TableField("bus_account")
    @SrmLength(max = 50)
	private java.lang.String busAccount;
	/**单据编号*/
	@TableField("document_number")
	@ApiModelProperty(value = "单据编号", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
	private java.lang.String documentNumber;
	/**单据状态0新建1启用2禁用*/
	@ApiModelProperty(value = "单据状态0新建1启用2禁用", position = 9)
	@TableField("document_status")
    @SrmLength(max = 100)
	private java.lang.String documentStatus;
	/**材料编码*/
	@ApiModelProperty(value = "材料编码", position = 10)
	@TableField("material_number")
    @SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**物料唯一标识*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private java.lang.String materialId;
	/**材料名称*/
	@ApiModelProperty(value = "材料名称", position = 11)
	@TableField("material_name")
    @SrmLength(max = 100)
	private java.lang.String materialName;
	/**材料描述*/
	@ApiModelProperty(value = "材料描述", position = 12)
	@TableField("material_desc")
    @SrmLength(max = 1000)
	private Object materialDesc;
	/**材料规格*/
	@ApiModelProperty(value = "材料规格", position = 12)
	@TableField("material_spec")
    @SrmLength(max = 100)
	private Object materialSpec;
	/**材料分类*/
	@ApiModelProperty(value = "材料分类", position = 13)
	@TableField("cate_code")
    @SrmLength(max = 100)
	private java.lang.String cateCode;
	/**材料分类名称*/
	@ApiModelProperty(value = "材料分类名称", position = 14)
	@TableField("cate_name")
    @SrmLength(max = 100)
	private java.lang.String cateName;
	/**含税单价*/
	@ApiModelProperty(value = "含税单价", position = 15)
	@TableField("price")
    @SrmLength(max = 12)
	private java.math.BigDecimal price;
	/**未税单价*/
	@ApiModelProperty(value = "未税单价", position = 16)
	@TableField("net_price")
    @SrmLength(max = 12)
	private java.math.BigDecimal netPrice;
	/**税码*/
	@ApiModelProperty(value = "税码", position = 17)
	@TableField("tax_code")
    @SrmLength(max = 100)
	private java.lang.String taxCode;
	/**税率*/
	@ApiModelProperty(value = "税率", position = 18)
	@TableField("tax_rate")
    @SrmLength(max = 100)
	private java.lang.String taxRate;
	/**价格依据*/
	@ApiModelProperty(value = "价格依据", position = 18)
	@TableField("price_reason")
    @SrmLength(max = 1000)
	private java.lang.String priceReason;
	/**币别*/
	@ApiModelProperty(value = "币别", position = 19)
	@TableField("currency")
    @SrmLength(max = 100)
	private java.lang.String currency;
	/**采购单位*/
	@ApiModelProperty(value = "采购单位", position = 20)
	@TableField("purchase_unit")
    @SrmLength(max = 100)
	private java.lang.String purchaseUnit;
	/**价格基数*/
	@ApiModelProperty(value = "价格基数", position = 21)
	@TableField("price_base")
    @SrmLength(max = 100)
	private java.lang.String priceBase;
	/**公司代码*/
	@ApiModelProperty(value = "公司代码", position = 22)
	@TableField("company")
    @SrmLength(max = 100)
	private java.lang.String company;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 23)
	@TableField("company_name")
    @SrmLength(max = 100)
	private java.lang.String companyName;
	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 24)
	@TableField("purchase_org")
    @SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	/**采购组织名称*/
	@ApiModelProperty(value = "采购组织名称", position = 25)
	@TableField("purchase_org_name")
    @SrmLength(max = 100)
	private java.lang.String purchaseOrgName;
	/**采购组*/
	@ApiModelProperty(value = "采购组", position = 26)
	@TableField("purchase_group")
    @SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	/**采购组名称*/
	@ApiModelProperty(value = "采购组名称", position = 27)
	@TableField("purchase_group_name")
    @SrmLength(max = 100)
	private java.lang.String purchaseGroupName;
	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码", position = 28)
	@TableField("factory")
    @SrmLength(max = 100)
	private java.lang.String factory;
	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称", position = 29)
	@TableField("factory_name")
    @SrmLength(max = 100)
	private java.lang.String factoryName;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 30)
	@TableField("fbk1")
    @SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 31)
	@TableField("fbk2")
    @SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 32)
	@TableField("fbk3")
    @SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 33)
	@TableField("fbk4")
    @SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 34)
	@TableField("fbk5")
    @SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 35)
	@TableField("fbk6")
    @SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 36)
	@TableField("fbk7")
    @SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 37)
	@TableField("fbk8")
    @JSONField(name = "fbk8")
    @SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 38)
	@TableField("fbk9")
    @SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 39)
	@TableField("fbk10")
    @SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 40)
	@TableField("fbk11")
    @SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 41)
	@TableField("fbk12")
    @SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 42)
	@TableField("fbk13")
    @SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 43)
	@TableField("fbk14")
    @SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 44)
	@TableField("fbk15")
    @SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 45)
	@TableField("fbk16")
    @SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 46)
	@TableField("fbk17")
    @SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 47)
	@TableField("fbk18")
    @SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 48)
	@TableField("fbk19")
    @SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 49)
	@TableField("fbk20")
    @SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 50)
	@TableField("extend_field")
    @SrmLength(max = 100)
	private java.lang.String extendField;
    /**
     * exist = false tells MyBatis-Plus this property has no column, so inserts, updates and
     * selects built from the entity skip it and a row read from the table leaves it null until
     * code sets it. It still counts in equals, hashCode and toString, so it must be considered
     * whenever instances are compared or used as map keys.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;

    /**
     * Getters return the stored reference with no copying or defaulting, so a field never set or
     * read as a null column comes back as null, and callers must check before unboxing or calling
     * methods on it.
     */
    public java.lang.String getTemplateNumber() {
		return templateNumber;
	}

	public java.lang.String getTemplateName() {
		return templateName;
	}

	public java.lang.String getTemplateVersion() {
		return templateVersion;
	}

	public java.lang.String getTemplateAccount() {
		return templateAccount;
	}

	/**
	 * Returns the value of column document_id. The setter accepts any string; nothing in this
	 * class checks its length or format.
	 */
	public java.lang.String getDocumentId() {
		return documentId;
	}

	/**
	 * Returns the value of column document_parent_id, which like the other string columns may be
	 * null for records without a parent link.
	 */
	public java.lang.String getDocumentParentId() {
		return documentParentId;
	}

	public java.lang.String getBusAccount() {
		return busAccount;
	}

	/**
	 * Returns the value of column document_number, the one field here also marked with KeyWord and
	 * BusinessNumber as well as the length annotation.
	 */
	public java.lang.String getDocumentNumber() {
		return documentNumber;
	}

	/**
	 * Returns document_status as a String, so the states listed in the field comment must be
	 * compared as text, for example "1".equals(getDocumentStatus()), not against the int 1.
	 */
	public java.lang.String getDocumentStatus() {
		return documentStatus;
	}

	public java.lang.String getMaterialNumber() {
		return materialNumber;
	}

	/**
	 * Returns column material_id, kept separately from materialNumber; neither getter derives one
	 * value from the other, so the two can disagree if only one is set.
	 */
	public java.lang.String getMaterialId() {
		return materialId;
	}

	public java.lang.String getMaterialName() {
		return materialName;
	}

	/**
	 * Returns whatever object was stored, since the field is typed Object rather than String, so
	 * callers must check the runtime type before casting, for example instanceof String before
	 * treating it as text.
	 */
	public Object getMaterialDesc() {
		return materialDesc;
	}

	/**
	 * Also typed Object, so the same type checks as materialDesc apply before the value is cast or
	 * compared.
	 */
	public Object getMaterialSpec() {
		return materialSpec;
	}

	public java.lang.String getCateCode() {
		return cateCode;
	}

	public java.lang.String getCateName() {
		return cateName;
	}

	/**
	 * Returns the tax-inclusive unit price as stored, with its scale untouched; 12.5 and 12.50
	 * come back exactly as they were set or read from the column.
	 */
	public java.math.BigDecimal getPrice() {
		return price;
	}

	/**
	 * Returns the tax-exclusive unit price. This class never computes it from price and taxRate,
	 * so keeping the two consistent is up to the code that sets them.
	 */
	public java.math.BigDecimal getNetPrice() {
		return netPrice;
	}

	public java.lang.String getTaxCode() {
		return taxCode;
	}

	/**
	 * Tax rate is held as a String, so any arithmetic needs an explicit conversion such as new
	 * BigDecimal(getTaxRate()), which throws NumberFormatException on non-numeric text and
	 * NullPointerException when the value is null.
	 */
	public java.lang.String getTaxRate() {
		return taxRate;
	}

	public java.lang.String getPriceReason() {
		return priceReason;
	}

	public java.lang.String getCurrency() {
		return currency;
	}

	public java.lang.String getPurchaseUnit() {
		return purchaseUnit;
	}

	/**
	 * Returns price_base as text; like taxRate it needs conversion before it can be used in a
	 * calculation.
	 */
	public java.lang.String getPriceBase() {
		return priceBase;
	}

	public java.lang.String getCompany() {
		return company;
	}

	public java.lang.String getCompanyName() {
		return companyName;
	}

	public java.lang.String getPurchaseOrg() {
		return purchaseOrg;
	}

	public java.lang.String getPurchaseOrgName() {
		return purchaseOrgName;
	}

	public java.lang.String getPurchaseGroup() {
		return purchaseGroup;
	}

	public java.lang.String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	public java.lang.String getFactory() {
		return factory;
	}

	public java.lang.String getFactoryName() {
		return factoryName;
	}

	/**
	 * The numbered fbk getters each return the value of the column with the same name, with no
	 * shared handling across them; each is read and written on its own.
	 */
	public java.lang.String getFbk1() {
		return fbk1;
	}

	public java.lang.String getFbk2() {
		return fbk2;
	}

	public java.lang.String getFbk3() {
		return fbk3;
	}

	public java.lang.String getFbk4() {
		return fbk4;
	}

	public java.lang.String getFbk5() {
		return fbk5;
	}

	public java.lang.String getFbk6() {
		return fbk6;
	}

	public java.lang.String getFbk7() {
		return fbk7;
	}

	/**
	 * fbk8 is the only field with a fastjson JSONField annotation; the name it gives matches the
	 * property name, so fastjson output keeps the key fbk8.
	 */
	public java.lang.String getFbk8() {
		return fbk8;
	}

	public java.lang.String getFbk9() {
		return fbk9;
	}

	public java.lang.String getFbk10() {
		return fbk10;
	}

	public java.lang.String getFbk11() {
		return fbk11;
	}

	public java.lang.String getFbk12() {
		return fbk12;
	}

	public java.lang.String getFbk13() {
		return fbk13;
	}

	public java.lang.String getFbk14() {
		return fbk14;
	}

	public java.lang.String getFbk15() {
		return fbk15;
	}

	public java.lang.String getFbk16() {
		return fbk16;
	}

	public java.lang.String getFbk17() {
		return fbk17;
	}

	public java.lang.String getFbk18() {
		return fbk18;
	}

	public java.lang.String getFbk19() {
		return fbk19;
	}

	public java.lang.String getFbk20() {
		return fbk20;
	}

	/**
	 * Returns column extend_field as a single String of up to the declared length; this class does
	 * not parse or split it.
	 */
	public java.lang.String getExtendField() {
		return extendField;
	}

	/**
	 * Returns the non-column count, which is null on any instance loaded from the table until the
	 * caller fills it in.
	 */
	public Integer getParticipateQuantity() {
		return participateQuantity;
	}

	/**
	 * Each setter assigns the argument as given, null included, and returns this, so calls chain,
	 * for example new PurchaseBaseMaterialPrice().setMaterialNumber(m).setPrice(p).setCurrency(c)
	 * yields one configured instance.
	 */
	public PurchaseBaseMaterialPrice setTemplateNumber(final java.lang.String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseBaseMaterialPrice setTemplateName(final java.lang.String templateName) {
		this.templateName = templateName;
		return this;
	}

	public PurchaseBaseMaterialPrice setTemplateVersion(final java.lang.String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseBaseMaterialPrice setTemplateAccount(final java.lang.String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchaseBaseMaterialPrice setDocumentId(final java.lang.String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchaseBaseMaterialPrice setDocumentParentId(final java.lang.String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseBaseMaterialPrice setBusAccount(final java.lang.String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchaseBaseMaterialPrice setDocumentNumber(final java.lang.String documentNumber) {
		this.documentNumber = documentNumber;
		return this;
	}

	/**
	 * Stores the status text without checking it against the states named on the field, so any
	 * string, including an empty one, is accepted here.
	 */
	public PurchaseBaseMaterialPrice setDocumentStatus(final java.lang.String documentStatus) {
		this.documentStatus = documentStatus;
		return this;
	}

	public PurchaseBaseMaterialPrice setMaterialNumber(final java.lang.String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseBaseMaterialPrice setMaterialId(final java.lang.String materialId) {
		this.materialId = materialId;
		return this;
	}

	public PurchaseBaseMaterialPrice setMaterialName(final java.lang.String materialName) {
		this.materialName = materialName;
		return this;
	}

	/**
	 * Accepts any object because the field is typed Object; what is stored determines how equals,
	 * hashCode and toString treat this field later.
	 */
	public PurchaseBaseMaterialPrice setMaterialDesc(final Object materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseBaseMaterialPrice setMaterialSpec(final Object materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public PurchaseBaseMaterialPrice setCateCode(final java.lang.String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public PurchaseBaseMaterialPrice setCateName(final java.lang.String cateName) {
		this.cateName = cateName;
		return this;
	}

	/**
	 * Stores the BigDecimal reference as given, keeping its scale; BigDecimal is immutable, so
	 * sharing the reference with the caller cannot change the stored value.
	 */
	public PurchaseBaseMaterialPrice setPrice(final java.math.BigDecimal price) {
		this.price = price;
		return this;
	}

	/**
	 * Does not recompute or check against price, so setting price alone leaves any earlier
	 * netPrice in place.
	 */
	public PurchaseBaseMaterialPrice setNetPrice(final java.math.BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchaseBaseMaterialPrice setTaxCode(final java.lang.String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * Stores the rate as text with no numeric check, so a value such as "13%" is accepted here and
	 * only fails where code later parses it.
	 */
	public PurchaseBaseMaterialPrice setTaxRate(final java.lang.String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseBaseMaterialPrice setPriceReason(final java.lang.String priceReason) {
		this.priceReason = priceReason;
		return this;
	}

	public PurchaseBaseMaterialPrice setCurrency(final java.lang.String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseBaseMaterialPrice setPurchaseUnit(final java.lang.String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchaseBaseMaterialPrice setPriceBase(final java.lang.String priceBase) {
		this.priceBase = priceBase;
		return this;
	}

	public PurchaseBaseMaterialPrice setCompany(final java.lang.String company) {
		this.company = company;
		return this;
	}

	public PurchaseBaseMaterialPrice setCompanyName(final java.lang.String companyName) {
		this.companyName = companyName;
		return this;
	}

	public PurchaseBaseMaterialPrice setPurchaseOrg(final java.lang.String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseBaseMaterialPrice setPurchaseOrgName(final java.lang.String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public PurchaseBaseMaterialPrice setPurchaseGroup(final java.lang.String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseBaseMaterialPrice setPurchaseGroupName(final java.lang.String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchaseBaseMaterialPrice setFactory(final java.lang.String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseBaseMaterialPrice setFactoryName(final java.lang.String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk1(final java.lang.String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk2(final java.lang.String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk3(final java.lang.String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk4(final java.lang.String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk5(final java.lang.String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk6(final java.lang.String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk7(final java.lang.String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	/**
	 * Setting fbk8 affects the same fastjson key as its getter, since the annotation sits on the
	 * field.
	 */
	public PurchaseBaseMaterialPrice setFbk8(final java.lang.String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk9(final java.lang.String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk10(final java.lang.String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk11(final java.lang.String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk12(final java.lang.String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk13(final java.lang.String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk14(final java.lang.String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk15(final java.lang.String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk16(final java.lang.String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk17(final java.lang.String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk18(final java.lang.String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk19(final java.lang.String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchaseBaseMaterialPrice setFbk20(final java.lang.String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Stores extend_field unchanged; callers that need several extension values must join them
	 * themselves, since this class keeps only one string.
	 */
	public PurchaseBaseMaterialPrice setExtendField(final java.lang.String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * Setting this changes equals and hashCode, so an instance should not be updated while it sits
	 * in a HashSet or is used as a HashMap key, or later lookups may miss it.
	 */
	public PurchaseBaseMaterialPrice setParticipateQuantity(final Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	/**
	 * Builds a readable dump of every field declared here, including participateQuantity, but
	 * nothing inherited from BaseHeadEntity.
	 */
	@Override
	public String toString() {
		// Concatenates values through the getters, so unset fields print as null, BigDecimal keeps
		// its scale (12.50 prints as 12.50), and the Object fields print through their own
		// toString, for example a StringBuilder prints its contents while an array prints only its
		// type and hash.
		return "PurchaseBaseMaterialPrice(templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", busAccount=" + this.getBusAccount() + ", documentNumber=" + this.getDocumentNumber() + ", documentStatus=" + this.getDocumentStatus() + ", materialNumber=" + this.getMaterialNumber() + ", materialId=" + this.getMaterialId() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", priceReason=" + this.getPriceReason() + ", currency=" + this.getCurrency() + ", purchaseUnit=" + this.getPurchaseUnit() + ", priceBase=" + this.getPriceBase() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", participateQuantity=" + this.getParticipateQuantity() + ")";
	}

	/**
	 * Value equality over the fields declared here; it pairs with canEqual and hashCode, and all
	 * three must be changed together when a field is added or removed.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same reference returns true at once and skips every field comparison.
		if (o == this) return true;
		// instanceof is false for null and for unrelated types, so equals(null) returns false
		// without a NullPointerException.
		if (!(o instanceof PurchaseBaseMaterialPrice)) return false;
		final PurchaseBaseMaterialPrice other = (PurchaseBaseMaterialPrice) o;
		// Asks the other object whether it accepts this one; a subclass whose canEqual accepts
		// only its own type makes this return false, so base.equals(sub) and sub.equals(base) give
		// the same answer.
		if (!other.canEqual((Object) this)) return false;
		// participateQuantity is compared first even though it has no column, so two instances
		// read from the same row become unequal once only one of them has a count set.
		final Object this$participateQuantity = this.getParticipateQuantity();
		final Object other$participateQuantity = other.getParticipateQuantity();
		// Null-safe check used for every field: both null counts as a match, one null and one
		// non-null is a mismatch, otherwise the value's own equals decides.
		if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
			return false;
		final Object this$templateNumber = this.getTemplateNumber();
		final Object other$templateNumber = other.getTemplateNumber();
		if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
			return false;
		final Object this$templateName = this.getTemplateName();
		final Object other$templateName = other.getTemplateName();
		if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
			return false;
		final Object this$templateVersion = this.getTemplateVersion();
		final Object other$templateVersion = other.getTemplateVersion();
		if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
			return false;
		final Object this$templateAccount = this.getTemplateAccount();
		final Object other$templateAccount = other.getTemplateAccount();
		if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
			return false;
		final Object this$documentId = this.getDocumentId();
		final Object other$documentId = other.getDocumentId();
		if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId)) return false;
		final Object this$documentParentId = this.getDocumentParentId();
		final Object other$documentParentId = other.getDocumentParentId();
		if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
			return false;
		final Object this$busAccount = this.getBusAccount();
		final Object other$busAccount = other.getBusAccount();
		if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
		final Object this$documentNumber = this.getDocumentNumber();
		final Object other$documentNumber = other.getDocumentNumber();
		if (this$documentNumber == null ? other$documentNumber != null : !this$documentNumber.equals(other$documentNumber))
			return false;
		final Object this$documentStatus = this.getDocumentStatus();
		final Object other$documentStatus = other.getDocumentStatus();
		if (this$documentStatus == null ? other$documentStatus != null : !this$documentStatus.equals(other$documentStatus))
			return false;
		final Object this$materialNumber = this.getMaterialNumber();
		final Object other$materialNumber = other.getMaterialNumber();
		if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
			return false;
		final Object this$materialId = this.getMaterialId();
		final Object other$materialId = other.getMaterialId();
		if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId)) return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
			return false;
		// materialDesc is an Object, so the match depends on its runtime type: two Strings with
		// the same text match, while a String and a StringBuilder with that text do not.
		final Object this$materialDesc = this.getMaterialDesc();
		final Object other$materialDesc = other.getMaterialDesc();
		if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
			return false;
		final Object this$materialSpec = this.getMaterialSpec();
		final Object other$materialSpec = other.getMaterialSpec();
		if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec))
			return false;
		final Object this$cateCode = this.getCateCode();
		final Object other$cateCode = other.getCateCode();
		if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
		final Object this$cateName = this.getCateName();
		final Object other$cateName = other.getCateName();
		if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
		// BigDecimal.equals also compares scale, so a price of 12.5 against 12.50 fails here
		// although the two amounts are numerically equal; compareTo would treat them as equal.
		final Object this$price = this.getPrice();
		final Object other$price = other.getPrice();
		if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
		final Object this$netPrice = this.getNetPrice();
		final Object other$netPrice = other.getNetPrice();
		if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
		final Object this$taxCode = this.getTaxCode();
		final Object other$taxCode = other.getTaxCode();
		if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
		// Tax rates are compared as text, so "13" and "13.0" count as different values.
		final Object this$taxRate = this.getTaxRate();
		final Object other$taxRate = other.getTaxRate();
		if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
		final Object this$priceReason = this.getPriceReason();
		final Object other$priceReason = other.getPriceReason();
		if (this$priceReason == null ? other$priceReason != null : !this$priceReason.equals(other$priceReason))
			return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$purchaseUnit = this.getPurchaseUnit();
		final Object other$purchaseUnit = other.getPurchaseUnit();
		if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
			return false;
		final Object this$priceBase = this.getPriceBase();
		final Object other$priceBase = other.getPriceBase();
		if (this$priceBase == null ? other$priceBase != null : !this$priceBase.equals(other$priceBase)) return false;
		final Object this$company = this.getCompany();
		final Object other$company = other.getCompany();
		if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
		final Object this$companyName = this.getCompanyName();
		final Object other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
			return false;
		final Object this$purchaseOrg = this.getPurchaseOrg();
		final Object other$purchaseOrg = other.getPurchaseOrg();
		if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
			return false;
		final Object this$purchaseOrgName = this.getPurchaseOrgName();
		final Object other$purchaseOrgName = other.getPurchaseOrgName();
		if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
			return false;
		final Object this$purchaseGroup = this.getPurchaseGroup();
		final Object other$purchaseGroup = other.getPurchaseGroup();
		if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
			return false;
		final Object this$purchaseGroupName = this.getPurchaseGroupName();
		final Object other$purchaseGroupName = other.getPurchaseGroupName();
		if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
			return false;
		final Object this$factory = this.getFactory();
		final Object other$factory = other.getFactory();
		if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
		final Object this$factoryName = this.getFactoryName();
		final Object other$factoryName = other.getFactoryName();
		if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
			return false;
		// The numbered fbk fields are compared one by one in numeric order, each with the same
		// null-safe pattern as above.
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		final Object this$extendField = this.getExtendField();
		final Object other$extendField = other.getExtendField();
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
			return false;
		// Reached only when every declared field matched. Fields inherited from BaseHeadEntity are
		// not compared, so instances that differ only there still count as equal.
		return true;
	}

	/**
	 * Returns true for this class and any subclass. A subclass that adds fields can override it to
	 * reject plain instances, keeping equals symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseBaseMaterialPrice;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 when it
		// is null. With every field null the first steps give 1*59+43 = 102, then 102*59+43 =
		// 6061, then 6061*59+43 = 357642; later steps overflow int and wrap, which is allowed for
		// a hash.
		final int PRIME = 59;
		int result = 1;
		// Fields are mixed in the same order and set as equals compares them, which keeps equal
		// instances hashing alike; changing the order changes the values but not correctness.
		final Object $participateQuantity = this.getParticipateQuantity();
		result = result * PRIME + ($participateQuantity == null ? 43 : $participateQuantity.hashCode());
		final Object $templateNumber = this.getTemplateNumber();
		result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		final Object $templateName = this.getTemplateName();
		result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
		final Object $templateVersion = this.getTemplateVersion();
		result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		final Object $templateAccount = this.getTemplateAccount();
		result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		final Object $documentId = this.getDocumentId();
		result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
		final Object $documentParentId = this.getDocumentParentId();
		result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
		final Object $busAccount = this.getBusAccount();
		result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
		final Object $documentNumber = this.getDocumentNumber();
		result = result * PRIME + ($documentNumber == null ? 43 : $documentNumber.hashCode());
		final Object $documentStatus = this.getDocumentStatus();
		result = result * PRIME + ($documentStatus == null ? 43 : $documentStatus.hashCode());
		final Object $materialNumber = this.getMaterialNumber();
		result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		final Object $materialId = this.getMaterialId();
		result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
		// Uses the runtime object's hashCode, so a type that does not override it hashes by
		// identity, consistent with how equals treats it.
		final Object $materialDesc = this.getMaterialDesc();
		result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
		final Object $materialSpec = this.getMaterialSpec();
		result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
		final Object $cateCode = this.getCateCode();
		result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
		final Object $cateName = this.getCateName();
		result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
		// BigDecimal.hashCode includes scale, matching equals, so 12.5 and 12.50 hash differently,
		// and HashMap treats them as different keys.
		final Object $price = this.getPrice();
		result = result * PRIME + ($price == null ? 43 : $price.hashCode());
		final Object $netPrice = this.getNetPrice();
		result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
		final Object $taxCode = this.getTaxCode();
		result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
		final Object $taxRate = this.getTaxRate();
		result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
		final Object $priceReason = this.getPriceReason();
		result = result * PRIME + ($priceReason == null ? 43 : $priceReason.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $purchaseUnit = this.getPurchaseUnit();
		result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
		final Object $priceBase = this.getPriceBase();
		result = result * PRIME + ($priceBase == null ? 43 : $priceBase.hashCode());
		final Object $company = this.getCompany();
		result = result * PRIME + ($company == null ? 43 : $company.hashCode());
		final Object $companyName = this.getCompanyName();
		result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
		final Object $purchaseOrg = this.getPurchaseOrg();
		result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
		final Object $purchaseOrgName = this.getPurchaseOrgName();
		result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
		final Object $purchaseGroup = this.getPurchaseGroup();
		result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
		final Object $purchaseGroupName = this.getPurchaseGroupName();
		result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
		final Object $factory = this.getFactory();
		result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
		final Object $factoryName = this.getFactoryName();
		result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
		// Each numbered fbk field adds one step in the same order as in equals.
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $extendField = this.getExtendField();
		result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
		// The result depends on every mutable field, so it changes after any setter call, and
		// instances should not be changed while stored in hash-based collections.
		return result;
	}
}
