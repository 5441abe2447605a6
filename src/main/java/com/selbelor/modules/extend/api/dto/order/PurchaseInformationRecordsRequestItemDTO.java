/*
 * Holds one line item of a purchase information record as a mutable bean: supplier, material,
 * organisation, pricing, validity dates, tolerances and free-form extension strings, plus a
 * separate set of request-prefixed fields that sit beside their unprefixed counterparts. Every
 * field starts null and is filled through chained setters that assign the value and return the
 * same instance, so a caller can write new
 * PurchaseInformationRecordsRequestItemDTO().setChannel(c).setPrice(p) in one expression. Nothing
 * here converts, validates or derives values; prices, dates and codes are stored exactly as given
 * and read back unchanged. Lombok adds equals, hashCode and toString over the fields declared in
 * this class.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper set to false, the generated equals and hashCode compare only the fields declared
 * in this class and ignore everything inherited from BaseDTO, so two items that differ only in
 * inherited state count as equal and hash alike.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@ToString
public class PurchaseInformationRecordsRequestItemDTO extends BaseDTO {
    /**
     * Fixes the version number that Java serialization checks when reading an instance back;
     * changing it makes streams written with the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    private String relationId;
    /**
     * goodsId对应id值
     */
    private Integer goodsId;
    /**
     * 渠道
     */
    private String channel;
    /**
     * 自增序号
     */
    private String itemNumber;
    /**
     * 头表ID 取值对方系统对应头表ID
     */
    private String headId;
    /**
     * 操作类型
     */
    private String requestOptType;
    /**
     * 信息记录编号
     */
    private String requestInfoRecordNumber;
    /**
     * 采购组织
     */
    private String requestPurchaseOrg;
    /**
     * 工厂  允许多个工厂，以逗号分隔
     */
    private String requestPurchaseFactory;
    /**
     * 有效期起始
     */
    private Date requestEffectiveDate;
    /**
     * 截止日期
     */
    private Date requestExpiryDate;
    /**
     * 价格
     */
    private BigDecimal requestPrice;
    /**
     * 净价
     */
    private BigDecimal requestNetPrice;
    /**
     * 阶梯价格json
     */
    private String requestLadderPriceJson;
    /**
     * 信息记录内码
     */
    private String infoRecordId;
    /**
     * 信息记录编号
     */
    private String infoRecordNumber;
    /**
     * 信息记录类型
     */
    private String recordType;
    /**
     * 供应商账号
     */
    private String toElsAccount;
    /**
     * 供货方(供应商)代码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 公司代码
     */
    private String company;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 工厂  允许多个工厂，以逗号分隔
     */
    private String factory;
    /**
     * 物料组
     */
    private String materialGroup;
    /**
     * 物料编码
     */
    private String materialNumber;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 成本中心
     */
    private String cateCode;
    /**
     * 成本中心名称
     */
    private String cateName;
    /**
     * 价格
     */
    private BigDecimal price;
    /**
     * 净价
     */
    private BigDecimal netPrice;
    /**
     * 价格单位
     */
    private String priceUnit;
    /**
     * 价格类型
     */
    private String priceType;
    /**
     * 货币码
     */
    private String currencyCode;
    /**
     * 增值税代码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 订单价格单位
     */
    private String orderPriceUnit;
    /**
     * 有效期起始
     */
    private Date effectiveDate;
    /**
     * 截止日期
     */
    private Date expiryDate;
    /**
     * 计量单位
     */
    private String purchaseUnit;
    /**
     * 最小批量
     */
    private BigDecimal minQuantity;
    /**
     * 订货批量
     */
    private BigDecimal minPackQuantity;
    /**
     * 资源组
     */
    private String resourceGroup;
    /**
     * 制造商代码
     */
    private String manufacturersCode;
    /**
     * 制造商零件名
     */
    private String manufacturersParts;
    /**
     * 制造商名称
     */
    private String manufacturersName;
    /**
     * 供应商物料代码
     */
    private String supplierMaterialCode;
    /**
     * 销售商物料编码
     */
    private String saleMaterialNumber;
    /**
     * 现金折扣1
     */
    private String tradeCondition;
    /**
     * 现金折扣2 就是返点
     */
    private String tradeCondition2;
    /**
     * 地址
     */
    private String address;
    /**
     * 付款条件代码
     */
    private String payTermsCode;
    /**
     * 品牌信息
     */
    private String supplierSubScope;
    /**
     * 超交货物允许限额信息
     */
    private String overDeliveryTolerance;
    /**
     * 欠交货物允许限额信息
     */
    private String underDeliveryTolerance;
    /**
     * 运费
     */
    private BigDecimal freight;
    /**
     * 折扣金额或者比例
     */
    private BigDecimal discount;
    /**
     * 成交净价
     */
    private BigDecimal theNetPrice;
    /**
     * 备注
     */
    private String remark;
    /**
     * 阶梯价格json
     */
    private String ladderPriceJson;
    /**
     * Stored as plain text with no conversion, and not tied by any code here to price, netPrice or
     * theNetPrice.
     */
    private String changeToPrice;
    /**
     * 异常说明原因
     */
    private String priceCreateErrorMsg;
    /**
     * 扩展字段
     */
    private String fbk1;
    /**
     * fbk2 through fbk20 are plain strings with no conversion; their setters further down override
     * methods declared in a supertype, so a write through a supertype reference still lands in
     * these fields.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /**
     * 物料id
     */
    private String materialId;
    /**
     * 公司id
     */
    private String toCompany;


    /**
     * The getters are written out by hand, so Lombok does not generate its own; by default
     * Lombok's equals, hashCode and toString read fields through these getters, so making any
     * getter transform its value would also change equality, hashing and the printed form.
     */
    public String getRelationId() {
        return relationId;
    }

    /**
     * Returns a boxed Integer that is null until set; assigning it to an int unboxes it and throws
     * NullPointerException when unset.
     */
    public Integer getGoodsId() {
        return goodsId;
    }

    public String getChannel() {
        return channel;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getHeadId() {
        return headId;
    }

    /**
     * The operation type is held as free text; no allowed values are checked in this class, so any
     * string, or null, passes through.
     */
    public String getRequestOptType() {
        return requestOptType;
    }

    public String getRequestInfoRecordNumber() {
        return requestInfoRecordNumber;
    }

    public String getRequestPurchaseOrg() {
        return requestPurchaseOrg;
    }

    /**
     * Returns the factory string exactly as stored, for example "A,B" comes back whole; splitting
     * it on commas is left to the caller.
     */
    public String getRequestPurchaseFactory() {
        return requestPurchaseFactory;
    }

    /**
     * Returns the same Date object that was stored, not a copy, so a caller that mutates the
     * result also changes this item, including its equals and hashCode results.
     */
    public Date getRequestEffectiveDate() {
        return requestEffectiveDate;
    }

    public Date getRequestExpiryDate() {
        return requestExpiryDate;
    }

    /**
     * The request price and the unprefixed price are independent fields; no code in this class
     * copies one into the other or keeps them in step.
     */
    public BigDecimal getRequestPrice() {
        return requestPrice;
    }

    public BigDecimal getRequestNetPrice() {
        return requestNetPrice;
    }

    /**
     * Returns the ladder price JSON as a raw string; it is neither parsed nor checked for valid
     * JSON here.
     */
    public String getRequestLadderPriceJson() {
        return requestLadderPriceJson;
    }

    public String getInfoRecordId() {
        return infoRecordId;
    }

    /**
     * Independent of requestInfoRecordNumber; setting one leaves the other untouched.
     */
    public String getInfoRecordNumber() {
        return infoRecordNumber;
    }

    public String getRecordType() {
        return recordType;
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

    public String getCompany() {
        return company;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    /**
     * Holds the same kind of comma-joined string as requestPurchaseFactory, but the two fields are
     * kept separately.
     */
    public String getFactory() {
        return factory;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    /**
     * BigDecimal equality includes scale, so in the generated equals a price of 1.0 differs from
     * 1.00 even though the amounts are numerically equal.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * The tax rate is text, not a number, so equals compares characters: "13" and "13.0" make two
     * otherwise identical items unequal.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public String getOrderPriceUnit() {
        return orderPriceUnit;
    }

    /**
     * Nothing here enforces that effectiveDate comes before expiryDate; either may be null or out
     * of order.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    /**
     * No range check is applied; zero, negative or null quantities are stored as given.
     */
    public BigDecimal getMinQuantity() {
        return minQuantity;
    }

    public BigDecimal getMinPackQuantity() {
        return minPackQuantity;
    }

    public String getResourceGroup() {
        return resourceGroup;
    }

    public String getManufacturersCode() {
        return manufacturersCode;
    }

    public String getManufacturersParts() {
        return manufacturersParts;
    }

    public String getManufacturersName() {
        return manufacturersName;
    }

    public String getSupplierMaterialCode() {
        return supplierMaterialCode;
    }

    public String getSaleMaterialNumber() {
        return saleMaterialNumber;
    }

    public String getTradeCondition() {
        return tradeCondition;
    }

    public String getTradeCondition2() {
        return tradeCondition2;
    }

    public String getAddress() {
        return address;
    }

    public String getPayTermsCode() {
        return payTermsCode;
    }

    public String getSupplierSubScope() {
        return supplierSubScope;
    }

    public String getOverDeliveryTolerance() {
        return overDeliveryTolerance;
    }

    public String getUnderDeliveryTolerance() {
        return underDeliveryTolerance;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    /**
     * Nothing in this class records whether the stored value is an amount or a ratio, so readers
     * must learn that from the other fields or from the caller.
     */
    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * Not computed from price, freight or discount here; whatever value the caller set is
     * returned.
     */
    public BigDecimal getTheNetPrice() {
        return theNetPrice;
    }

    public String getRemark() {
        return remark;
    }

    public String getLadderPriceJson() {
        return ladderPriceJson;
    }

    /**
     * Returns the stored text with no conversion to a numeric type.
     */
    public String getChangeToPrice() {
        return changeToPrice;
    }

    public String getPriceCreateErrorMsg() {
        return priceCreateErrorMsg;
    }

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

    public String getFbk20() {
        return fbk20;
    }

    /**
     * The material id is a String, while goodsId is an Integer; the two are unrelated in this
     * class.
     */
    public String getMaterialId() {
        return materialId;
    }

    public String getToCompany() {
        return toCompany;
    }

    /**
     * 关联id
     */
    public PurchaseInformationRecordsRequestItemDTO setRelationId(String relationId) {
        // Each setter follows this pattern: assign the argument unchanged, null included, then
        // return this, so calls can be chained and the last call in a chain wins for a repeated
        // field.
        this.relationId = relationId;
        return this;
    }

    /**
     * goodsId对应id值
     */
    public PurchaseInformationRecordsRequestItemDTO setGoodsId(Integer goodsId) {
        // Accepts null, which clears goodsId back to its initial state.
        this.goodsId = goodsId;
        return this;
    }

    /**
     * 渠道
     */
    public PurchaseInformationRecordsRequestItemDTO setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 自增序号
     */
    public PurchaseInformationRecordsRequestItemDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * 头表ID 取值对方系统对应头表ID
     */
    public PurchaseInformationRecordsRequestItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * 操作类型
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestOptType(String requestOptType) {
        this.requestOptType = requestOptType;
        return this;
    }

    /**
     * 信息记录编号
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestInfoRecordNumber(String requestInfoRecordNumber) {
        this.requestInfoRecordNumber = requestInfoRecordNumber;
        return this;
    }

    /**
     * 采购组织
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestPurchaseOrg(String requestPurchaseOrg) {
        this.requestPurchaseOrg = requestPurchaseOrg;
        return this;
    }

    /**
     * 工厂  允许多个工厂，以逗号分隔
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestPurchaseFactory(String requestPurchaseFactory) {
        this.requestPurchaseFactory = requestPurchaseFactory;
        return this;
    }

    /**
     * 有效期起始
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestEffectiveDate(Date requestEffectiveDate) {
        // Stores the caller's Date reference itself; if the caller later mutates that Date, this
        // item's requestEffectiveDate changes as well.
        this.requestEffectiveDate = requestEffectiveDate;
        return this;
    }

    /**
     * 截止日期
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestExpiryDate(Date requestExpiryDate) {
        this.requestExpiryDate = requestExpiryDate;
        return this;
    }

    /**
     * 价格
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestPrice(BigDecimal requestPrice) {
        // No scale or rounding is applied, so 5 and 5.00 are stored as different values and later
        // compare unequal in the generated equals.
        this.requestPrice = requestPrice;
        return this;
    }

    /**
     * 净价
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestNetPrice(BigDecimal requestNetPrice) {
        this.requestNetPrice = requestNetPrice;
        return this;
    }

    /**
     * 阶梯价格json
     */
    public PurchaseInformationRecordsRequestItemDTO setRequestLadderPriceJson(String requestLadderPriceJson) {
        this.requestLadderPriceJson = requestLadderPriceJson;
        return this;
    }

    /**
     * 信息记录内码
     */
    public PurchaseInformationRecordsRequestItemDTO setInfoRecordId(String infoRecordId) {
        this.infoRecordId = infoRecordId;
        return this;
    }

    /**
     * 信息记录编号
     */
    public PurchaseInformationRecordsRequestItemDTO setInfoRecordNumber(String infoRecordNumber) {
        this.infoRecordNumber = infoRecordNumber;
        return this;
    }

    /**
     * 信息记录类型
     */
    public PurchaseInformationRecordsRequestItemDTO setRecordType(String recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * 供应商账号
     */
    public PurchaseInformationRecordsRequestItemDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * 供货方(供应商)代码
     */
    public PurchaseInformationRecordsRequestItemDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    /**
     * 供应商名称
     */
    public PurchaseInformationRecordsRequestItemDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * 公司代码
     */
    public PurchaseInformationRecordsRequestItemDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    /**
     * 采购组织
     */
    public PurchaseInformationRecordsRequestItemDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    /**
     * 采购组
     */
    public PurchaseInformationRecordsRequestItemDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    /**
     * 工厂  允许多个工厂，以逗号分隔
     */
    public PurchaseInformationRecordsRequestItemDTO setFactory(String factory) {
        // The factory list is not trimmed or split; "A, B" and "A,B" are kept as two different
        // strings.
        this.factory = factory;
        return this;
    }

    /**
     * 物料组
     */
    public PurchaseInformationRecordsRequestItemDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    /**
     * 物料编码
     */
    public PurchaseInformationRecordsRequestItemDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    /**
     * 物料描述
     */
    public PurchaseInformationRecordsRequestItemDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    /**
     * 物料名称
     */
    public PurchaseInformationRecordsRequestItemDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    /**
     * 成本中心
     */
    public PurchaseInformationRecordsRequestItemDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    /**
     * 成本中心名称
     */
    public PurchaseInformationRecordsRequestItemDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    /**
     * 价格
     */
    public PurchaseInformationRecordsRequestItemDTO setPrice(BigDecimal price) {
        // Price is one of the fields that feeds the generated hashCode, so changing it after the
        // item has been put into a HashSet or used as a HashMap key leaves the item filed under
        // its old hash.
        this.price = price;
        return this;
    }

    /**
     * 净价
     */
    public PurchaseInformationRecordsRequestItemDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    /**
     * 价格单位
     */
    public PurchaseInformationRecordsRequestItemDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    /**
     * 价格类型
     */
    public PurchaseInformationRecordsRequestItemDTO setPriceType(String priceType) {
        this.priceType = priceType;
        return this;
    }

    /**
     * 货币码
     */
    public PurchaseInformationRecordsRequestItemDTO setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    /**
     * 增值税代码
     */
    public PurchaseInformationRecordsRequestItemDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * 税率
     */
    public PurchaseInformationRecordsRequestItemDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    /**
     * 订单价格单位
     */
    public PurchaseInformationRecordsRequestItemDTO setOrderPriceUnit(String orderPriceUnit) {
        this.orderPriceUnit = orderPriceUnit;
        return this;
    }

    /**
     * 有效期起始
     */
    public PurchaseInformationRecordsRequestItemDTO setEffectiveDate(Date effectiveDate) {
        // Like the other Date setters, this keeps the caller's object rather than a copy.
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * 截止日期
     */
    public PurchaseInformationRecordsRequestItemDTO setExpiryDate(Date expiryDate) {
        // No check against effectiveDate is made; a value earlier than the start date is accepted.
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * 计量单位
     */
    public PurchaseInformationRecordsRequestItemDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    /**
     * 最小批量
     */
    public PurchaseInformationRecordsRequestItemDTO setMinQuantity(BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
        return this;
    }

    /**
     * 订货批量
     */
    public PurchaseInformationRecordsRequestItemDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    /**
     * 资源组
     */
    public PurchaseInformationRecordsRequestItemDTO setResourceGroup(String resourceGroup) {
        this.resourceGroup = resourceGroup;
        return this;
    }

    /**
     * 制造商代码
     */
    public PurchaseInformationRecordsRequestItemDTO setManufacturersCode(String manufacturersCode) {
        this.manufacturersCode = manufacturersCode;
        return this;
    }

    /**
     * 制造商零件名
     */
    public PurchaseInformationRecordsRequestItemDTO setManufacturersParts(String manufacturersParts) {
        this.manufacturersParts = manufacturersParts;
        return this;
    }

    /**
     * 制造商名称
     */
    public PurchaseInformationRecordsRequestItemDTO setManufacturersName(String manufacturersName) {
        this.manufacturersName = manufacturersName;
        return this;
    }

    /**
     * 供应商物料代码
     */
    public PurchaseInformationRecordsRequestItemDTO setSupplierMaterialCode(String supplierMaterialCode) {
        this.supplierMaterialCode = supplierMaterialCode;
        return this;
    }

    /**
     * 销售商物料编码
     */
    public PurchaseInformationRecordsRequestItemDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    /**
     * 现金折扣1
     */
    public PurchaseInformationRecordsRequestItemDTO setTradeCondition(String tradeCondition) {
        this.tradeCondition = tradeCondition;
        return this;
    }

    /**
     * 现金折扣2 就是返点
     */
    public PurchaseInformationRecordsRequestItemDTO setTradeCondition2(String tradeCondition2) {
        this.tradeCondition2 = tradeCondition2;
        return this;
    }

    /**
     * 地址
     */
    public PurchaseInformationRecordsRequestItemDTO setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * 付款条件代码
     */
    public PurchaseInformationRecordsRequestItemDTO setPayTermsCode(String payTermsCode) {
        this.payTermsCode = payTermsCode;
        return this;
    }

    /**
     * 品牌信息
     */
    public PurchaseInformationRecordsRequestItemDTO setSupplierSubScope(String supplierSubScope) {
        this.supplierSubScope = supplierSubScope;
        return this;
    }

    /**
     * 超交货物允许限额信息
     */
    public PurchaseInformationRecordsRequestItemDTO setOverDeliveryTolerance(String overDeliveryTolerance) {
        this.overDeliveryTolerance = overDeliveryTolerance;
        return this;
    }

    /**
     * 欠交货物允许限额信息
     */
    public PurchaseInformationRecordsRequestItemDTO setUnderDeliveryTolerance(String underDeliveryTolerance) {
        this.underDeliveryTolerance = underDeliveryTolerance;
        return this;
    }

    /**
     * 运费
     */
    public PurchaseInformationRecordsRequestItemDTO setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    /**
     * 折扣金额或者比例
     */
    public PurchaseInformationRecordsRequestItemDTO setDiscount(BigDecimal discount) {
        // The discount is stored without being applied to any price in this class.
        this.discount = discount;
        return this;
    }

    /**
     * 成交净价
     */
    public PurchaseInformationRecordsRequestItemDTO setTheNetPrice(BigDecimal theNetPrice) {
        this.theNetPrice = theNetPrice;
        return this;
    }

    /**
     * 备注
     */
    public PurchaseInformationRecordsRequestItemDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * 阶梯价格json
     */
    public PurchaseInformationRecordsRequestItemDTO setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public PurchaseInformationRecordsRequestItemDTO setChangeToPrice(String changeToPrice) {
        // This field has no Javadoc description; the setter stores the text as given and returns
        // this for chaining.
        this.changeToPrice = changeToPrice;
        return this;
    }

    /**
     * 异常说明原因
     */
    public PurchaseInformationRecordsRequestItemDTO setPriceCreateErrorMsg(String priceCreateErrorMsg) {
        this.priceCreateErrorMsg = priceCreateErrorMsg;
        return this;
    }

    /**
     * 扩展字段
     */
    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk1(String fbk1) {
        // The @Override means a supertype declares setFbk1(String); the return type is narrowed to
        // this class so chained calls keep the subtype, and a call through a supertype reference
        // still writes this class's fbk1.
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Same override pattern as setFbk1: assign the field, return this with the subtype.
     */
    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseInformationRecordsRequestItemDTO setFbk20(String fbk20) {
        // Last of the twenty extension setters; removing it or changing its parameter type would
        // break the @Override check against the supertype.
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * 物料id
     */
    public PurchaseInformationRecordsRequestItemDTO setMaterialId(String materialId) {
        // Accepts any string, including null, with no lookup against materialNumber.
        this.materialId = materialId;
        return this;
    }

    /**
     * 公司id
     */
    public PurchaseInformationRecordsRequestItemDTO setToCompany(String toCompany) {
        // The last setter; toCompany is kept apart from the company field, and no code here links
        // or syncs the two.
        this.toCompany = toCompany;
        return this;
    }
}
