/*
 * Holds one item row of a price evaluation standard and maps it through MyBatis-Plus: @TableName
 * binds the class to table purchase_price_evaluation_item and each field's @TableField names its
 * column. @Excel and @ApiModelProperty attach labels for spreadsheet columns and Swagger
 * documentation. Callers fill an instance through setters that return the same object, so several
 * assignments can be chained, and read it back through plain getters. equals, hashCode and
 * toString each walk the same fifty-two declared fields in one fixed order, always through the
 * getters, and none of them reads state inherited from BaseEntity. No method in the class
 * validates, converts or derives any value.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: purchase_price_evaluation_item
 */
@TableName("purchase_price_evaluation_item")
@ApiModel(value = "purchase_price_evaluation_item对象", description = "核价标准-核价标准")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationItem extends BaseEntity {
	/**
	 * Used by Java serialization if the class is serializable through its supertype. Keeping it at
	 * 1 lets streams written before a field change still be read. Changing it makes such streams
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
/**
 * Returns the stored reference as is, or null when it was never set. equals, hashCode and toString
 * read every field through these getters rather than the fields, so a subclass that overrides a
 * getter also changes those three results.
 */
public String getHeadId() {
		return headId;
	}
	/**
	 * Like every String getter here it does no trimming or defaulting. An empty string and null
	 * therefore stay distinct, and equals treats them as different values.
	 */
	public String getDocumentId() {
		return documentId;
	}
	/**
	 * Held separately from documentId and headId. Nothing in this class links the three ids or
	 * checks that they agree with each other.
	 */
	public String getRelationId() {
		return relationId;
	}
	public String getDocumentParentId() {
		return documentParentId;
	}
	/**
	 * Capped at 50 characters by its field declaration, but neither the getter nor the setter
	 * enforces that limit.
	 */
	public String getBusAccount() {
		return busAccount;
	}
	/**
	 * The status is stored as text rather than a number, so comparisons are by exact characters:
	 * "1" and "01" are different values to equals and hashCode.
	 */
	public String getDocumentStatus() {
		return documentStatus;
	}
	/**
	 * Stored independently of materialId and materialName. The class never looks one up from
	 * another, so keeping them consistent falls to whoever sets them.
	 */
	public String getMaterialNumber() {
		return materialNumber;
	}
	public String getMaterialId() {
		return materialId;
	}
	/**
	 * Capped at 100 characters by its declaration, like most of the code and name fields below.
	 */
	public String getMaterialName() {
		return materialName;
	}
	/**
	 * Has no length declaration, unlike materialName and materialSpec.
	 */
	public String getMaterialDesc() {
		return materialDesc;
	}
	/**
	 * The category code and category name are two separate columns. Setting one never updates the
	 * other.
	 */
	public String getCateCode() {
		return cateCode;
	}
	public String getCateName() {
		return cateName;
	}
	/**
	 * Returns the stored BigDecimal, which is immutable, so a caller cannot alter the item's price
	 * through the returned value. price and netPrice are kept independently; nothing here derives
	 * one from the other using taxRate.
	 */
	public BigDecimal getPrice() {
		return price;
	}
	/**
	 * May be null even when price is set, because the two are assigned by separate setters with no
	 * cross-check.
	 */
	public BigDecimal getNetPrice() {
		return netPrice;
	}
	/**
	 * A BigDecimal that is null until set, so callers doing arithmetic with it must check for null
	 * first.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}
	public String getTaxCode() {
		return taxCode;
	}
	/**
	 * Held as text rather than as a number. Any calculation has to parse it first, and "13" and
	 * "13.00" count as different values in equals and hashCode.
	 */
	public String getTaxRate() {
		return taxRate;
	}
	public String getPriceReason() {
		return priceReason;
	}
	public String getCurrency() {
		return currency;
	}
	public String getPurchaseUnit() {
		return purchaseUnit;
	}
	/**
	 * A String rather than a BigDecimal, so it takes no part in any numeric comparison. It is
	 * compared only as text.
	 */
	public String getPriceBase() {
		return priceBase;
	}
	/**
	 * The company code and company name are separate columns. The same pattern holds for
	 * purchaseOrg, purchaseGroup and factory, and this class keeps no mapping between codes and
	 * names.
	 */
	public String getCompany() {
		return company;
	}
	public String getCompanyName() {
		return companyName;
	}
	/**
	 * Returned unchanged. An org code without its name, or the reverse, is accepted because
	 * nothing checks the pair.
	 */
	public String getPurchaseOrg() {
		return purchaseOrg;
	}
	public String getPurchaseOrgName() {
		return purchaseOrgName;
	}
	public String getPurchaseGroup() {
		return purchaseGroup;
	}
	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}
	/**
	 * Like the other organisational codes, this is plain text with a declared 100-character cap.
	 */
	public String getFactory() {
		return factory;
	}
	public String getFactoryName() {
		return factoryName;
	}
	/**
	 * May hold up to 1000 characters. It is printed in full by toString and compared in full by
	 * equals.
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * The twenty fbk getters differ only in the column they read. Each fbk field is a free-text
	 * String capped at 100 characters, and this class gives none of them a meaning.
	 */
	public String getFbk1() {
		return fbk1;
	}
	public String getFbk2() {
		return fbk2;
	}
	public String getFbk3() {
		return fbk3;
	}
	public String getFbk4() {
		return fbk4;
	}
	public String getFbk5() {
		return fbk5;
	}
	/**
	 * Same contract as every fbk getter: the raw value, or null when unset.
	 */
	public String getFbk6() {
		return fbk6;
	}
	public String getFbk7() {
		return fbk7;
	}
	public String getFbk8() {
		return fbk8;
	}
	public String getFbk9() {
		return fbk9;
	}
	public String getFbk10() {
		return fbk10;
	}
	public String getFbk11() {
		return fbk11;
	}
	public String getFbk12() {
		return fbk12;
	}
	public String getFbk13() {
		return fbk13;
	}
	public String getFbk14() {
		return fbk14;
	}
	public String getFbk15() {
		return fbk15;
	}
	public String getFbk16() {
		return fbk16;
	}
	public String getFbk17() {
		return fbk17;
	}
	public String getFbk18() {
		return fbk18;
	}
	public String getFbk19() {
		return fbk19;
	}
	/**
	 * Last of the numbered fbk slots. Adding another would need a field, a getter, a setter and
	 * matching entries in toString, equals and hashCode, since none of them finds fields by
	 * reflection.
	 */
	public String getFbk20() {
		return fbk20;
	}
	/**
	 * A single String column capped at 100 characters. Any structure inside it is not parsed or
	 * checked here.
	 */
	public String getExtendField() {
		return extendField;
	}
	/**
	 * Its 1000-character limit matches remark and priceReason. It is the last field in every
	 * comparison and printout.
	 */
	public String getMaterialSpec() {
		return materialSpec;
	}
	/**
	 * Each setter stores its argument without checks and returns this, so calls can chain, as in
	 * new PurchasePriceEvaluationItem().setHeadId(h).setPrice(p). The JavaBeans Introspector only
	 * recognises void setters, so tools relying on it may not see these as property writers.
	 */
	public PurchasePriceEvaluationItem setHeadId(final String headId) {
		this.headId = headId;
		return this;
	}
	/**
	 * Changing any field after the item is put in a HashSet, or used as a HashMap key, changes its
	 * hashCode, and the entry can then no longer be found. Remove the item first, change it, then
	 * reinsert it.
	 */
	public PurchasePriceEvaluationItem setDocumentId(final String documentId) {
		this.documentId = documentId;
		return this;
	}
	/**
	 * Accepts null, which clears the value; equals then matches it only against another null
	 * relationId.
	 */
	public PurchasePriceEvaluationItem setRelationId(final String relationId) {
		this.relationId = relationId;
		return this;
	}
	public PurchasePriceEvaluationItem setDocumentParentId(final String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}
	public PurchasePriceEvaluationItem setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
		return this;
	}
	public PurchasePriceEvaluationItem setDocumentStatus(final String documentStatus) {
		this.documentStatus = documentStatus;
		return this;
	}
	/**
	 * Does not touch materialId or materialName. Replacing the material number alone can leave the
	 * other material fields describing a different material.
	 */
	public PurchasePriceEvaluationItem setMaterialNumber(final String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}
	public PurchasePriceEvaluationItem setMaterialId(final String materialId) {
		this.materialId = materialId;
		return this;
	}
	public PurchasePriceEvaluationItem setMaterialName(final String materialName) {
		this.materialName = materialName;
		return this;
	}
	public PurchasePriceEvaluationItem setMaterialDesc(final String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}
	public PurchasePriceEvaluationItem setCateCode(final String cateCode) {
		this.cateCode = cateCode;
		return this;
	}
	public PurchasePriceEvaluationItem setCateName(final String cateName) {
		this.cateName = cateName;
		return this;
	}
	/**
	 * Keeps the caller's scale. An item set to 10.5 is not equal to one holding 10.50, because
	 * BigDecimal.equals compares scale as well as numeric value.
	 */
	public PurchasePriceEvaluationItem setPrice(final BigDecimal price) {
		this.price = price;
		return this;
	}
	/**
	 * Does not recompute price from this value and taxRate. Both prices have to be set explicitly.
	 */
	public PurchasePriceEvaluationItem setNetPrice(final BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}
	/**
	 * Null is accepted and stored. No check rejects zero or negative quantities either.
	 */
	public PurchasePriceEvaluationItem setQuantity(final BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
	public PurchasePriceEvaluationItem setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}
	/**
	 * Stores the rate as given, without parsing it or updating either price.
	 */
	public PurchasePriceEvaluationItem setTaxRate(final String taxRate) {
		this.taxRate = taxRate;
		return this;
	}
	public PurchasePriceEvaluationItem setPriceReason(final String priceReason) {
		this.priceReason = priceReason;
		return this;
	}
	/**
	 * Any text is accepted. No check ties the currency to price or netPrice.
	 */
	public PurchasePriceEvaluationItem setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}
	public PurchasePriceEvaluationItem setPurchaseUnit(final String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}
	public PurchasePriceEvaluationItem setPriceBase(final String priceBase) {
		this.priceBase = priceBase;
		return this;
	}
	public PurchasePriceEvaluationItem setCompany(final String company) {
		this.company = company;
		return this;
	}
	public PurchasePriceEvaluationItem setCompanyName(final String companyName) {
		this.companyName = companyName;
		return this;
	}
	public PurchasePriceEvaluationItem setPurchaseOrg(final String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}
	public PurchasePriceEvaluationItem setPurchaseOrgName(final String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}
	public PurchasePriceEvaluationItem setPurchaseGroup(final String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}
	public PurchasePriceEvaluationItem setPurchaseGroupName(final String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}
	public PurchasePriceEvaluationItem setFactory(final String factory) {
		this.factory = factory;
		return this;
	}
	public PurchasePriceEvaluationItem setFactoryName(final String factoryName) {
		this.factoryName = factoryName;
		return this;
	}
	public PurchasePriceEvaluationItem setRemark(final String remark) {
		this.remark = remark;
		return this;
	}
	/**
	 * The 100-character limit declared on the field is not checked here, so an over-long value is
	 * stored and returned unchanged.
	 */
	public PurchasePriceEvaluationItem setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}
	public PurchasePriceEvaluationItem setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}
	/**
	 * Last of the fbk setters. Like the others, it returns this for chaining.
	 */
	public PurchasePriceEvaluationItem setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
	public PurchasePriceEvaluationItem setExtendField(final String extendField) {
		this.extendField = extendField;
		return this;
	}
	/**
	 * Final setter in the chainable set. It is stored as is, even beyond its declared
	 * 1000-character limit.
	 */
	public PurchasePriceEvaluationItem setMaterialSpec(final String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}
	/**
	 * Lists every field declared in this class in declaration order and leaves out anything from
	 * BaseEntity. Unset fields print as the word null.
	 */
	@Override
	public String toString() {
		// BigDecimal values print through BigDecimal.toString, which can use exponent notation: a
		// price with unscaled value 1 and scale -3 prints as 1E+3. Long remark or materialSpec
		// text is printed in full.
		return "PurchasePriceEvaluationItem(headId=" + this.getHeadId() + ", documentId=" + this.getDocumentId() + ", relationId=" + this.getRelationId() + ", documentParentId=" + this.getDocumentParentId() + ", busAccount=" + this.getBusAccount() + ", documentStatus=" + this.getDocumentStatus() + ", materialNumber=" + this.getMaterialNumber() + ", materialId=" + this.getMaterialId() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", quantity=" + this.getQuantity() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", priceReason=" + this.getPriceReason() + ", currency=" + this.getCurrency() + ", purchaseUnit=" + this.getPurchaseUnit() + ", priceBase=" + this.getPriceBase() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", materialSpec=" + this.getMaterialSpec() + ")";
	}
	/**
	 * Two items are equal only when all fifty-two fields match pair by pair. Fields are compared
	 * through the getters in declaration order, stopping at the first difference, and two nulls
	 * count as a match.
	 */
	@Override
	public boolean equals(final Object o) {
		// Identity short cut: the same instance is equal to itself without any field being read.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(o instanceof PurchasePriceEvaluationItem)) return false;
		final PurchasePriceEvaluationItem other = (PurchasePriceEvaluationItem) o;
		// Asks the other object whether it accepts this class. A subclass that overrides canEqual
		// to require its own type makes both directions return false, which keeps equals symmetric
		// between a base instance and a subclass instance.
		if (!other.canEqual((Object) this)) return false;
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// This null-safe pattern repeats for every field: both null is a match, exactly one null
		// is a mismatch, and otherwise the value's own equals decides. For String that comparison
		// is case-sensitive.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$documentId = this.getDocumentId();
		final Object other$documentId = other.getDocumentId();
		if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId)) return false;
		final Object this$relationId = this.getRelationId();
		final Object other$relationId = other.getRelationId();
		if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
		final Object this$documentParentId = this.getDocumentParentId();
		final Object other$documentParentId = other.getDocumentParentId();
		if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId)) return false;
		final Object this$busAccount = this.getBusAccount();
		final Object other$busAccount = other.getBusAccount();
		if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
		final Object this$documentStatus = this.getDocumentStatus();
		final Object other$documentStatus = other.getDocumentStatus();
		if (this$documentStatus == null ? other$documentStatus != null : !this$documentStatus.equals(other$documentStatus)) return false;
		final Object this$materialNumber = this.getMaterialNumber();
		final Object other$materialNumber = other.getMaterialNumber();
		// Compared only as text. The same material reached through materialId but with a different
		// number still makes the items unequal.
		if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber)) return false;
		final Object this$materialId = this.getMaterialId();
		final Object other$materialId = other.getMaterialId();
		if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId)) return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) return false;
		final Object this$materialDesc = this.getMaterialDesc();
		final Object other$materialDesc = other.getMaterialDesc();
		if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc)) return false;
		final Object this$cateCode = this.getCateCode();
		final Object other$cateCode = other.getCateCode();
		if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
		final Object this$cateName = this.getCateName();
		final Object other$cateName = other.getCateName();
		if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
		final Object this$price = this.getPrice();
		final Object other$price = other.getPrice();
		// BigDecimal.equals is scale-sensitive: 2.5 and 2.50 differ here even though compareTo
		// treats them as equal. Normalising scale before storing avoids surprises.
		if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
		final Object this$netPrice = this.getNetPrice();
		final Object other$netPrice = other.getNetPrice();
		if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
		final Object this$quantity = this.getQuantity();
		final Object other$quantity = other.getQuantity();
		if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
		final Object this$taxCode = this.getTaxCode();
		final Object other$taxCode = other.getTaxCode();
		if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
		final Object this$taxRate = this.getTaxRate();
		final Object other$taxRate = other.getTaxRate();
		// A text comparison, so "0.13" and ".13" are unequal.
		if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
		final Object this$priceReason = this.getPriceReason();
		final Object other$priceReason = other.getPriceReason();
		if (this$priceReason == null ? other$priceReason != null : !this$priceReason.equals(other$priceReason)) return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$purchaseUnit = this.getPurchaseUnit();
		final Object other$purchaseUnit = other.getPurchaseUnit();
		if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit)) return false;
		final Object this$priceBase = this.getPriceBase();
		final Object other$priceBase = other.getPriceBase();
		if (this$priceBase == null ? other$priceBase != null : !this$priceBase.equals(other$priceBase)) return false;
		final Object this$company = this.getCompany();
		final Object other$company = other.getCompany();
		if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
		final Object this$companyName = this.getCompanyName();
		final Object other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName)) return false;
		final Object this$purchaseOrg = this.getPurchaseOrg();
		final Object other$purchaseOrg = other.getPurchaseOrg();
		if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg)) return false;
		final Object this$purchaseOrgName = this.getPurchaseOrgName();
		final Object other$purchaseOrgName = other.getPurchaseOrgName();
		if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName)) return false;
		final Object this$purchaseGroup = this.getPurchaseGroup();
		final Object other$purchaseGroup = other.getPurchaseGroup();
		if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup)) return false;
		final Object this$purchaseGroupName = this.getPurchaseGroupName();
		final Object other$purchaseGroupName = other.getPurchaseGroupName();
		if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName)) return false;
		final Object this$factory = this.getFactory();
		final Object other$factory = other.getFactory();
		if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
		final Object this$factoryName = this.getFactoryName();
		final Object other$factoryName = other.getFactoryName();
		if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName)) return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		// The fbk fields follow remark and are compared one by one, fbk1 through fbk20.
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
		// extendField is compared as one whole string; its inner content gets no special
		// treatment.
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
		final Object this$materialSpec = this.getMaterialSpec();
		final Object other$materialSpec = other.getMaterialSpec();
		// Last field checked. A mismatch only here still makes the whole result false.
		if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec)) return false;
		// Reached only when every field matched. super.equals is never called, so two rows with
		// different inherited BaseEntity values but identical fields here are equal.
		return true;
	}
	/**
	 * Protected so a subclass can override it. Here it accepts any instance of this class or a
	 * subclass, which is what lets plain items compare equal.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchasePriceEvaluationItem;
	}
	/**
	 * Uses the same fields, in the same order, as equals, so equal items always get equal hash
	 * codes. As in equals, BaseEntity state is left out.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 before adding the next field's hash, so a
		// field's position affects its contribution.
		final int PRIME = 59;
		int result = 1;
		final Object $headId = this.getHeadId();
		// A null field contributes 43 instead of a hash, so absent values still move the result.
		// With every field null, the first two steps give 1*59+43 = 102 and then 102*59+43 = 6061.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $documentId = this.getDocumentId();
		result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
		final Object $relationId = this.getRelationId();
		result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
		final Object $documentParentId = this.getDocumentParentId();
		result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
		final Object $busAccount = this.getBusAccount();
		result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
		final Object $documentStatus = this.getDocumentStatus();
		result = result * PRIME + ($documentStatus == null ? 43 : $documentStatus.hashCode());
		final Object $materialNumber = this.getMaterialNumber();
		result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		final Object $materialId = this.getMaterialId();
		result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
		final Object $materialDesc = this.getMaterialDesc();
		result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
		final Object $cateCode = this.getCateCode();
		result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
		final Object $cateName = this.getCateName();
		result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
		final Object $price = this.getPrice();
		// BigDecimal.hashCode also depends on scale, consistent with equals above: 2.5 and 2.50
		// generally hash differently.
		result = result * PRIME + ($price == null ? 43 : $price.hashCode());
		final Object $netPrice = this.getNetPrice();
		result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
		final Object $quantity = this.getQuantity();
		result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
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
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $fbk1 = this.getFbk1();
		// The int product passes Integer.MAX_VALUE after a few steps and wraps silently under Java
		// int arithmetic, so the result is well defined but may be negative.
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
		final Object $materialSpec = this.getMaterialSpec();
		result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
		// Field order matters: two items whose headId and documentId values are swapped generally
		// get different hash codes, although any single item's hash stays stable while its fields
		// are unchanged.
		return result;
	}
	/**
	 * 头表id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**
	 * 联查id
	 */
	@Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 3)
	@SrmLength(max = 50)
	private String documentId;
	/**
	 * 关联ID
	 */
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联ID", position = 2)
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 父节点id
	 */
	@Excel(name = "父节点id", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 4)
	private String documentParentId;
	/**
	 * 业务账号
	 */
	@Excel(name = "业务账号", width = 15)
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 5)
	@SrmLength(max = 50)
	private String busAccount;
	/**
	 * 单据状态0新建1启用2禁用
	 */
	@Excel(name = "单据状态0新建1启用2禁用", width = 15)
	@TableField(value = "document_status")
	@ApiModelProperty(value = "单据状态0新建1启用2禁用", position = 6)
	@SrmLength(max = 100)
	private java.lang.String documentStatus;
	/**
	 * 材料编码
	 */
	@Excel(name = "材料编码", width = 15)
	@TableField(value = "material_number")
	@ApiModelProperty(value = "材料编码", position = 7)
	@SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**
	 * 物料唯一标识
	 */
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;
	/**
	 * 材料名称
	 */
	@Excel(name = "材料名称", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "材料名称", position = 8)
	@SrmLength(max = 100)
	private java.lang.String materialName;
	/**
	 * 材料描述
	 */
	@Excel(name = "材料描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "材料描述", position = 9)
	private java.lang.String materialDesc;
	/**
	 * 材料分类
	 */
	@Excel(name = "材料分类", width = 15)
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "材料分类", position = 10)
	@SrmLength(max = 100)
	private java.lang.String cateCode;
	/**
	 * 材料分类名称
	 */
	@Excel(name = "材料分类名称", width = 15)
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "材料分类名称", position = 11)
	@SrmLength(max = 100)
	private java.lang.String cateName;
	/**
	 * 含税单价
	 */
	@Excel(name = "含税单价", width = 15)
	@TableField(value = "price")
	@ApiModelProperty(value = "含税单价", position = 12)
	@SrmLength(max = 12)
	private BigDecimal price;
	/**
	 * 未税单价
	 */
	@Excel(name = "未税单价", width = 15)
	@TableField(value = "net_price")
	@ApiModelProperty(value = "未税单价", position = 13)
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**
	 * 用量
	 */
	@Excel(name = "用量", width = 15)
	@TableField(value = "quantity")
	@ApiModelProperty(value = "用量", position = 13)
	@SrmLength(max = 12)
	private BigDecimal quantity;
	/**
	 * 税码
	 */
	@Excel(name = "税码", width = 15)
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码", position = 14)
	@SrmLength(max = 100)
	private java.lang.String taxCode;
	/**
	 * 税率
	 */
	@Excel(name = "税率", width = 15)
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率", position = 15)
	@SrmLength(max = 100)
	private java.lang.String taxRate;
	/**
	 * 价格依据
	 */
	@Excel(name = "价格依据", width = 15)
	@TableField(value = "price_reason")
	@SrmLength(max = 1000)
	private java.lang.String priceReason;
	/**
	 * 币别
	 */
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 16)
	@SrmLength(max = 100)
	private java.lang.String currency;
	/**
	 * 采购单位
	 */
	@Excel(name = "采购单位", width = 15)
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "采购单位", position = 17)
	@SrmLength(max = 100)
	private java.lang.String purchaseUnit;
	/**
	 * 价格基数
	 */
	@Excel(name = "价格基数", width = 15)
	@TableField(value = "price_base")
	@ApiModelProperty(value = "价格基数", position = 18)
	@SrmLength(max = 100)
	private java.lang.String priceBase;
	/**
	 * 公司代码
	 */
	@Excel(name = "公司代码", width = 15)
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 19)
	@SrmLength(max = 100)
	private java.lang.String company;
	/**
	 * 公司名称
	 */
	@Excel(name = "公司名称", width = 15)
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 20)
	@SrmLength(max = 100)
	private java.lang.String companyName;
	/**
	 * 采购组织
	 */
	@Excel(name = "采购组织", width = 15)
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 21)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	/**
	 * 采购组织名称
	 */
	@Excel(name = "采购组织名称", width = 15)
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 22)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrgName;
	/**
	 * 采购组
	 */
	@Excel(name = "采购组", width = 15)
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 23)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	/**
	 * 采购组名称
	 */
	@Excel(name = "采购组名称", width = 15)
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 24)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroupName;
	/**
	 * 工厂代码
	 */
	@Excel(name = "工厂代码", width = 15)
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂代码", position = 25)
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**
	 * 工厂名称
	 */
	@Excel(name = "工厂名称", width = 15)
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称", position = 26)
	@SrmLength(max = 100)
	private java.lang.String factoryName;
	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 26)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**
	 * fbk1
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 27)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
	 * fbk2
	 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 28)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**
	 * fbk3
	 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 29)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**
	 * fbk4
	 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**
	 * fbk5
	 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
	 * fbk6
	 */
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**
	 * fbk7
	 */
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**
	 * fbk8
	 */
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**
	 * fbk9
	 */
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
	 * fbk10
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**
	 * fbk11
	 */
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**
	 * fbk12
	 */
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**
	 * fbk13
	 */
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**
	 * fbk14
	 */
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**
	 * fbk15
	 */
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**
	 * fbk16
	 */
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**
	 * fbk17
	 */
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**
	 * fbk18
	 */
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**
	 * fbk19
	 */
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**
	 * fbk20
	 */
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk20;

	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 47)
	@SrmLength(max = 100)
	private String extendField;

	/**
	 * 物料规格
	 */
	@Excel(name = "物料规格", width = 15)
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格", position = 47)
	@SrmLength(max = 1000)
	private java.lang.String materialSpec;
}
