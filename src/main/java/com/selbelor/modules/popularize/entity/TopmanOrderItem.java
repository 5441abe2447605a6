/*
 * Maps one row of the mcn_topman_order_item table onto a mutable Java object, through MyBatis-Plus
 * @TableField column names, and extends BaseEntity for whatever shared columns it adds. The same
 * fields drive Excel export through @Excel and the Swagger model through @ApiModelProperty, where
 * the position values set display order. Callers build or change an instance with setters that
 * return the instance, so calls can be chained. Equality, hashing and toString are written out by
 * hand over the 28 fields declared here, and they read each field through its getter in one fixed
 * order.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_topman_order_item
 */
@TableName(value = "mcn_topman_order_item")
@ApiModel(value = "mcn_topman_order_item对象", description = "达人订单管理行")
public class TopmanOrderItem  extends BaseEntity {

	/**
	 * Java serialization compares this value when reading a stream back; changing it makes objects
	 * written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /**对方Els账号*/
    @Excel(name = "对方Els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方Els账号",position = 2)
	private String toElsAccount;
    /**头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 3)
	private String headId;
    /**订单号*/
    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号",position = 28)
	private String orderNumber;
    /**订单行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "订单行号",position = 29)
	private String itemNumber;
	/**订单行状态*/
	@Excel(name = "订单行状态", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "订单行状态",position = 4)
	@Dict(dicCode = "status")
	private String itemStatus;
	/**交付物*/
	@Excel(name = "交付物", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "交付物",position = 5)
	private String materialName;
	/**交付物描述*/
	@Excel(name = "交付物描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "交付物描述",position = 6)
	private String materialDesc;
	/**要求交期*/
	@Excel(name = "要求交期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "require_date")
	@ApiModelProperty(value = "要求交期",position = 7)
	private Date requireDate;
	/**订单数量*/
	@Excel(name = "订单数量", width = 15)
	@TableField(value = "quantity")
	@ApiModelProperty(value = "订单数量",position = 8)
	private BigDecimal quantity;
	/**采购单位*/
	@Excel(name = "采购单位", width = 15)
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "采购单位",position = 9)
	@Dict(dicCode = "srmOrderUnit")
	private String purchaseUnit;
	/**含税单价*/
	@Excel(name = "含税单价", width = 15)
	@TableField(value = "price")
	@ApiModelProperty(value = "含税单价",position = 10)
	private BigDecimal price;
	/**未税单价*/
	@Excel(name = "未税单价", width = 15)
	@TableField(value = "net_price")
	@ApiModelProperty(value = "未税单价",position = 11)
	private BigDecimal netPrice;
	/**价格基数*/
	@Excel(name = "价格基数", width = 15)
	@TableField(value = "price_base")
	@ApiModelProperty(value = "价格基数",position = 12)
	private String priceBase;
	/**税码*/
	@Excel(name = "税码", width = 15)
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 13)
	private String taxCode;
	/**税率*/
	@Excel(name = "税率", width = 15)
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position = 14)
	private Integer taxRate;
	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "含税金额",position = 15)
	private BigDecimal taxAmount;
	/**未税金额*/
	@Excel(name = "未税金额", width = 15)
	@TableField(value = "net_amount")
	@ApiModelProperty(value = "未税金额",position = 16)
	private BigDecimal netAmount;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 17)
	private String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 18)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 19)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 20)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 21)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 22)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 23)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 24)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 25)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 26)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 27)
	private String fbk10;

	/**
	 * Every getter returns the stored reference as is, with no defaulting, so any field that was
	 * never set or was loaded from a NULL column comes back as null and callers must check before
	 * use.
	 */
	public String getToElsAccount() {
		return this.toElsAccount;
	}

	public String getHeadId() {
		return this.headId;
	}

	public String getOrderNumber() {
		return this.orderNumber;
	}

	public String getItemNumber() {
		return this.itemNumber;
	}

	public String getItemStatus() {
		return this.itemStatus;
	}

	public String getMaterialName() {
		return this.materialName;
	}

	public String getMaterialDesc() {
		return this.materialDesc;
	}

	/**
	 * The returned Date is the same mutable object the entity holds, so calling setTime on it
	 * changes this entity, and also its equals and hashCode results.
	 */
	public Date getRequireDate() {
		return this.requireDate;
	}

	/**
	 * The BigDecimal keeps the scale it was set or loaded with, which matters for equality: a
	 * quantity of 2.0 and one of 2.00 are not equal here.
	 */
	public BigDecimal getQuantity() {
		return this.quantity;
	}

	public String getPurchaseUnit() {
		return this.purchaseUnit;
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public BigDecimal getNetPrice() {
		return this.netPrice;
	}

	public String getPriceBase() {
		return this.priceBase;
	}

	public String getTaxCode() {
		return this.taxCode;
	}

	/**
	 * Boxed Integer, so unboxing a null rate into an int, for example in tax arithmetic, throws
	 * NullPointerException.
	 */
	public Integer getTaxRate() {
		return this.taxRate;
	}

	public BigDecimal getTaxAmount() {
		return this.taxAmount;
	}

	public BigDecimal getNetAmount() {
		return this.netAmount;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getFbk1() {
		return this.fbk1;
	}

	public String getFbk2() {
		return this.fbk2;
	}

	public String getFbk3() {
		return this.fbk3;
	}

	public String getFbk4() {
		return this.fbk4;
	}

	public String getFbk5() {
		return this.fbk5;
	}

	public String getFbk6() {
		return this.fbk6;
	}

	public String getFbk7() {
		return this.fbk7;
	}

	public String getFbk8() {
		return this.fbk8;
	}

	public String getFbk9() {
		return this.fbk9;
	}

	public String getFbk10() {
		return this.fbk10;
	}

	/**
	 * Each setter stores the argument without validation or copying and returns this, so a line
	 * can be built as new TopmanOrderItem().setHeadId(h).setItemNumber(n) in one expression; null
	 * is accepted and clears the field.
	 */
	public TopmanOrderItem setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * No check ties this value to an existing head row; whatever string is passed is what
	 * MyBatis-Plus writes to head_id.
	 */
	public TopmanOrderItem setHeadId(final String headId) {
		this.headId = headId;
		return this;
	}

	public TopmanOrderItem setOrderNumber(final String orderNumber) {
		this.orderNumber = orderNumber;
		return this;
	}

	public TopmanOrderItem setItemNumber(final String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public TopmanOrderItem setItemStatus(final String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}

	public TopmanOrderItem setMaterialName(final String materialName) {
		this.materialName = materialName;
		return this;
	}

	public TopmanOrderItem setMaterialDesc(final String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	/**
	 * Repeats the field's Jackson format on the setter so JSON input is parsed with the yyyy-MM-dd
	 * pattern in GMT+8; a date-only string becomes midnight of that day in that zone, not in the
	 * server's default zone.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public TopmanOrderItem setRequireDate(final Date requireDate) {
		this.requireDate = requireDate;
		return this;
	}

	/**
	 * Quantity, prices and amounts are set independently; nothing here recomputes taxAmount or
	 * netAmount from quantity, price and taxRate, so callers must keep them consistent themselves.
	 */
	public TopmanOrderItem setQuantity(final BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}

	public TopmanOrderItem setPurchaseUnit(final String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public TopmanOrderItem setPrice(final BigDecimal price) {
		this.price = price;
		return this;
	}

	public TopmanOrderItem setNetPrice(final BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public TopmanOrderItem setPriceBase(final String priceBase) {
		this.priceBase = priceBase;
		return this;
	}

	public TopmanOrderItem setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * The rate is stored as a whole number, so a fractional rate cannot be held in this field.
	 */
	public TopmanOrderItem setTaxRate(final Integer taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public TopmanOrderItem setTaxAmount(final BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public TopmanOrderItem setNetAmount(final BigDecimal netAmount) {
		this.netAmount = netAmount;
		return this;
	}

	public TopmanOrderItem setRemark(final String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * The ten fbk setters all store free-form strings into columns fbk1 to fbk10 with no format
	 * applied.
	 */
	public TopmanOrderItem setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public TopmanOrderItem setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public TopmanOrderItem setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public TopmanOrderItem setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public TopmanOrderItem setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public TopmanOrderItem setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public TopmanOrderItem setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public TopmanOrderItem setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public TopmanOrderItem setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public TopmanOrderItem setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * Builds the text from the getters, so a subclass overriding a getter changes the output.
	 * Nulls print as null, requireDate prints in Date's default toString form rather than
	 * yyyy-MM-dd, and BigDecimal values may print in exponent notation for some scales. Fields
	 * inherited from BaseEntity are not included.
	 */
	public String toString() {
		return "TopmanOrderItem(toElsAccount=" + this.getToElsAccount() + ", headId=" + this.getHeadId() + ", orderNumber=" + this.getOrderNumber() + ", itemNumber=" + this.getItemNumber() + ", itemStatus=" + this.getItemStatus() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", requireDate=" + this.getRequireDate() + ", quantity=" + this.getQuantity() + ", purchaseUnit=" + this.getPurchaseUnit() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", priceBase=" + this.getPriceBase() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", taxAmount=" + this.getTaxAmount() + ", netAmount=" + this.getNetAmount() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
	}

	/**
	 * Compares only the 28 fields declared in this class, each through its getter; super.equals is
	 * not called, so two items differing only in BaseEntity fields count as equal. The field order
	 * matches hashCode, which keeps equal objects hashing alike.
	 */
	public boolean equals(final Object o) {
		// Identity shortcut: an object always equals itself without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here instead of throwing.
		if (!(o instanceof TopmanOrderItem)) return false;
		TopmanOrderItem other = (TopmanOrderItem) o;
		// Asks the other object whether it accepts this class; a subclass that overrides canEqual
		// to require its own type makes both directions of equals return false, keeping the
		// relation symmetric.
		if (!other.canEqual((Object) this)) return false;
		// taxRate is checked first, the same position it takes in hashCode.
		final Object this$taxRate = this.getTaxRate();
		final Object other$taxRate = other.getTaxRate();
		// Null-safe check used for every field: two nulls match, a null and a non-null do not,
		// otherwise the value's own equals decides.
		if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
			return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$orderNumber = this.getOrderNumber();
		final Object other$orderNumber = other.getOrderNumber();
		if (this$orderNumber == null ? other$orderNumber != null : !this$orderNumber.equals(other$orderNumber))
			return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
			return false;
		final Object this$itemStatus = this.getItemStatus();
		final Object other$itemStatus = other.getItemStatus();
		if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
			return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
			return false;
		final Object this$materialDesc = this.getMaterialDesc();
		final Object other$materialDesc = other.getMaterialDesc();
		if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
			return false;
		// Date.equals compares exact milliseconds, so two values on the same calendar day but at
		// different times of day are unequal even though JSON shows both as the same yyyy-MM-dd.
		final Object this$requireDate = this.getRequireDate();
		final Object other$requireDate = other.getRequireDate();
		if (this$requireDate == null ? other$requireDate != null : !this$requireDate.equals(other$requireDate))
			return false;
		// BigDecimal.equals also compares scale: 5 and 5.0 are unequal here although compareTo
		// would call them equal, so values loaded from the database and values built in code can
		// differ only by scale.
		final Object this$quantity = this.getQuantity();
		final Object other$quantity = other.getQuantity();
		if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
		final Object this$purchaseUnit = this.getPurchaseUnit();
		final Object other$purchaseUnit = other.getPurchaseUnit();
		if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
			return false;
		// The same scale rule applies to price, netPrice, taxAmount and netAmount below.
		final Object this$price = this.getPrice();
		final Object other$price = other.getPrice();
		if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
		final Object this$netPrice = this.getNetPrice();
		final Object other$netPrice = other.getNetPrice();
		if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
		final Object this$priceBase = this.getPriceBase();
		final Object other$priceBase = other.getPriceBase();
		if (this$priceBase == null ? other$priceBase != null : !this$priceBase.equals(other$priceBase)) return false;
		final Object this$taxCode = this.getTaxCode();
		final Object other$taxCode = other.getTaxCode();
		if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
		// taxAmount and netAmount are compared as stored values, with no check that they agree
		// with quantity times price.
		final Object this$taxAmount = this.getTaxAmount();
		final Object other$taxAmount = other.getTaxAmount();
		if (this$taxAmount == null ? other$taxAmount != null : !this$taxAmount.equals(other$taxAmount)) return false;
		final Object this$netAmount = this.getNetAmount();
		final Object other$netAmount = other.getNetAmount();
		if (this$netAmount == null ? other$netAmount != null : !this$netAmount.equals(other$netAmount)) return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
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
		// Reached only when all 28 field checks passed.
		return true;
	}

	/**
	 * Returns true for this class and any subclass; equals calls it on the other object so a
	 * subclass can narrow who may equal it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof TopmanOrderItem;
	}

	/**
	 * Combines the same 28 fields in the same order as equals, so objects equal under equals
	 * produce the same hash. Because the hash changes whenever a field changes, an instance
	 * modified after being put in a HashSet or used as a HashMap key can no longer be found there.
	 */
	public int hashCode() {
		// 59 is the multiplier used on each step below, written as a literal there.
		final int PRIME = 59;
		// Starting at 1 rather than 0 means leading null fields still move the result.
		int result = 1;
		// Each field is read through its getter, matching how equals reads it.
		final Object $taxRate = this.getTaxRate();
		// A null field contributes 43 instead of a hash, so with every field null the first step
		// gives 1 * 59 + 43 = 102 and the second gives 102 * 59 + 43 = 6061.
		result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $headId = this.getHeadId();
		result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
		final Object $orderNumber = this.getOrderNumber();
		result = result * 59 + ($orderNumber == null ? 43 : $orderNumber.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
		final Object $itemStatus = this.getItemStatus();
		result = result * 59 + ($itemStatus == null ? 43 : $itemStatus.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
		final Object $materialDesc = this.getMaterialDesc();
		result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
		final Object $requireDate = this.getRequireDate();
		// Date hashes from its millisecond value, so, as in equals, a different time of day on the
		// same date gives a different hash.
		result = result * 59 + ($requireDate == null ? 43 : $requireDate.hashCode());
		final Object $quantity = this.getQuantity();
		// BigDecimal's hash depends on scale as well as value, so 5 and 5.0 hash differently,
		// consistent with the scale-sensitive equals.
		result = result * 59 + ($quantity == null ? 43 : $quantity.hashCode());
		final Object $purchaseUnit = this.getPurchaseUnit();
		result = result * 59 + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
		final Object $price = this.getPrice();
		result = result * 59 + ($price == null ? 43 : $price.hashCode());
		final Object $netPrice = this.getNetPrice();
		result = result * 59 + ($netPrice == null ? 43 : $netPrice.hashCode());
		final Object $priceBase = this.getPriceBase();
		result = result * 59 + ($priceBase == null ? 43 : $priceBase.hashCode());
		final Object $taxCode = this.getTaxCode();
		result = result * 59 + ($taxCode == null ? 43 : $taxCode.hashCode());
		final Object $taxAmount = this.getTaxAmount();
		result = result * 59 + ($taxAmount == null ? 43 : $taxAmount.hashCode());
		final Object $netAmount = this.getNetAmount();
		result = result * 59 + ($netAmount == null ? 43 : $netAmount.hashCode());
		final Object $remark = this.getRemark();
		result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
		// Over 28 multiply-and-add steps the int overflows and wraps silently; the result may be
		// negative, which is valid for a hash code.
		return result;
	}
}
