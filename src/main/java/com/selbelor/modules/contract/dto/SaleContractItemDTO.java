/*
 * Holds one sale contract line as mutable fields, with a getter and a setter for each field;
 * nothing here computes, checks or converts a value, and every setter stores exactly what it is
 * given, null included. toString, equals and hashCode each read the same fields through their
 * getters, in declaration order, so two lines are equal when every field declared here matches.
 * Fields inherited from BaseDTO take no part in any of the three. A field added to the class has
 * to be added to equals and hashCode together, or equal objects could end up with different hash
 * codes.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 销售合同行
 */
public class SaleContractItemDTO extends BaseDTO {

    /**
     * Fixes the serialization version for this class, so instances serialized before a field
     * change are still accepted after it; change it only to deliberately reject older serialized
     * forms.
     */
    private static final long serialVersionUID = 1L;


    /**销售备注*/
    @FieldDescribe(name = "销售备注")
    private String 关联idd;

    /**头表id*/
    @FieldDescribe(name = "头表id")
    private String headId;

    /**行号*/
    @FieldDescribe(name = "行号")
    private String itemNumber;

    /**工厂代码*/
    @FieldDescribe(name = "工厂代码")
    private String factory;

    /**工厂名称*/
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**库存地点代码*/
    @FieldDescribe(name = "库存地点代码")
    private String storageLocation;

    /**库存地点名称*/
    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;

    /**物料唯一标识*/
    @FieldDescribe(name = "物料唯一标识")
    private String materialId;

    /**物料编码*/
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**物料描述*/
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**物料规格*/
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**物料组*/
    @FieldDescribe(name = "物料组")
    private String materialGroup;

    /**物料组名称*/
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /**采购周期*/
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;

    /**采购类型*/
    @FieldDescribe(name = "采购类型")
    private String purchaseType;

    /**需求日期*/
    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    /**订单数量*/
    @FieldDescribe(name = "订单数量")
    private BigDecimal quantity;

    /**数量单位*/
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    /**最小包装量*/
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    /**最小订单量*/
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;

    /**含税价*/
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**净价*/
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**税码*/
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**税率*/
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**价格单位*/
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**订单单位*/
    @FieldDescribe(name = "订单单位")
    private String orderUnit;

    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;

    /**价格基数*/
    @FieldDescribe(name = "价格基数")
    private String priceBase;

    /**含税金额*/
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    /**未税金额*/
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    /**来源类型*/
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**来源单号*/
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**来源单行号*/
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    /**需方备注*/
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**供方备注*/
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;


    private String documentId;

    /**
     * The identifier is spelled documenItemtId. The getter, the setter, the toString label and the
     * equals and hashCode locals all use this same spelling, so renaming it means changing every
     * one of those places together.
     */
    private String documenItemtId;

    private String documentParentId;
    @FieldDescribe(name = "合同号")
    private String contractNumber;
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;

    /**
     * The accessor name keeps the non-ASCII field name exactly as declared. equals, hashCode and
     * toString all read the field through this getter, so a subclass that overrides it changes all
     * three.
     */
    public String get关联idd() {
        return this.关联idd;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getFactory() {
        return this.factory;
    }

    public String getFactoryName() {
        return this.factoryName;
    }

    public String getStorageLocation() {
        return this.storageLocation;
    }

    public String getStorageLocationName() {
        return this.storageLocationName;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialDesc() {
        return this.materialDesc;
    }

    public String getMaterialSpec() {
        return this.materialSpec;
    }

    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    /**
     * Returns the stored Date reference itself, not a copy. Because Date is mutable, a caller that
     * changes the returned object also changes this line's equals and hashCode results.
     */
    public Date getRequireDate() {
        return this.requireDate;
    }

    /**
     * The quantity is returned as stored. BigDecimal is immutable, so callers cannot change it
     * through this reference.
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public String getQuantityUnit() {
        return this.quantityUnit;
    }

    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * The tax rate is a String, so any arithmetic on it needs parsing first. A null or non-numeric
     * value is returned unchanged, because nothing checks it when it is set.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getOrderUnit() {
        return this.orderUnit;
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * The price base is kept as text as well, so "1" and "1.0" are different values for equals and
     * hashCode.
     */
    public String getPriceBase() {
        return this.priceBase;
    }

    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getSourceNumber() {
        return this.sourceNumber;
    }

    public String getSourceItemNumber() {
        return this.sourceItemNumber;
    }

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    /**
     * Returns documenItemtId; the getter mirrors the field's spelling.
     */
    public String getDocumenItemtId() {
        return this.documenItemtId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }

    /**
     * Stores the value as given, null included, with no trimming or checking. The other setters
     * follow the same rule.
     */
    public void set关联idd(final String 关联idd) {
        this.关联idd = 关联idd;
    }

    public void setHeadId(final String headId) {
        this.headId = headId;
    }

    public void setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setFactory(final String factory) {
        this.factory = factory;
    }

    public void setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
    }

    public void setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public void setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
    }

