/*
 * Maps one sample line to the purchase_sample_item table through MyBatis-Plus, on top of the
 * shared BaseEntity fields. Lombok's Data generates the getters, equals, hashCode and toString.
 * Because callSuper is false, equals and hashCode ignore everything inherited, so two lines that
 * differ only in BaseEntity fields compare equal. Dict annotations attach lookups to coded fields,
 * and SrmLength declares a bound on most fields. Each hand-written setter stores its argument and
 * returns this, so a line can be built as one chain, with no check or derived value between
 * fields.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: 采购样品行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_sample_item")
@ApiModel(value = "purchase_sample_item对象", description = "采购样品行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseSampleItem extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * instances serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as plain text with a declared bound of 50; nothing here checks that the value names
	 * an existing record.
	 */
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * Holds the key of the header row as a string; the shown code sets no link of its own, so
	 * callers must set it before a line can be found by header.
	 */
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 3)
	@SrmLength(max = 50)
	private String headId;

	/**
	 * Carries the KeyWord marker and a bound of 100, twice the bound of the line key beside it.
	 */
	@TableField("sample_number")
	@ApiModelProperty(value = "样品单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String sampleNumber;

	/**
	 * Because the line number is a String, any sorting on it is by text, so "10" comes before "9"
	 * unless the values are padded to equal width.
	 */
	@TableField("item_number")
	@ApiModelProperty(value = "样品单行号", position = 5)
	@SrmLength(max = 50)
	private String itemNumber;

	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 6)
	@SrmLength(max = 100)
	private String purchaseName;

	/**
	 * Account of the counterparty, kept separately from supplierCode and supplierName below; each
	 * has its own bound and none is derived from another.
	 */
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 7)
	@SrmLength(max = 50)
	private String toElsAccount;

	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 8)
	@SrmLength(max = 50)
	private String supplierCode;

	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 9)
	@SrmLength(max = 100)
	private String supplierName;

	@TableField("supplier_status")
	@ApiModelProperty(value = "供应商状态", position = 10)
	@SrmLength(max = 100)
	private String supplierStatus;

	/**
	 * The raw code is stored, and the srmSampleDeliveryMode dictionary is attached for turning it
	 * into display text.
	 */
	@TableField("sample_delivery_mode")
	@ApiModelProperty(value = "送样模式", position = 11)
	@Dict(dicCode = "srmSampleDeliveryMode")
	@SrmLength(max = 100)
	private String sampleDeliveryMode;

	/**
	 * The Swagger text lists seven codes, 0 to 6. They are stored as strings, not numbers, so
	 * comparisons must use "0", not 0, and the srmSampleItemStatus dictionary maps them for
	 * display.
	 */
	@TableField("item_status")
	@ApiModelProperty(value = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭" , position = 12)
	@Dict(dicCode = "srmSampleItemStatus")
	@SrmLength(max = 100)
	private String itemStatus;

	/**
	 * Unlike the plain dictionary codes above, this lookup names a table. dicCode is a condition
	 * whose ${purchaseGroup} placeholder names this same field and limits org_category_code to
	 * purchaseGroup. dicText asks for concat(org_code,'_',org_name), so a row with org_code P1 and
	 * org_name East would give P1_East.
	 */
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组", position = 25)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**
	 * Same lookup shape as purchaseGroup against purchase_organization_info, differing only in the
	 * placeholder and in the category value purchaseOrganization.
	 */
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织", position = 26)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**
	 * Same table lookup again, filtered on the category companyCode; the placeholder must match
	 * the field name for the condition to refer to this value.
	 */
	@TableField("company")
    @ApiModelProperty(value = "公司代码",position = 27)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * Uses the category factory in the shared organisation table; the field stores only the code,
     * and the joined code_name text is display only.
     */
    @TableField("factory")
    @ApiModelProperty(value = "工厂",position = 28)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**
     * The placeholder is ${storageLocation}, matching the Java field name rather than the
     * storage_location column, while the category value is location.
     */
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点",position = 29)
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

	/**
	 * The counterparty's own material code, kept apart from materialNumber in the next field;
	 * nothing here maps one to the other.
	 */
	@TableField("sale_material_number")
	@ApiModelProperty(value = "供应商物料编码", position = 18)
	@SrmLength(max = 100)
	private String saleMaterialNumber;

	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 19)
	@SrmLength(max = 100)
	private String materialNumber;

	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 20)
	@SrmLength(max = 100)
	private String materialName;

	/**
	 * Description and spec allow up to 1000, ten times the bound of the material name and code
	 * fields.
	 */
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 21)
	@SrmLength(max = 1000)
	private String materialDesc;

	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 22)
	@SrmLength(max = 1000)
	private String materialSpec;

    @TableField("material_group")
    @ApiModelProperty(value = "物料组", position = 23)
    @SrmLength(max = 100)
    private String materialGroup;

	@TableField("material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 24)
	@SrmLength(max = 100)
	private String materialGroupName;

	/**
	 * Category code and name are stored side by side as copies, so changing one does not update
	 * the other.
	 */
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 25)
	@SrmLength(max = 100)
	private String cateCode;

	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 26)
	@SrmLength(max = 100)
	private String cateName;

	/**
	 * Jackson writes this as a date only, in GMT+8. A Date at 20:00 UTC is 04:00 the next day in
	 * GMT+8, so the JSON shows the following calendar day. Request binding through DateTimeFormat
	 * uses the same pattern, but no zone is set here.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("require_date")
	@ApiModelProperty(value = "需求日期", position = 27)
	private Date requireDate;

	/**
	 * Same date handling as requireDate; the two dates are not checked against each other.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("delivery_date")
	@ApiModelProperty(value = "交货日期", position = 28)
	private Date deliveryDate;

	/**
	 * BigDecimal keeps the exact decimal scale it is given. The bound of 12 is declared through
	 * SrmLength, and this class applies no rounding.
	 */
	@TableField("require_quantity")
	@ApiModelProperty(value = "需求数量", position = 29)
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;

	@TableField("tracking_number")
	@ApiModelProperty(value = "物流单号", position = 31)
	@SrmLength(max = 100)
	private String trackingNumber;

	/**
	 * Tax-included unit price. It, netPrice, taxAmount and netAmount are four independent values;
	 * no setter derives one from another, so callers must keep them consistent.
	 */
	@TableField("price")
	@ApiModelProperty(value = "含税价", position = 32)
	@SrmLength(max = 12)
	private BigDecimal price;

	/**
	 * Net unit price, stored as given with no relation enforced to price or taxRate.
	 */
	@TableField("net_price")
	@ApiModelProperty(value = "净价", position = 33)
	@SrmLength(max = 12)
	private BigDecimal netPrice;

	/**
	 * Tax-included amount; nothing here multiplies price by a quantity to produce it.
	 */
	@TableField("tax_amount")
	@ApiModelProperty(value = "含税金额", position = 34)
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	/**
	 * Net amount, likewise stored exactly as supplied.
	 */
	@TableField("net_amount")
	@ApiModelProperty(value = "未税金额", position = 35)
	@SrmLength(max = 12)
	private BigDecimal netAmount;

	@TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 36)
	@SrmLength(max = 100)
	private String taxCode;

	/**
	 * The rate is text, so any arithmetic with it must parse it first, and a non-numeric value is
	 * accepted here.
	 */
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率", position = 37)
	@SrmLength(max = 100)
	private String taxRate;

	@TableField("price_unit")
	@ApiModelProperty(value = "价格单位", position = 38)
	@SrmLength(max = 50)
	private String priceUnit;

	@TableField("currency")
	@ApiModelProperty(value = "币别", position = 39)
	@SrmLength(max = 50)
	private String currency;

	/**
	 * Codes 0 and 1 are listed in the Swagger text and stored as strings.
	 */
	@TableField("quote_price_way")
	@ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 40)
	@SrmLength(max = 100)
	private String quotePriceWay;

	/**
	 * JSON text with a declared bound of 100, much shorter than the remark fields.
	 */
	@TableField("ladder_price_json")
	@ApiModelProperty(value = "阶梯报价JSON", position = 41)
	@SrmLength(max = 100)
	private String ladderPriceJson;

	/**
	 * Typed Object with no SrmLength, so this class fixes neither the shape nor the size of what
	 * is stored.
	 */
	@TableField("cost_form_json")
	@ApiModelProperty(value = "成本组成JSON", position = 42)
	private Object costFormJson;

	/**
	 * Rejection reason is a dictionary code, srmOrderItemRefuseReason, held with a 1000 bound.
	 */
	@TableField("reject_reason")
	@ApiModelProperty(value = "拒绝原因", position = 49)
	@Dict(dicCode = "srmOrderItemRefuseReason")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**
	 * Responsible party is a code from srmOrderDeliveryResponsible.
	 */
	@TableField("responsible_party")
	@ApiModelProperty(value = "责任方", position = 49)
	@Dict(dicCode = "srmOrderDeliveryResponsible")
	@SrmLength(max = 100)
	private String responsibleParty;

	/**
	 * Although its Swagger label repeats the one above, this field is a separate column using the
	 * srmRejectReason dictionary.
	 */
	@TableField("responsible_reason")
	@ApiModelProperty(value = "责任方", position = 49)
	@Dict(dicCode = "srmRejectReason")
	@SrmLength(max = 1000)
	private String responsibleReason;

	/**
	 * sourceType, sourceNumber, sourceItemNumber and sourceItemId record where a line came from;
	 * they are set independently and not cross-checked.
	 */
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型", position = 42)
	@SrmLength(max = 100)
	private String sourceType;

	@TableField("source_number")
	@ApiModelProperty(value = "来源单号", position = 43)
	@SrmLength(max = 100)
	private String sourceNumber;

	@TableField("source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 44)
	@SrmLength(max = 50)
	private String sourceItemNumber;

	@TableField("source_item_id")
	@ApiModelProperty(value = "来源单行id", position = 45)
	@SrmLength(max = 50)
	private String sourceItemId;

	/**
	 * Buyer and supplier remarks are separate columns, each up to 1000, so one side's note never
	 * overwrites the other's.
	 */
	@TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 46)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	@TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 47)
	@SrmLength(max = 1000)
	private String supplierRemark;

	@TableField("sample_usage")
	@ApiModelProperty(value = "样品用途", position = 48)
	@SrmLength(max = 50)
	private String sampleUsage;

	/**
	 * fbk1 to fbk20 are twenty identical text columns, each bounded at 100, with Swagger positions
	 * 49 to 68 in order.
	 */
	@SrmLength(max = 100)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 49)
	private String fbk1;

	@SrmLength(max = 100)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 50)
	private String fbk2;

	@SrmLength(max = 100)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 51)
	private String fbk3;

	@SrmLength(max = 100)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 52)
	private String fbk4;

	@SrmLength(max = 100)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 53)
	private String fbk5;

	@SrmLength(max = 100)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 54)
	private String fbk6;

	@SrmLength(max = 100)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 55)
	private String fbk7;

	@SrmLength(max = 100)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 56)
	private String fbk8;

	@SrmLength(max = 100)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 57)
	private String fbk9;

	@SrmLength(max = 100)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 58)
	private String fbk10;

	@SrmLength(max = 100)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 59)
	private String fbk11;

	@SrmLength(max = 100)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 60)
	private String fbk12;

	@SrmLength(max = 100)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 61)
	private String fbk13;

	@SrmLength(max = 100)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 62)
	private String fbk14;

	@SrmLength(max = 100)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 63)
	private String fbk15;

	@SrmLength(max = 100)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 64)
	private String fbk16;

	@SrmLength(max = 100)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 65)
	private String fbk17;

	@SrmLength(max = 100)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 66)
	private String fbk18;

	@SrmLength(max = 100)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 67)
	private String fbk19;

	@SrmLength(max = 100)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 68)
	private String fbk20;

	/**
	 * Extension text with a bound of 1000, ten times that of each fbk column.
	 */
	@SrmLength(max = 1000)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 69)
	private String extendField;

	/**
	 * Stores a unit code and resolves it through the unitCode dictionary.
	 */
	@TableField("repertory_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "库存单位", position = 70)
	@SrmLength(max = 100)
	private String repertoryUnit;

	/**
	 * Also resolved through unitCode and labelled the same in Swagger, yet stored in its own
	 * column, purchase_unit.
	 */
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "库存单位", position = 70)
	@SrmLength(max = 100)
	private String purchaseUnit;

	/**
	 * Quantity in repertoryUnit; nothing here converts between it and requireQuantity.
	 */
	@TableField("repertory_quantity")
	@ApiModelProperty(value = "库存单位数量", position = 71)
	@SrmLength(max = 12)
	private BigDecimal repertoryQuantity;
	
	/**
	 * Material key as text, separate from the material code and name stored above.
	 */
	@ApiModelProperty(value = "物料id", position = 94)
	@TableField("material_id")
	@SrmLength(max = 50)
	private String materialId;

	/**
	 * documentId, documentItemId and documentParentId carry no SrmLength bound and are plain
	 * strings with no check on the ids they hold.
	 */
	@TableField("document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	@TableField("document_item_id")
	@ApiModelProperty(value = "流程行Id", position = 6)
	private String documentItemId;

	@TableField("document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;

	/**
	 * Unit for the quantities, bounded at 50.
	 */
	@TableField("quantity_unit")
	@ApiModelProperty(value = "数量单位", position = 30)
	@SrmLength(max = 50)
	private String quantityUnit;

	/**
	 * Because exist is false, MyBatis-Plus leaves this out of every insert, update and select, so
	 * it only lives in memory and in JSON and is null on a freshly loaded row.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "可用数量状态", position = 39)
	@SrmLength(max = 50)
	@Dict(dicCode = "availableQuantityStatus")
	private String availableQuantityStatus;

	/**
	 * Persisted, unlike the status just above, and declares a bound of 50 where the other
	 * quantities declare 12.
	 */
	@TableField("available_quantity")
	@ApiModelProperty(value = "可用数量", position = 39)
	@SrmLength(max = 50)
	private BigDecimal availableQuantity;

	/**
	 * Checked quantity is stored as given; nothing here keeps it at or below availableQuantity.
	 */
	@TableField("checked_quantity")
	@ApiModelProperty(value = "已检数量", position = 40)
	@SrmLength(max = 12)
	private BigDecimal checkedQuantity;

	/**
	 * Lombok does not generate a setter whose name already exists, so these hand-written ones are
	 * what callers get. Each assigns one field and returns this, which allows chains such as
	 * setHeadId(h).setItemNumber(n).
	 */
	public PurchaseSampleItem setRelationId(final String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseSampleItem setHeadId(final String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseSampleItem setSampleNumber(final String sampleNumber) {
		this.sampleNumber = sampleNumber;
		return this;
	}

	public PurchaseSampleItem setItemNumber(final String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public PurchaseSampleItem setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	public PurchaseSampleItem setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseSampleItem setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseSampleItem setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseSampleItem setSupplierStatus(final String supplierStatus) {
		this.supplierStatus = supplierStatus;
		return this;
	}

	public PurchaseSampleItem setSampleDeliveryMode(final String sampleDeliveryMode) {
		this.sampleDeliveryMode = sampleDeliveryMode;
		return this;
	}

	/**
	 * Stores the status code unchecked, so a value outside the dictionary's codes is kept as is.
	 */
	public PurchaseSampleItem setItemStatus(final String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}

	/**
	 * Sets only the code; the joined display text from the Dict lookup is never written back here.
	 */
	public PurchaseSampleItem setPurchaseGroup(final String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseSampleItem setPurchaseOrg(final String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseSampleItem setCompany(final String company) {
		this.company = company;
		return this;
	}

	public PurchaseSampleItem setFactory(final String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseSampleItem setStorageLocation(final String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}

	public PurchaseSampleItem setSaleMaterialNumber(final String saleMaterialNumber) {
		this.saleMaterialNumber = saleMaterialNumber;
		return this;
	}

	public PurchaseSampleItem setMaterialNumber(final String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseSampleItem setMaterialName(final String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseSampleItem setMaterialDesc(final String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseSampleItem setMaterialSpec(final String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public PurchaseSampleItem setMaterialGroup(final String materialGroup) {
		this.materialGroup = materialGroup;
		return this;
	}

	public PurchaseSampleItem setMaterialGroupName(final String materialGroupName) {
		this.materialGroupName = materialGroupName;
		return this;
	}

	public PurchaseSampleItem setCateCode(final String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public PurchaseSampleItem setCateName(final String cateName) {
		this.cateName = cateName;
		return this;
	}

	/**
	 * Jackson also reads this annotation on the setter during deserialization, so incoming JSON
	 * must be a date-only value, read in GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseSampleItem setRequireDate(final Date requireDate) {
		this.requireDate = requireDate;
		return this;
	}

	/**
	 * Same date-only GMT+8 reading as setRequireDate, applied to the delivery date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseSampleItem setDeliveryDate(final Date deliveryDate) {
		this.deliveryDate = deliveryDate;
		return this;
	}

	public PurchaseSampleItem setRequireQuantity(final BigDecimal requireQuantity) {
		this.requireQuantity = requireQuantity;
		return this;
	}

	public PurchaseSampleItem setTrackingNumber(final String trackingNumber) {
		this.trackingNumber = trackingNumber;
		return this;
	}

	/**
	 * Changing the price here leaves taxAmount and netAmount as they were, so callers that change
	 * one must set the others too.
	 */
	public PurchaseSampleItem setPrice(final BigDecimal price) {
		this.price = price;
		return this;
	}

	public PurchaseSampleItem setNetPrice(final BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchaseSampleItem setTaxAmount(final BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public PurchaseSampleItem setNetAmount(final BigDecimal netAmount) {
		this.netAmount = netAmount;
		return this;
	}

	public PurchaseSampleItem setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public PurchaseSampleItem setTaxRate(final String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseSampleItem setPriceUnit(final String priceUnit) {
		this.priceUnit = priceUnit;
		return this;
	}

	public PurchaseSampleItem setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseSampleItem setQuotePriceWay(final String quotePriceWay) {
		this.quotePriceWay = quotePriceWay;
		return this;
	}

	public PurchaseSampleItem setLadderPriceJson(final String ladderPriceJson) {
		this.ladderPriceJson = ladderPriceJson;
		return this;
	}

	/**
	 * Accepts any object, including null, with no conversion.
	 */
	public PurchaseSampleItem setCostFormJson(final Object costFormJson) {
		this.costFormJson = costFormJson;
		return this;
	}

	public PurchaseSampleItem setRejectReason(final String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public PurchaseSampleItem setResponsibleParty(final String responsibleParty) {
		this.responsibleParty = responsibleParty;
		return this;
	}

	public PurchaseSampleItem setResponsibleReason(final String responsibleReason) {
		this.responsibleReason = responsibleReason;
		return this;
	}

	public PurchaseSampleItem setSourceType(final String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseSampleItem setSourceNumber(final String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}

	public PurchaseSampleItem setSourceItemNumber(final String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
		return this;
	}

	public PurchaseSampleItem setSourceItemId(final String sourceItemId) {
		this.sourceItemId = sourceItemId;
		return this;
	}

	public PurchaseSampleItem setPurchaseRemark(final String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseSampleItem setSupplierRemark(final String supplierRemark) {
		this.supplierRemark = supplierRemark;
		return this;
	}

	public PurchaseSampleItem setSampleUsage(final String sampleUsage) {
		this.sampleUsage = sampleUsage;
		return this;
	}

	/**
	 * Each fbk setter from fbk1 to fbk20 follows this same pattern and returns this.
	 */
	public PurchaseSampleItem setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseSampleItem setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseSampleItem setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseSampleItem setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseSampleItem setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseSampleItem setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseSampleItem setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseSampleItem setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseSampleItem setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseSampleItem setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchaseSampleItem setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseSampleItem setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseSampleItem setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseSampleItem setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseSampleItem setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseSampleItem setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseSampleItem setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseSampleItem setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseSampleItem setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchaseSampleItem setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Stores the text as is; the declared bound of 1000 is not checked inside the setter.
	 */
	public PurchaseSampleItem setExtendField(final String extendField) {
		this.extendField = extendField;
		return this;
	}

	public PurchaseSampleItem setRepertoryUnit(final String repertoryUnit) {
		this.repertoryUnit = repertoryUnit;
		return this;
	}

	public PurchaseSampleItem setPurchaseUnit(final String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchaseSampleItem setRepertoryQuantity(final BigDecimal repertoryQuantity) {
		this.repertoryQuantity = repertoryQuantity;
		return this;
	}

	public PurchaseSampleItem setMaterialId(final String materialId) {
		this.materialId = materialId;
		return this;
	}

	public PurchaseSampleItem setDocumentId(final String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchaseSampleItem setDocumentItemId(final String documentItemId) {
		this.documentItemId = documentItemId;
		return this;
	}

	public PurchaseSampleItem setDocumentParentId(final String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseSampleItem setQuantityUnit(final String quantityUnit) {
		this.quantityUnit = quantityUnit;
		return this;
	}

	/**
	 * Setting this has no effect on the database, since the field is not mapped to a column.
	 */
	public PurchaseSampleItem setAvailableQuantityStatus(final String availableQuantityStatus) {
		this.availableQuantityStatus = availableQuantityStatus;
		return this;
	}

	public PurchaseSampleItem setAvailableQuantity(final BigDecimal availableQuantity) {
		this.availableQuantity = availableQuantity;
		return this;
	}

	/**
	 * Last setter of the chain; like the rest, it returns this so it can end or continue a chain.
	 */
	public PurchaseSampleItem setCheckedQuantity(final BigDecimal checkedQuantity) {
		this.checkedQuantity = checkedQuantity;
		return this;
	}
}
