/*
 * Carries one line of a purchase contract: contract header data, supplier, material, price,
 * quantity and tax values repeated on every line. A caller fills it through chained setters and
 * reads it through the getters. uniqueKey_one joins the contract number and the line number into
 * one text key for the line. equals, hashCode and toString all read values through the getters
 * rather than the fields. Equality covers only the fields declared here, and canEqual keeps
 * equality symmetric when a subclass is involved.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购合同
 */
public class PurchaseContractDTO extends BaseDTO {

    /**
     * Fixes the serialization version at 1. If instances are serialized, a stream written by one
     * build of this class still deserializes in another only while this value stays the same;
     * changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 唯一键1：合同单号+行号
     */
    public String uniqueKey_one(){
        // Builds the key by plain concatenation, so a line with contractNumber "C001" and
        // itemNumber "10" gives "C001_10". A null part is written as the text "null", so a missing
        // item number gives "C001_null" and never throws. Underscores inside either part are not
        // escaped: contract "A_1" with item "2" and contract "A" with item "1_2" both give
        // "A_1_2". Both fields are read at call time, so the key changes whenever either setter
        // runs.
        return contractNumber + "_" +  itemNumber;
    }

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**
     * 合同单号
     */
    @FieldDescribe(name = "合同单号")
    private String contractNumber;

    /**
     * 合同名称
     */
    @FieldDescribe(name = "合同名称")
    private String contractName;

    /**
     * 合同类型
     */
    @Dict(dicCode = "srmContractType")
    @FieldDescribe(name = "合同类型")
    private String contractType;

    /**
     * 合同版本
     */
    @FieldDescribe(name = "合同版本")
    private String contractVersion;

    /**
     * 签订地址
     */
    @FieldDescribe(name = "签订地址")
    private String contractSignAddress;

    /**
     * 签订日期
     */
    @FieldDescribe(name = "签订日期")
    private Date contractSignDate;

    /**
     * 生效日期
     */
    @FieldDescribe(name = "生效日期")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @FieldDescribe(name = "失效日期")
    private Date expiryDate;

    /**
     * 合同状态
     */
    @FieldDescribe(name = "合同状态")
    private String contractStatus;

    /**
     * 主合同单号
     */
    @FieldDescribe(name = "主合同单号")
    private String masterContractNumber;

    /**
     * 主合同名称
     */
    @FieldDescribe(name = "主合同名称")
    private String masterContractName;

    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 含税总金额
     */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;

    /**
     * 未税总金额
     */
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;

    /**
     * 供应商id
     */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**
     * 行号
     */
    @FieldDescribe(name = "行号")
    private String itemNumber;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 物料规格
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**
     * 物料品牌
     */
    @FieldDescribe(name = "物料品牌")
    private String materialBrand;

    /**
     * 订单数量
     */
    @FieldDescribe(name = "订单数量")
    private BigDecimal quantity;

    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**
     * 净价
     */
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**
     * 采购单位
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;

    /**
     * 品牌ID
     */
    @FieldDescribe(name = "品牌ID")
    private String brandId;

    /**
     * 品牌编码
     */
    @FieldDescribe(name = "品牌编码")
    private String brandCode;

    /**
     * 品牌名称
     */
    @FieldDescribe(name = "品牌名称")
    private String brandName;

    /**
     * 税收分类编码
     */
    @FieldDescribe(name = "税收分类编码")
    private String taxClassificationCode;

    /**
     * 销项税码
     */
    @FieldDescribe(name = "销项税码")
    private String outputTaxCode;

    /**
     * 销项税率
     */
    @FieldDescribe(name = "销项税率")
    private String outputTaxRate;

    /**
     * 货物和劳务名称
     */
    @FieldDescribe(name = "货物和劳务名称")
    private String nameOfGoodsServices;

    /**
     * 商品和服务分类简称
     */
    @FieldDescribe(name = "商品和服务分类简称")
    private String classificationOfGoodsServices;

    /**
     * 增值税特殊管理
     */
    private String specialAdministrationOfVat;