    public void setMaterialId(final String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public void setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public void setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public void setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
    }

    public void setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
    }

    public void setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * Keeps the caller's Date object rather than a copy. Mutating that Date afterwards changes
     * this object's hash code, so it should not be changed while the object sits in a HashSet or
     * serves as a HashMap key.
     */
    public void setRequireDate(final Date requireDate) {
        this.requireDate = requireDate;
    }

    /**
     * Any scale is accepted, and 5 and 5.00 are stored as given. equals treats these as different
     * quantities, so callers that compare lines should normalise the scale first.
     */
    public void setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setQuantityUnit(final String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public void setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
    }

    public void setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    /**
     * The stored price is not linked to netPrice, taxAmount or netAmount. Setting one never
     * updates the others, so callers must keep them consistent themselves.
     */
    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    public void setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public void setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
    }

    public void setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
    }

    public void setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setOrderUnit(final String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setPriceBase(final String priceBase) {
        this.priceBase = priceBase;
    }

    /**
     * Stores the amount unchanged. Nothing recomputes it from quantity and price, so it can
     * disagree with them if a caller sets only some of these values.
     */
    public void setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public void setSourceType(final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public void setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
    }

    public void setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    public void setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    public void setDocumentId(final String documentId) {
        this.documentId = documentId;
    }

    /**
     * Setter for documenItemtId; it uses the same spelling as the field and getter.
     */
    public void setDocumenItemtId(final String documenItemtId) {
        this.documenItemtId = documenItemtId;
    }

    public void setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
    }

    public void setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Last setter. Like the others it returns nothing, so calls cannot be chained.
     */
    public void setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }


    /**
     * Builds a one-line description of every field declared in this class, in declaration order,
     * by reading each value through its getter. Fields inherited from BaseDTO are not included.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null. BigDecimal values appear in
        // their toString form, so 1E+2 can appear in place of 100. The Date appears in
        // Date.toString form, which uses the JVM's default time zone.
        return "SaleContractItemDTO(关联idd=" + this.get关联idd() + ", headId=" + this.getHeadId() + ", itemNumber=" + this.getItemNumber() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", materialId=" + this.getMaterialId() + ", materialNumber=" + this.getMaterialNumber() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", materialGroup=" + this.getMaterialGroup() + ", materialGroupName=" + this.getMaterialGroupName() + ", purchaseCycle=" + this.getPurchaseCycle() + ", purchaseType=" + this.getPurchaseType() + ", requireDate=" + this.getRequireDate() + ", quantity=" + this.getQuantity() + ", quantityUnit=" + this.getQuantityUnit() + ", minPackQuantity=" + this.getMinPackQuantity() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", priceUnit=" + this.getPriceUnit() + ", orderUnit=" + this.getOrderUnit() + ", currency=" + this.getCurrency() + ", priceBase=" + this.getPriceBase() + ", taxAmount=" + this.getTaxAmount() + ", netAmount=" + this.getNetAmount() + ", sourceType=" + this.getSourceType() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ", documentId=" + this.getDocumentId() + ", documenItemtId=" + this.getDocumenItemtId() + ", documentParentId=" + this.getDocumentParentId() + ", contractNumber=" + this.getContractNumber() + ", purchaseUnit=" + this.getPurchaseUnit() + ")";
    }
    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Cheap
     * reference checks come first, so unequal lines often stop early.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: returns true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Subclass instances pass this check.
        if (!(o instanceof SaleContractItemDTO)) return false;
        final SaleContractItemDTO other = (SaleContractItemDTO)o;
        // Asks the other object whether it accepts this one. A subclass whose canEqual accepts
        // only its own type can therefore refuse a plain SaleContractItemDTO, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object)this)) return false;
        final Object this关联idd = this.get关联idd();
        final Object other关联idd = other.get关联idd();
        // Null-aware comparison used for every field: both null counts as a match, exactly one
        // null is a mismatch, and otherwise the field's own equals decides. Example: null against
        // "A" returns false, and null against null moves on to the next field.
        if (this关联idd == null ? other关联idd != null : !this关联idd.equals(other关联idd)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !((Object)this$headId).equals(other$headId)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !((Object)this$itemNumber).equals(other$itemNumber)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !((Object)this$factory).equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !((Object)this$factoryName).equals(other$factoryName)) return false;
        final Object this$storageLocation = this.getStorageLocation();
        final Object other$storageLocation = other.getStorageLocation();
        if (this$storageLocation == null ? other$storageLocation != null : !((Object)this$storageLocation).equals(other$storageLocation)) return false;
        final Object this$storageLocationName = this.getStorageLocationName();
        final Object other$storageLocationName = other.getStorageLocationName();
        if (this$storageLocationName == null ? other$storageLocationName != null : !((Object)this$storageLocationName).equals(other$storageLocationName))
            return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !((Object)this$materialId).equals(other$materialId)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !((Object)this$materialNumber).equals(other$materialNumber))
            return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !((Object)this$materialDesc).equals(other$materialDesc)) return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !((Object)this$materialSpec).equals(other$materialSpec))
            return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !((Object)this$materialGroup).equals(other$materialGroup))
            return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !((Object)this$materialGroupName).equals(other$materialGroupName))
            return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !((Object)this$purchaseCycle).equals(other$purchaseCycle))
            return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !((Object)this$purchaseType).equals(other$purchaseType))
            return false;
        final Object this$requireDate = this.getRequireDate();
        final Object other$requireDate = other.getRequireDate();
        // Date.equals compares the millisecond instant, so two Dates for the same calendar day but
        // different times of day make the lines unequal.
        if (this$requireDate == null ? other$requireDate != null : !((Object)this$requireDate).equals(other$requireDate))
            return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        // BigDecimal.equals compares scale as well as value. A quantity of 2.0 against 2.00
        // therefore returns false here, even though compareTo would report them equal.
        if (this$quantity == null ? other$quantity != null : !((Object)this$quantity).equals(other$quantity)) return false;
        final Object this$quantityUnit = this.getQuantityUnit();
        final Object other$quantityUnit = other.getQuantityUnit();
        if (this$quantityUnit == null ? other$quantityUnit != null : !((Object)this$quantityUnit).equals(other$quantityUnit))
            return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !((Object)this$minPackQuantity).equals(other$minPackQuantity))
            return false;
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !((Object)this$minOrderQuantity).equals(other$minOrderQuantity))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        // The scale rule applies to the price and to every other BigDecimal field (netPrice,
        // taxAmount, netAmount, minPackQuantity, minOrderQuantity): 9.90 against 9.9 is a
        // mismatch.
        if (this$price == null ? other$price != null : !((Object)this$price).equals(other$price)) return false;
        final Object this$netPrice = this.getNetPrice();
        final Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !((Object)this$netPrice).equals(other$netPrice)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !((Object)this$taxCode).equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        // The tax rate is compared as text, so "13" against "13.00" is a mismatch even though the
        // numbers are the same.
        if (this$taxRate == null ? other$taxRate != null : !((Object)this$taxRate).equals(other$taxRate)) return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !((Object)this$priceUnit).equals(other$priceUnit)) return false;
        final Object this$orderUnit = this.getOrderUnit();
        final Object other$orderUnit = other.getOrderUnit();
        if (this$orderUnit == null ? other$orderUnit != null : !((Object)this$orderUnit).equals(other$orderUnit)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !((Object)this$currency).equals(other$currency)) return false;
        final Object this$priceBase = this.getPriceBase();
        final Object other$priceBase = other.getPriceBase();
        if (this$priceBase == null ? other$priceBase != null : !((Object)this$priceBase).equals(other$priceBase)) return false;
        final Object this$taxAmount = this.getTaxAmount();
        final Object other$taxAmount = other.getTaxAmount();
        if (this$taxAmount == null ? other$taxAmount != null : !((Object)this$taxAmount).equals(other$taxAmount)) return false;
        final Object this$netAmount = this.getNetAmount();
        final Object other$netAmount = other.getNetAmount();
        if (this$netAmount == null ? other$netAmount != null : !((Object)this$netAmount).equals(other$netAmount)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !((Object)this$sourceType).equals(other$sourceType)) return false;
        final Object this$sourceNumber = this.getSourceNumber();
        final Object other$sourceNumber = other.getSourceNumber();
        if (this$sourceNumber == null ? other$sourceNumber != null : !((Object)this$sourceNumber).equals(other$sourceNumber))
            return false;
        final Object this$sourceItemNumber = this.getSourceItemNumber();
        final Object other$sourceItemNumber = other.getSourceItemNumber();
        if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !((Object)this$sourceItemNumber).equals(other$sourceItemNumber))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !((Object)this$purchaseRemark).equals(other$purchaseRemark))
            return false;
        final Object this$supplierRemark = this.getSupplierRemark();
        final Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !((Object)this$supplierRemark).equals(other$supplierRemark))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        // The identifier fields are compared like every data field. Two lines with the same
        // documentId but any other difference, such as a remark, are not equal.
        if (this$documentId == null ? other$documentId != null : !((Object)this$documentId).equals(other$documentId)) return false;
        final Object this$documenItemtId = this.getDocumenItemtId();
        final Object other$documenItemtId = other.getDocumenItemtId();
        if (this$documenItemtId == null ? other$documenItemtId != null : !((Object)this$documenItemtId).equals(other$documenItemtId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !((Object)this$documentParentId).equals(other$documentParentId))
            return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !((Object)this$contractNumber).equals(other$contractNumber))
            return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !((Object)this$purchaseUnit).equals(other$purchaseUnit))
            return false;
        // Reached only when every field declared in this class has matched. Inherited fields were
        // never compared, so two lines that differ only in BaseDTO fields are equal.
        return true;
    }
    /**
     * Hook used by equals to check type compatibility in both directions. Returning true for any
     * SaleContractItemDTO lets subclasses that do not override it compare equal to this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleContractItemDTO;
    }
    /**
     * Folds each field's hash into a running total, using the same fields in the same order as
     * equals, so equal objects always get equal hash codes.
     */
    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies the running total by 59 and adds either the
        // field's hash or 43 when the field is null. Example: with the first two fields null, the
        // total is 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        final Object $关联idd = this.get关联idd();
        // The constant 43 for null is what makes a null field hash differently from a field whose
        // own hash is 0, such as an empty String.
        result = result * 59 + ($关联idd == null ? 43 : $关联idd.hashCode());
        final Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : ((Object)$headId).hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : ((Object)$itemNumber).hashCode());
        final Object $factory = this.getFactory();
        result = result * 59 + ($factory == null ? 43 : ((Object)$factory).hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * 59 + ($factoryName == null ? 43 : ((Object)$factoryName).hashCode());
        final Object $storageLocation = this.getStorageLocation();
        result = result * 59 + ($storageLocation == null ? 43 : ((Object)$storageLocation).hashCode());
        final Object $storageLocationName = this.getStorageLocationName();
        result = result * 59 + ($storageLocationName == null ? 43 : ((Object)$storageLocationName).hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : ((Object)$materialId).hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : ((Object)$materialNumber).hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * 59 + ($materialDesc == null ? 43 : ((Object)$materialDesc).hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * 59 + ($materialSpec == null ? 43 : ((Object)$materialSpec).hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * 59 + ($materialGroup == null ? 43 : ((Object)$materialGroup).hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * 59 + ($materialGroupName == null ? 43 : ((Object)$materialGroupName).hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * 59 + ($purchaseCycle == null ? 43 : ((Object)$purchaseCycle).hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * 59 + ($purchaseType == null ? 43 : ((Object)$purchaseType).hashCode());
        final Object $requireDate = this.getRequireDate();
        // A Date hashes from its millisecond instant, consistent with Date.equals, so mutating a
        // stored Date changes this result.
        result = result * 59 + ($requireDate == null ? 43 : ((Object)$requireDate).hashCode());
        final Object $quantity = this.getQuantity();
        // BigDecimal's hash depends on scale, which keeps hashCode consistent with the
        // scale-sensitive equals: 2.0 and 2.00 usually hash differently, and are never equal.
        result = result * 59 + ($quantity == null ? 43 : ((Object)$quantity).hashCode());
        final Object $quantityUnit = this.getQuantityUnit();
        result = result * 59 + ($quantityUnit == null ? 43 : ((Object)$quantityUnit).hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * 59 + ($minPackQuantity == null ? 43 : ((Object)$minPackQuantity).hashCode());
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * 59 + ($minOrderQuantity == null ? 43 : ((Object)$minOrderQuantity).hashCode());
        final Object $price = this.getPrice();
        result = result * 59 + ($price == null ? 43 : ((Object)$price).hashCode());
        final Object $netPrice = this.getNetPrice();
        result = result * 59 + ($netPrice == null ? 43 : ((Object)$netPrice).hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * 59 + ($taxCode == null ? 43 : ((Object)$taxCode).hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * 59 + ($taxRate == null ? 43 : ((Object)$taxRate).hashCode());
        final Object $priceUnit = this.getPriceUnit();
        result = result * 59 + ($priceUnit == null ? 43 : ((Object)$priceUnit).hashCode());
        final Object $orderUnit = this.getOrderUnit();
        result = result * 59 + ($orderUnit == null ? 43 : ((Object)$orderUnit).hashCode());
        final Object $currency = this.getCurrency();
        result = result * 59 + ($currency == null ? 43 : ((Object)$currency).hashCode());
        final Object $priceBase = this.getPriceBase();
        result = result * 59 + ($priceBase == null ? 43 : ((Object)$priceBase).hashCode());
        final Object $taxAmount = this.getTaxAmount();
        result = result * 59 + ($taxAmount == null ? 43 : ((Object)$taxAmount).hashCode());
        final Object $netAmount = this.getNetAmount();
        result = result * 59 + ($netAmount == null ? 43 : ((Object)$netAmount).hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * 59 + ($sourceType == null ? 43 : ((Object)$sourceType).hashCode());
        final Object $sourceNumber = this.getSourceNumber();
        result = result * 59 + ($sourceNumber == null ? 43 : ((Object)$sourceNumber).hashCode());
        final Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * 59 + ($sourceItemNumber == null ? 43 : ((Object)$sourceItemNumber).hashCode());
        final Object $purchaseRemark = this.getPurchaseRemark();
        result = result * 59 + ($purchaseRemark == null ? 43 : ((Object)$purchaseRemark).hashCode());
        final Object $supplierRemark = this.getSupplierRemark();
        result = result * 59 + ($supplierRemark == null ? 43 : ((Object)$supplierRemark).hashCode());
        final Object $documentId = this.getDocumentId();
        result = result * 59 + ($documentId == null ? 43 : ((Object)$documentId).hashCode());
        final Object $documenItemtId = this.getDocumenItemtId();
        result = result * 59 + ($documenItemtId == null ? 43 : ((Object)$documenItemtId).hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * 59 + ($documentParentId == null ? 43 : ((Object)$documentParentId).hashCode());
        final Object $contractNumber = this.getContractNumber();
        result = result * 59 + ($contractNumber == null ? 43 : ((Object)$contractNumber).hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * 59 + ($purchaseUnit == null ? 43 : ((Object)$purchaseUnit).hashCode());
        // int overflow during the repeated multiply-by-59 wraps around silently, as Java int
        // arithmetic does. Negative results are normal and valid hash codes.
        return result;
    }
}