    /**
     * Plain accessors that return the stored value or reference as is. equals, hashCode and
     * toString call these getters instead of reading fields, so a subclass that overrides a getter
     * also changes how instances compare, hash and print.
     */
    public String getBusAccount() {
        return busAccount;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractVersion() {
        return contractVersion;
    }

    public String getContractSignAddress() {
        return contractSignAddress;
    }

    /**
     * Returns the stored Date reference itself. Because java.util.Date is mutable, a caller who
     * changes the returned object changes this DTO, and so also its equals result and hash code.
     */
    public Date getContractSignDate() {
        return contractSignDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getMasterContractNumber() {
        return masterContractNumber;
    }

    public String getMasterContractName() {
        return masterContractName;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The total and the line amounts are held separately. Nothing here derives totalTaxAmount or
     * totalNetAmount from quantity and price or checks that they agree.
     */
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public BigDecimal getTotalNetAmount() {
        return totalNetAmount;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public String getMaterialBrand() {
        return materialBrand;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * taxRate is kept as text, not as a number, so equals compares it character by character: "13"
     * and "13.00" count as different rates, and no arithmetic is done on it in this class.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getTaxClassificationCode() {
        return taxClassificationCode;
    }

    public String getOutputTaxCode() {
        return outputTaxCode;
    }

    public String getOutputTaxRate() {
        return outputTaxRate;
    }

    public String getNameOfGoodsServices() {
        return nameOfGoodsServices;
    }

    public String getClassificationOfGoodsServices() {
        return classificationOfGoodsServices;
    }

    public String getSpecialAdministrationOfVat() {
        return specialAdministrationOfVat;
    }

    /**
     * Each setter assigns the argument without validation and returns this, so calls chain, as in
     * new PurchaseContractDTO().setContractNumber("C001").setItemNumber("10"). Null is accepted
     * and simply stored.
     */
    public PurchaseContractDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseContractDTO setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public PurchaseContractDTO setContractName(String contractName) {
        this.contractName = contractName;
        return this;
    }

    public PurchaseContractDTO setContractType(String contractType) {
        this.contractType = contractType;
        return this;
    }

    public PurchaseContractDTO setContractVersion(String contractVersion) {
        this.contractVersion = contractVersion;
        return this;
    }

    public PurchaseContractDTO setContractSignAddress(String contractSignAddress) {
        this.contractSignAddress = contractSignAddress;
        return this;
    }

    /**
     * Stores the caller's Date reference without a copy. If the caller later changes that Date,
     * this DTO sees the change, and its hash code shifts with it. That matters if the DTO is
     * already a key in a HashMap or an element of a HashSet.
     */
    public PurchaseContractDTO setContractSignDate(Date contractSignDate) {
        this.contractSignDate = contractSignDate;
        return this;
    }

    public PurchaseContractDTO setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public PurchaseContractDTO setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public PurchaseContractDTO setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
        return this;
    }

    public PurchaseContractDTO setMasterContractNumber(String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }

    public PurchaseContractDTO setMasterContractName(String masterContractName) {
        this.masterContractName = masterContractName;
        return this;
    }

    public PurchaseContractDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseContractDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * BigDecimal values are stored with their scale. Since equals and hashCode use
     * BigDecimal.equals, an amount set as 100.0 is not equal to one set as 100.00.
     */
    public PurchaseContractDTO setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    public PurchaseContractDTO setTotalNetAmount(BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    public PurchaseContractDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseContractDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseContractDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * itemNumber is the second part of uniqueKey_one, so setting it changes the key the next time
     * it is computed.
     */
    public PurchaseContractDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseContractDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseContractDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseContractDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseContractDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseContractDTO setMaterialBrand(String materialBrand) {
        this.materialBrand = materialBrand;
        return this;
    }

    /**
     * Quantity, price and netPrice are stored independently. This class does no rounding or
     * recalculation between them, so callers must keep them consistent themselves.
     */
    public PurchaseContractDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseContractDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseContractDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseContractDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Stored as given. Any formatting, such as a percent sign or decimal places, affects equality,
     * because the text is compared exactly.
     */
    public PurchaseContractDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseContractDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseContractDTO setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public PurchaseContractDTO setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public PurchaseContractDTO setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public PurchaseContractDTO setTaxClassificationCode(String taxClassificationCode) {
        this.taxClassificationCode = taxClassificationCode;
        return this;
    }

    public PurchaseContractDTO setOutputTaxCode(String outputTaxCode) {
        this.outputTaxCode = outputTaxCode;
        return this;
    }

    public PurchaseContractDTO setOutputTaxRate(String outputTaxRate) {
        this.outputTaxRate = outputTaxRate;
        return this;
    }

    public PurchaseContractDTO setNameOfGoodsServices(String nameOfGoodsServices) {
        this.nameOfGoodsServices = nameOfGoodsServices;
        return this;
    }

    public PurchaseContractDTO setClassificationOfGoodsServices(String classificationOfGoodsServices) {
        this.classificationOfGoodsServices = classificationOfGoodsServices;
        return this;
    }

    /**
     * This is the last of the chained setters. Like the others it returns this, so it may appear
     * anywhere in a chain.
     */
    public PurchaseContractDTO setSpecialAdministrationOfVat(String specialAdministrationOfVat) {
        this.specialAdministrationOfVat = specialAdministrationOfVat;
        return this;
    }

    /**
     * Prints every declared field in the order they are declared, giving name=value pairs inside
     * "PurchaseContractDTO(...)".
     */
    @Override
    public String toString() {
        // Each value goes through string concatenation, so a null prints as "null". Dates use
        // Date.toString, which formats in the JVM default time zone. BigDecimals use
        // BigDecimal.toString, which may print scientific notation for some scales. Fields
        // inherited from BaseDTO are not printed.
        return "PurchaseContractDTO(busAccount=" + this.getBusAccount() + ", contractNumber=" + this.getContractNumber() + ", contractName=" + this.getContractName() + ", contractType=" + this.getContractType() + ", contractVersion=" + this.getContractVersion() + ", contractSignAddress=" + this.getContractSignAddress() + ", contractSignDate=" + this.getContractSignDate() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", contractStatus=" + this.getContractStatus() + ", masterContractNumber=" + this.getMasterContractNumber() + ", masterContractName=" + this.getMasterContractName() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", itemNumber=" + this.getItemNumber() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", materialBrand=" + this.getMaterialBrand() + ", quantity=" + this.getQuantity() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", purchaseUnit=" + this.getPurchaseUnit() + ", brandId=" + this.getBrandId() + ", brandCode=" + this.getBrandCode() + ", brandName=" + this.getBrandName() + ", taxClassificationCode=" + this.getTaxClassificationCode() + ", outputTaxCode=" + this.getOutputTaxCode() + ", outputTaxRate=" + this.getOutputTaxRate() + ", nameOfGoodsServices=" + this.getNameOfGoodsServices() + ", classificationOfGoodsServices=" + this.getClassificationOfGoodsServices() + ", specialAdministrationOfVat=" + this.getSpecialAdministrationOfVat() + ")";
    }

    /**
     * Compares two instances field by field through the getters and stops at the first difference.
     * super.equals is never called, so any state inherited from BaseDTO does not take part in the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check gives a quick true for the same object, and it also covers
        // reflexivity before any getter is called.
        if (o == this) return true;
        // The instanceof test returns false for null and for any non-matching type, so no cast
        // error can occur below.
        if (!(o instanceof PurchaseContractDTO)) return false;
        final PurchaseContractDTO other = (PurchaseContractDTO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // accept only its own type, then a plain instance and a subclass instance are unequal
        // whichever side equals is called on, which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        // Each pair of lines from here on reads the same property from both objects. The test that
        // follows treats two nulls as equal and one null as a difference, and otherwise defers to
        // the value's own equals.
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        // Worked case: if busAccount is null on this object and "B1" on the other, the test is
        // null ? ("B1" != null) → true, so equals returns false. If both are null, the test is
        // false and the comparison moves on to the next field.
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber)) return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName)) return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType)) return false;
        final Object this$contractVersion = this.getContractVersion();
        final Object other$contractVersion = other.getContractVersion();
        if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion)) return false;
        final Object this$contractSignAddress = this.getContractSignAddress();
        final Object other$contractSignAddress = other.getContractSignAddress();
        if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress)) return false;
        final Object this$contractSignDate = this.getContractSignDate();
        final Object other$contractSignDate = other.getContractSignDate();
        // For Date fields, equals compares the millisecond instants. Two dates that print the same
        // but differ by milliseconds are therefore unequal.
        if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate)) return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate)) return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate)) return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus)) return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber)) return false;
        final Object this$masterContractName = this.getMasterContractName();
        final Object other$masterContractName = other.getMasterContractName();
        if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName)) return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        // BigDecimal.equals also compares scale: new BigDecimal("1.0") and new BigDecimal("1.00")
        // are unequal here even though compareTo would call them equal. The hashCode below uses
        // the same BigDecimal.hashCode, which also depends on scale, so the two methods stay
        // consistent with each other.
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount)) return false;
        final Object this$totalNetAmount = this.getTotalNetAmount();
        final Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        // itemNumber is compared like any other field. Two lines with the same uniqueKey_one are
        // therefore still unequal if any other field differs.
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber)) return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc)) return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec)) return false;
        final Object this$materialBrand = this.getMaterialBrand();
        final Object other$materialBrand = other.getMaterialBrand();
        if (this$materialBrand == null ? other$materialBrand != null : !this$materialBrand.equals(other$materialBrand)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        // Quantity follows the same scale-sensitive BigDecimal rule, so 5 and 5.0 count as
        // different quantities.
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$netPrice = this.getNetPrice();
        final Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        // String equality is exact and case-sensitive, so differently formatted rate strings never
        // match.
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit)) return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) return false;
        final Object this$brandName = this.getBrandName();
        final Object other$brandName = other.getBrandName();
        if (this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName)) return false;
        final Object this$taxClassificationCode = this.getTaxClassificationCode();
        final Object other$taxClassificationCode = other.getTaxClassificationCode();
        if (this$taxClassificationCode == null ? other$taxClassificationCode != null : !this$taxClassificationCode.equals(other$taxClassificationCode)) return false;
        final Object this$outputTaxCode = this.getOutputTaxCode();
        final Object other$outputTaxCode = other.getOutputTaxCode();
        if (this$outputTaxCode == null ? other$outputTaxCode != null : !this$outputTaxCode.equals(other$outputTaxCode)) return false;
        final Object this$outputTaxRate = this.getOutputTaxRate();
        final Object other$outputTaxRate = other.getOutputTaxRate();
        if (this$outputTaxRate == null ? other$outputTaxRate != null : !this$outputTaxRate.equals(other$outputTaxRate)) return false;
        final Object this$nameOfGoodsServices = this.getNameOfGoodsServices();
        final Object other$nameOfGoodsServices = other.getNameOfGoodsServices();
        if (this$nameOfGoodsServices == null ? other$nameOfGoodsServices != null : !this$nameOfGoodsServices.equals(other$nameOfGoodsServices)) return false;
        final Object this$classificationOfGoodsServices = this.getClassificationOfGoodsServices();
        final Object other$classificationOfGoodsServices = other.getClassificationOfGoodsServices();
        if (this$classificationOfGoodsServices == null ? other$classificationOfGoodsServices != null : !this$classificationOfGoodsServices.equals(other$classificationOfGoodsServices)) return false;
        final Object this$specialAdministrationOfVat = this.getSpecialAdministrationOfVat();
        final Object other$specialAdministrationOfVat = other.getSpecialAdministrationOfVat();
        // This is the last of the 40 field comparisons. A new field must be added here and in
        // hashCode together, or objects that are equal could hash differently.
        if (this$specialAdministrationOfVat == null ? other$specialAdministrationOfVat != null : !this$specialAdministrationOfVat.equals(other$specialAdministrationOfVat)) return false;
        // This is reached only when every declared field matched, by value or by both being null.
        return true;
    }

    /**
     * Here canEqual accepts any PurchaseContractDTO, including subclasses that do not override it.
     * equals calls it on the other object, which lets a subclass narrow equality without breaking
     * symmetry.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseContractDTO;
    }

    /**
     * Combines the hashes of the same 40 properties that equals compares, in the same order.
     * Objects that are equal therefore always get the same hash code.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 spreads each field's contribution before the next one is added.
        // Changing it changes every hash, but equality is unaffected.
        final int PRIME = 59;
        // The result starts at 1 rather than 0, so leading null fields still change the value.
        int result = 1;
        final Object $busAccount = this.getBusAccount();
        // A null field adds the constant 43 instead of calling hashCode. With busAccount null the
        // first step gives 1*59+43 = 102, and with contractNumber also null the second gives
        // 102*59+43 = 6061. The int arithmetic wraps silently on overflow, which is harmless for
        // hashing.
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $contractNumber = this.getContractNumber();
        result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $contractVersion = this.getContractVersion();
        result = result * PRIME + ($contractVersion == null ? 43 : $contractVersion.hashCode());
        final Object $contractSignAddress = this.getContractSignAddress();
        result = result * PRIME + ($contractSignAddress == null ? 43 : $contractSignAddress.hashCode());
        final Object $contractSignDate = this.getContractSignDate();
        // A Date's hash comes from its millisecond value. Mutating a stored Date after the DTO is
        // placed in a hash-based collection makes the DTO hard to find there.
        result = result * PRIME + ($contractSignDate == null ? 43 : $contractSignDate.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $contractStatus = this.getContractStatus();
        result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
        final Object $masterContractNumber = this.getMasterContractNumber();
        result = result * PRIME + ($masterContractNumber == null ? 43 : $masterContractNumber.hashCode());
        final Object $masterContractName = this.getMasterContractName();
        result = result * PRIME + ($masterContractName == null ? 43 : $masterContractName.hashCode());
        final Object $priceUnit = this.getPriceUnit();
        result = result * PRIME + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $totalTaxAmount = this.getTotalTaxAmount();
        // The BigDecimal hash includes scale, which matches the scale-sensitive equals above: 10.0
        // and 10.00 give different contributions.
        result = result * PRIME + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
        final Object $totalNetAmount = this.getTotalNetAmount();
        result = result * PRIME + ($totalNetAmount == null ? 43 : $totalNetAmount.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $itemNumber = this.getItemNumber();
        // itemNumber and contractNumber each contribute separately here. This hash is unrelated to
        // the uniqueKey_one string, so equal keys do not imply equal hash codes.
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $materialBrand = this.getMaterialBrand();
        result = result * PRIME + ($materialBrand == null ? 43 : $materialBrand.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $netPrice = this.getNetPrice();
        result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $brandId = this.getBrandId();
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * PRIME + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $brandName = this.getBrandName();
        result = result * PRIME + ($brandName == null ? 43 : $brandName.hashCode());
        final Object $taxClassificationCode = this.getTaxClassificationCode();
        result = result * PRIME + ($taxClassificationCode == null ? 43 : $taxClassificationCode.hashCode());
        final Object $outputTaxCode = this.getOutputTaxCode();
        result = result * PRIME + ($outputTaxCode == null ? 43 : $outputTaxCode.hashCode());
        final Object $outputTaxRate = this.getOutputTaxRate();
        result = result * PRIME + ($outputTaxRate == null ? 43 : $outputTaxRate.hashCode());
        final Object $nameOfGoodsServices = this.getNameOfGoodsServices();
        result = result * PRIME + ($nameOfGoodsServices == null ? 43 : $nameOfGoodsServices.hashCode());
        final Object $classificationOfGoodsServices = this.getClassificationOfGoodsServices();
        result = result * PRIME + ($classificationOfGoodsServices == null ? 43 : $classificationOfGoodsServices.hashCode());
        final Object $specialAdministrationOfVat = this.getSpecialAdministrationOfVat();
        // This is the last field folded in. Together with the 39 before it, it decides the final
        // value.
        result = result * PRIME + ($specialAdministrationOfVat == null ? 43 : $specialAdministrationOfVat.hashCode());
        // With all 40 fields null, the result is the fixed value obtained by applying result*59+43
        // forty times, starting from 1, with int wraparound.
        return result;
    }
}
