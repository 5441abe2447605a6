/*
 * Holds one line of a sales-side bidding record as a flat, mutable bean that MyBatis-Plus maps
 * onto the sale_bidding_item table, one column per field as named in each @TableField. Getters
 * hand back the stored references unchanged. Setters store the argument and return the same
 * object, so several assignments can be chained in one expression. Swagger reads the
 * @ApiModelProperty texts, and Jackson, fastjson and Spring read the date format annotations when
 * the bean is turned into or built from JSON or request parameters. toString, equals and hashCode
 * all read the same getters, so each of them sees any value a setter has stored.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("sale_bidding_item")
@ApiModel(value = "sale_bidding_item对象", description = "销售投标行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleBiddingItem extends BaseHeadEntity {

    public String getRelationId() {
        return this.relationId;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentItemId() {
        return this.documentItemId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    /**
     * headId is a plain String stored in head_id. Nothing in this class rejects a null or empty
     * headId, so any rule that every line must belong to a head record has to be kept by the
     * callers that build and save these items.
     */
    public String getHeadId() {
        return this.headId;
    }

    /**
     * biddingNumber and itemNumber are Strings limited to 100 characters, so line numbers compare
     * as text. equals treats "10" and "010" as different values, and sorting items by
     * getItemNumber as Strings puts "10" before "9". Convert to a number first when numeric order
     * is needed.
     */
    public String getBiddingNumber() {
        return this.biddingNumber;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    /**
     * toElsAccount (to_els_account, limit 50), supplierCode and supplierName (limit 100 each) are
     * independent Strings. No setter keeps them consistent with one another, so code that switches
     * an item to another supplier has to set all three itself.
     */
    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    /**
     * The four status getters return String codes, not enums or numbers. Compare them with
     * String.equals, for example "1".equals(getSendStatus()), which also gives false on null
     * without throwing. The == operator compares references and can be false for equal text.
     */
    public String getItemStatus() {
        return this.itemStatus;
    }

    public String getReplyStatus() {
        return this.replyStatus;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getSendStatus() {
        return this.sendStatus;
    }

    /**
     * flowId maps to flow_id with a limit of 50. Like every String field here it takes part in
     * equals, so an item that has just been given a flowId no longer equals a copy taken before
     * that assignment.
     */
    public String getFlowId() {
        return this.flowId;
    }

    /**
     * factory and factoryName, and storageLocation and storageLocationName, are stored as separate
     * code and name pairs. No method derives a name from its code, so each pair stays consistent
     * only as long as the callers that set it keep it so.
     */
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

    public String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    /**
     * saleMaterialNumber is kept apart from materialNumber, in columns sale_material_number and
     * material_number. Both count in equals, so two items with the same materialNumber but
     * different saleMaterialNumber values are unequal.
     */
    public String getSaleMaterialNumber() {
        return this.saleMaterialNumber;
    }

    public String getMaterialDesc() {
        return this.materialDesc;
    }

    public String getMaterialModel() {
        return this.materialModel;
    }

    public String getMaterialSpec() {
        return this.materialSpec;
    }

    /**
     * The five numbered material property getters follow one pattern: String type, column
     * material_propertyN, limit 100. The class gives them no fixed meaning and stores whatever
     * text callers put in.
     */
    public String getMaterialProperty1() {
        return this.materialProperty1;
    }

    public String getMaterialProperty2() {
        return this.materialProperty2;
    }

    public String getMaterialProperty3() {
        return this.materialProperty3;
    }

    public String getMaterialProperty4() {
        return this.materialProperty4;
    }

    public String getMaterialProperty5() {
        return this.materialProperty5;
    }

    /**
     * materialGroup with materialGroupName, and cateCode with cateName, are two separate
     * code-and-name classifications, each in its own columns. Setting one pair does not touch the
     * other, and neither pair is checked against the material fields.
     */
    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    public String getCateCode() {
        return this.cateCode;
    }

    public String getCateName() {
        return this.cateName;
    }

    /**
     * purchaseCycle is a String, so any arithmetic on it needs an explicit parse. Integer.parseInt
     * throws NumberFormatException on null or non-numeric text, so check the value before
     * converting it.
     */
    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    /**
     * Returns the stored Date object itself, not a copy. Date is mutable, so calling setTime on
     * the result changes this item, together with its equals result and hashCode. Use new
     * Date(getRequireDate().getTime()) after a null check when an independent value is needed.
     */
    public Date getRequireDate() {
        return this.requireDate;
    }

    /**
     * deliveryDate is independent of requireDate, and nothing here checks that one falls before
     * the other. Date.equals compares exact milliseconds, so two delivery dates on the same day
     * but at different times make the items unequal.
     */
    public Date getDeliveryDate() {
        return this.deliveryDate;
    }

    /**
     * Quantities and prices are BigDecimal, whose equals counts scale as well as value. 5 and 5.00
     * are unequal, so two items whose requireQuantity differs only in scale fail equals. When only
     * the number matters use compareTo: new BigDecimal("5").compareTo(new BigDecimal("5.00"))
     * returns 0.
     */
    public BigDecimal getRequireQuantity() {
        return this.requireQuantity;
    }

    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }

    /**
     * minPackQuantity and minOrderQuantity are stored next to requireQuantity, but this class
     * never compares them. A requireQuantity below minOrderQuantity, or one that is not a multiple
     * of minPackQuantity, is kept exactly as set.
     */
    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    /**
     * price, netPrice, taxAmount and netAmount are four independent BigDecimals. No method here
     * derives one from another, so after changing price a caller must update the others as well,
     * or the stored values disagree.
     */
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
     * taxRate is a String while the tax and net amounts are BigDecimal, so a calculation must
     * convert it first, for example new BigDecimal(getTaxRate()). That constructor throws
     * NumberFormatException for non-numeric text and NullPointerException for null.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    /**
     * targetPrice and refPrice follow the same rules as price: null until set, no link to any
     * other price field, and scale-sensitive in equals.
     */
    public BigDecimal getTargetPrice() {
        return this.targetPrice;
    }

    public BigDecimal getRefPrice() {
        return this.refPrice;
    }

    /**
     * priceUnit and currency are free Strings of up to 100 characters. This class does not relate
     * priceUnit to purchaseUnit and does no currency conversion, so two items in different
     * currencies are compared only as raw numbers and codes.
     */
    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getQuotePrice() {
        return this.quotePrice;
    }

    /**
     * effectiveDate and expiryDate share the date-only JSON and request-parameter formats. Nothing
     * here requires expiryDate to fall after effectiveDate, and either may be null while the other
     * is set.
     */
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public Date getQuoteTime() {
        return this.quoteTime;
    }

    /**
     * quoteCount, quoteRank, currentRound and talkPriceStage are boxed Integers that start as
     * null. Assigning getQuoteCount() to an int, or evaluating getQuoteCount() + 1, throws
     * NullPointerException until a value is set. After setQuoteCount(0), the same expression gives
     * 1.
     */
    public Integer getQuoteCount() {
        return this.quoteCount;
    }

    public Integer getQuoteRank() {
        return this.quoteRank;
    }

    public Integer getCurrentRound() {
        return this.currentRound;
    }

    /**
     * quota is a BigDecimal, unlike the Integer counters around it, so a fractional value such as
     * 0.5 is kept exactly. It takes part in equals under the same scale rule as the prices, so 0.5
     * and 0.50 make items unequal.
     */
    public BigDecimal getQuota() {
        return this.quota;
    }

    /**
     * quoteIp is a plain String of up to 100 characters. The class does not validate its form, so
     * any text a caller passes is stored and compared as is.
     */
    public String getQuoteIp() {
        return this.quoteIp;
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

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceItemId() {
        return this.sourceItemId;
    }

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    /**
     * fbk1 through fbk20 form one uniform block. Each is a String in a column of the same name
     * with a limit of 100, and each is included in equals, hashCode and toString. The class gives
     * them no fixed meaning.
     */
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

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    public String getExtendField() {
        return this.extendField;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public String getTalkPrice() {
        return this.talkPrice;
    }

    /**
     * talkPriceStage is the fourth boxed Integer. equals and hashCode handle the four Integers
     * before every other field, so this value is hashed early even though it is declared near the
     * end of the class.
     */
    public Integer getTalkPriceStage() {
        return this.talkPriceStage;
    }

    /**
     * finalPrice, like quotePrice and talkPrice, is a String flag. The class does not tie it to
     * talkPriceStage or currentRound, so a final-price flag and a round number are updated
     * separately by whoever sets them.
     */
    public String getFinalPrice() {
        return this.finalPrice;
    }

    public SaleBiddingItem setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * Passing null clears the field. Setting an id to the value it already holds leaves equals and
     * hashCode unchanged, while any other value changes both.
     */
    public SaleBiddingItem setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SaleBiddingItem setDocumentItemId(final String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public SaleBiddingItem setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public SaleBiddingItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public SaleBiddingItem setBiddingNumber(final String biddingNumber) {
        this.biddingNumber = biddingNumber;
        return this;
    }

    /**
     * itemNumber is stored as the exact String passed in, so "1" and "01" stay distinct values in
     * the column and in equals.
     */
    public SaleBiddingItem setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    /**
     * Only toElsAccount changes; supplierCode and supplierName keep their previous values until
     * set separately.
     */
    public SaleBiddingItem setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleBiddingItem setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public SaleBiddingItem setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * Changing a status after the item has been put into a HashSet or used as a HashMap key
     * changes its hashCode, and the collection can no longer find it. Remove the item first, set
     * the value, then add it back.
     */
    public SaleBiddingItem setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public SaleBiddingItem setReplyStatus(final String replyStatus) {
        this.replyStatus = replyStatus;
        return this;
    }

    public SaleBiddingItem setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleBiddingItem setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public SaleBiddingItem setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Only the factory code changes; factoryName keeps its old text until setFactoryName is
     * called.
     */
    public SaleBiddingItem setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public SaleBiddingItem setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public SaleBiddingItem setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public SaleBiddingItem setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public SaleBiddingItem setDeliveryAddress(final String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public SaleBiddingItem setBrand(final String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * The name is stored without trimming or case folding, so "Bolt" and "bolt " count as
     * different values in equals.
     */
    public SaleBiddingItem setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public SaleBiddingItem setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public SaleBiddingItem setSaleMaterialNumber(final String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public SaleBiddingItem setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public SaleBiddingItem setMaterialModel(final String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public SaleBiddingItem setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    /**
     * The five material property setters each touch only their own field; none of them shifts or
     * clears the others.
     */
    public SaleBiddingItem setMaterialProperty1(final String materialProperty1) {
        this.materialProperty1 = materialProperty1;
        return this;
    }

    public SaleBiddingItem setMaterialProperty2(final String materialProperty2) {
        this.materialProperty2 = materialProperty2;
        return this;
    }

    public SaleBiddingItem setMaterialProperty3(final String materialProperty3) {
        this.materialProperty3 = materialProperty3;
        return this;
    }

    public SaleBiddingItem setMaterialProperty4(final String materialProperty4) {
        this.materialProperty4 = materialProperty4;
        return this;
    }

    public SaleBiddingItem setMaterialProperty5(final String materialProperty5) {
        this.materialProperty5 = materialProperty5;
        return this;
    }

    /**
     * Setting the group code does not update materialGroupName, cateCode or cateName.
     */
    public SaleBiddingItem setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public SaleBiddingItem setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public SaleBiddingItem setCateCode(final String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public SaleBiddingItem setCateName(final String cateName) {
        this.cateName = cateName;
        return this;
    }

    public SaleBiddingItem setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public SaleBiddingItem setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleBiddingItem setRequireDate(final Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }

    /**
     * Uses the same date-only Jackson format as setRequireDate. Any time of day a caller puts into
     * the Date survives in memory and in equals but is dropped when Jackson writes it out, so two
     * items that show the same date in JSON can still be unequal.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleBiddingItem setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    /**
     * Stores the BigDecimal with its scale untouched: a caller passing new BigDecimal("5.00")
     * reads back 5.00, in the getter and in toString, not 5.
     */
    public SaleBiddingItem setRequireQuantity(final BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public SaleBiddingItem setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    /**
     * No rounding is applied, so a fractional pack quantity such as 2.5 is kept exactly as passed.
     */
    public SaleBiddingItem setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public SaleBiddingItem setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Only price changes; netPrice, taxAmount and netAmount keep their previous values until each
     * is set separately.
     */
    public SaleBiddingItem setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public SaleBiddingItem setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public SaleBiddingItem setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Takes the rate as a String, so a numeric rate must be converted before the call, for example
     * with String.valueOf or BigDecimal.toPlainString.
     */
    public SaleBiddingItem setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public SaleBiddingItem setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    /**
     * netAmount is stored as given, with no check against netPrice or any quantity field.
     */
    public SaleBiddingItem setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public SaleBiddingItem setTargetPrice(final BigDecimal targetPrice) {
        this.targetPrice = targetPrice;
        return this;
    }

    public SaleBiddingItem setRefPrice(final BigDecimal refPrice) {
        this.refPrice = refPrice;
        return this;
    }

    /**
     * priceUnit is stored independently of purchaseUnit; setting one never changes the other.
     */
    public SaleBiddingItem setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public SaleBiddingItem setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Takes the flag as a String; a numeric flag needs String.valueOf first. The value is written
     * to column is_quote_price.
     */
    public SaleBiddingItem setQuotePrice(final String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleBiddingItem setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Uses the same format as setEffectiveDate. Nothing ties the two dates together, so an
     * expiryDate earlier than effectiveDate is stored as given.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleBiddingItem setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleBiddingItem setQuoteTime(final Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * Accepts null, which equals and hashCode treat as a distinct value: an item with a null
     * quoteCount is unequal to one whose quoteCount is 0.
     */
    public SaleBiddingItem setQuoteCount(final Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    public SaleBiddingItem setQuoteRank(final Integer quoteRank) {
        this.quoteRank = quoteRank;
        return this;
    }

    /**
     * currentRound is stored as given; nothing here increments it or keeps it in step with
     * quoteCount or talkPriceStage.
     */
    public SaleBiddingItem setCurrentRound(final Integer currentRound) {
        this.currentRound = currentRound;
        return this;
    }

    /**
     * The quota is stored with its scale as passed, so 1 and 1.0 remain distinguishable in equals
     * and hashCode.
     */
    public SaleBiddingItem setQuota(final BigDecimal quota) {
        this.quota = quota;
        return this;
    }

    public SaleBiddingItem setQuoteIp(final String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    /**
     * Only sourceType changes; the four source number and id fields keep their values.
     */
    public SaleBiddingItem setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SaleBiddingItem setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public SaleBiddingItem setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public SaleBiddingItem setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public SaleBiddingItem setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    /**
     * Up to 1000 characters are allowed by the field annotation, but this setter stores longer
     * text unchanged.
     */
    public SaleBiddingItem setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleBiddingItem setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * The twenty fbk setters have no side effects beyond their own field and return this like the
     * rest.
     */
    public SaleBiddingItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SaleBiddingItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleBiddingItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleBiddingItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleBiddingItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleBiddingItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SaleBiddingItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SaleBiddingItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SaleBiddingItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SaleBiddingItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SaleBiddingItem setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SaleBiddingItem setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SaleBiddingItem setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SaleBiddingItem setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SaleBiddingItem setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SaleBiddingItem setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SaleBiddingItem setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SaleBiddingItem setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SaleBiddingItem setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public SaleBiddingItem setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Replaces the whole extendField text; no merging with any previous content happens here.
     */
    public SaleBiddingItem setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * materialId is set apart from materialNumber and materialName, so callers that change the
     * material must set all three.
     */
    public SaleBiddingItem setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    /**
     * Like setQuotePrice, this takes a String flag, written to column is_talk_price.
     */
    public SaleBiddingItem setTalkPrice(final String talkPrice) {
        this.talkPrice = talkPrice;
        return this;
    }

    /**
     * Accepts null. A null talkPriceStage is hashed as 43 rather than 0, so it differs from a
     * stage of 0 in both equals and hashCode.
     */
    public SaleBiddingItem setTalkPriceStage(final Integer talkPriceStage) {
        this.talkPriceStage = talkPriceStage;
        return this;
    }

    /**
     * The flag is written to column is_final_price; setting it does not touch talkPrice or
     * talkPriceStage.
     */
    public SaleBiddingItem setFinalPrice(final String finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    /**
     * Fixed at 1 so Java serialization accepts streams across builds as long as the serialized
     * fields stay compatible. It has an effect only if the class is Serializable through
     * BaseHeadEntity, since this class does not declare that itself.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**联查id*/
    @TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 6)
    private String documentId;

    /**流程行Id*/
    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id",position = 6)
    private String documentItemId;

    /**父节点ID*/
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;

    /**头表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 3)
    @SrmLength(max = 50)
    private String headId;

    /**招标单号*/
    @TableField("bidding_number")
    @ApiModelProperty(value = "招标单号",position = 4)
    @SrmLength(max = 100)
    private String biddingNumber;

    /**行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

    /**供应商账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 6)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 7)
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 8)
    @SrmLength(max = 100)
    private String supplierName;

    /**行状态*/
    @TableField("item_status")
    @ApiModelProperty(value = "行状态",position = 9)
    @SrmLength(max = 100)
    private String itemStatus;

    /**应标状态*/
    @TableField("reply_status")
    @ApiModelProperty(value = "应标状态",position = 9)
    @SrmLength(max = 100)
    private String replyStatus;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 10)
    @SrmLength(max = 100)
    private String auditStatus;

    /**发送状态：0：未发送、1：已发送*/
    @TableField("send_status")
    @ApiModelProperty(value = "发送状态：0：未发送、1：已发送",position = 11)
    @SrmLength(max = 100)
    private String sendStatus;

    /**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 12)
    @SrmLength(max = 50)
    private String flowId;

    /**工厂代码*/
    @TableField("factory")
    @ApiModelProperty(value = "工厂代码",position = 13)
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 14)
    @SrmLength(max = 100)
    private String factoryName;

    /**库存地点代码*/
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点代码",position = 15)
    @SrmLength(max = 100)
    private String storageLocation;

    /**库存地点名称*/
    @TableField("storage_location_name")
    @ApiModelProperty(value = "库存地点名称",position = 16)
    @SrmLength(max = 100)
    private String storageLocationName;

    /**送货地址*/
    @TableField("delivery_address")
    @ApiModelProperty(value = "送货地址",position = 17)
    @SrmLength(max = 100)
    private String deliveryAddress;

    /**品牌*/
    @TableField("brand")
    @ApiModelProperty(value = "品牌",position = 18)
    @SrmLength(max = 100)
    private String brand;

    /**物料名称*/
    @KeyWord
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 19)
    @SrmLength(max = 100)
    private String materialName;

    /**物料编码*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 19)
    @SrmLength(max = 100)
    private String materialNumber;

    /**供应商物料编码*/
    @TableField("sale_material_number")
    @ApiModelProperty(value = "供应商物料编码",position = 19)
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**物料描述*/
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 20)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料型号*/
    @TableField("material_model")
    @ApiModelProperty(value = "物料型号",position = 21)
    @SrmLength(max = 100)
    private String materialModel;

    /**物料规格*/
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 22)
    @SrmLength(max = 1000)
    private String materialSpec;

    /**属性1*/
    @TableField("material_property1")
    @ApiModelProperty(value = "属性1",position = 23)
    @SrmLength(max = 100)
    private String materialProperty1;

    /**属性2*/
    @TableField("material_property2")
    @ApiModelProperty(value = "属性2",position = 24)
    @SrmLength(max = 100)
    private String materialProperty2;

    /**属性3*/
    @TableField("material_property3")
    @ApiModelProperty(value = "属性3",position = 25)
    @SrmLength(max = 100)
    private String materialProperty3;

    /**属性4*/
    @TableField("material_property4")
    @ApiModelProperty(value = "属性4",position = 26)
    @SrmLength(max = 100)
    private String materialProperty4;

    /**属性5*/
    @TableField("material_property5")
    @ApiModelProperty(value = "属性5",position = 27)
    @SrmLength(max = 100)
    private String materialProperty5;

    /**物料组*/
    @TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 28)
    @SrmLength(max = 100)
    private String materialGroup;

    /**物料组名称*/
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 29)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**物料分类编码*/
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 21)
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 21)
    @SrmLength(max = 100)
    private String cateName;

    /**采购周期*/
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期",position = 30)
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**采购类型*/
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型",position = 31)
    @SrmLength(max = 100)
    private String purchaseType;

    /**需求日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期",position = 32)
    private Date requireDate;

    /**承诺交货日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("delivery_date")
    @ApiModelProperty(value = "承诺交货日期",position = 33)
    private Date deliveryDate;

    /**需求数量*/
    @TableField("require_quantity")
    @ApiModelProperty(value = "需求数量",position = 34)
      @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**采购单位*/
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位",position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**最小包装量*/
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量",position = 36)
      @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**最小订单量*/
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量",position = 37)
      @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**含税价*/
    @TableField("price")
    @ApiModelProperty(value = "含税价",position = 38)
      @SrmLength(max = 12)
    private BigDecimal price;

    /**净价*/
    @TableField("net_price")
    @ApiModelProperty(value = "净价",position = 39)
      @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**税码*/
    @TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 40)
    @SrmLength(max = 100)
    private String taxCode;

    /**税率*/
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 41)
    @SrmLength(max = 100)
    private String taxRate;

    /**含税金额*/
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额",position = 42)
      @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**不含税金额*/
    @TableField("net_amount")
    @ApiModelProperty(value = "不含税金额",position = 43)
      @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**目标价*/
    @TableField("target_price")
    @ApiModelProperty(value = "目标价",position = 44)
      @SrmLength(max = 12)
    private BigDecimal targetPrice;

    /**参考价*/
    @TableField("ref_price")
    @ApiModelProperty(value = "参考价",position = 45)
      @SrmLength(max = 12)
    private BigDecimal refPrice;

    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位",position = 46)
    @SrmLength(max = 100)
    private String priceUnit;

    /**币别*/
    @TableField("currency")
    @ApiModelProperty(value = "币别",position = 47)
    @SrmLength(max = 100)
    private String currency;

    /**是否报价：0：否、1：是*/
    @TableField("is_quote_price")
    @ApiModelProperty(value = "是否报价：0：否、1：是",position = 48)
    @SrmLength(max = 100)
    private String quotePrice;

    /**生效日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期",position = 49)
    private Date effectiveDate;

    /**失效日期*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期",position = 50)
    private Date expiryDate;

    /**报价时间*/
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @ApiModelProperty(value = "报价时间",position = 51)
    private Date quoteTime;

    /**报价次数*/
    @TableField("quote_count")
    @ApiModelProperty(value = "报价次数",position = 52)
    private Integer quoteCount;

    /**quoteRank*/
    @TableField("quote_rank")
    @ApiModelProperty(value = "quoteRank",position = 53)
    private Integer quoteRank;

    /**当前轮次*/
    @TableField("current_round")
    @ApiModelProperty(value = "当前轮次",position = 54)
    private Integer currentRound;

    /**配额*/
    @TableField("quota")
    @ApiModelProperty(value = "配额",position = 55)
      @SrmLength(max = 12)
    private BigDecimal quota;

    /**报价ip*/
    @TableField("quote_ip")
    @ApiModelProperty(value = "报价ip",position = 56)
    @SrmLength(max = 100)
    private String quoteIp;

    /**来源类型*/
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型",position = 57)
    @SrmLength(max = 100)
    private String sourceType;

    /**来源单号*/
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号",position = 58)
    private String sourceNumber;

    /**来源单行号*/
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 59)
    private String sourceItemNumber;

    /**来源单id*/
    @TableField("source_id")
    @ApiModelProperty(value = "来源单id",position = 59)
    private String sourceId;

    /**来源单行号id*/
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行号id",position = 59)
    private String sourceItemId;

    /**需方备注*/
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 60)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**供方备注*/
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 61)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 62)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 63)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 64)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 65)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 66)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 67)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 68)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 69)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 70)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 71)
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 72)
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 73)
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 74)
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 75)
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 76)
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 77)
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 78)
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 79)
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 80)
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 81)
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 82)
    @SrmLength(max = 100)
    private String extendField;

	/**物料id*/
	@KeyWord
	@TableField("material_id")
	@ApiModelProperty(value = "物料id",position = 19)
	@SrmLength(max = 50)
	private String materialId;

	/**是否谈判议价 0：否、1：是*/
	@TableField("is_talk_price")
	@ApiModelProperty(value = "是否谈判议价 0：否、1：是",position = 82)
	private String talkPrice;

	/**谈判议价轮次*/
	@TableField("talk_price_stage")
	@ApiModelProperty(value = "谈判议价轮次",position = 82)
	private Integer talkPriceStage;

	/**是否最终报价 0：否、1：是*/
	@TableField("is_final_price")
	@ApiModelProperty(value = "是否最终报价 0：否、1：是",position = 82)
	private String finalPrice;


    /**
     * Builds the text by joining every declared field through its getter in declaration order, so
     * a null field appears as the word null. Dates come out through Date.toString in the JVM
     * default zone, not in the GMT+8 JSON patterns. BigDecimal uses its own toString, which can
     * give exponent form such as 1E+3 for a negative scale. Nothing from BaseHeadEntity is
     * included, and long text fields print in full, so logged items can be large.
     */
    @Override
    public String toString() {
        // A field added to the class appears neither here nor in equals or hashCode until a
        // matching term is added to each of the three methods, and equals and hashCode must always
        // get the same set.
        return "SaleBiddingItem(relationId=" + getRelationId() + ", documentId=" + getDocumentId() + ", documentItemId=" + getDocumentItemId() + ", documentParentId=" + getDocumentParentId() + ", headId=" + getHeadId() + ", biddingNumber=" + getBiddingNumber() + ", itemNumber=" + getItemNumber() + ", toElsAccount=" + getToElsAccount() + ", supplierCode=" + getSupplierCode() + ", supplierName=" + getSupplierName() + ", itemStatus=" + getItemStatus() + ", replyStatus=" + getReplyStatus() + ", auditStatus=" + getAuditStatus() + ", sendStatus=" + getSendStatus() + ", flowId=" + getFlowId() + ", factory=" + getFactory() + ", factoryName=" + getFactoryName() + ", storageLocation=" + getStorageLocation() + ", storageLocationName=" + getStorageLocationName() + ", deliveryAddress=" + getDeliveryAddress() + ", brand=" + getBrand() + ", materialName=" + getMaterialName() + ", materialNumber=" + getMaterialNumber() + ", saleMaterialNumber=" + getSaleMaterialNumber() + ", materialDesc=" + getMaterialDesc() + ", materialModel=" + getMaterialModel() + ", materialSpec=" + getMaterialSpec() + ", materialProperty1=" + getMaterialProperty1() + ", materialProperty2=" + getMaterialProperty2() + ", materialProperty3=" + getMaterialProperty3() + ", materialProperty4=" + getMaterialProperty4() + ", materialProperty5=" + getMaterialProperty5() + ", materialGroup=" + getMaterialGroup() + ", materialGroupName=" + getMaterialGroupName() + ", cateCode=" + getCateCode() + ", cateName=" + getCateName() + ", purchaseCycle=" + getPurchaseCycle() + ", purchaseType=" + getPurchaseType() + ", requireDate=" + getRequireDate() + ", deliveryDate=" + getDeliveryDate() + ", requireQuantity=" + getRequireQuantity() + ", purchaseUnit=" + getPurchaseUnit() + ", minPackQuantity=" + getMinPackQuantity() + ", minOrderQuantity=" + getMinOrderQuantity() + ", price=" + getPrice() + ", netPrice=" + getNetPrice() + ", taxCode=" + getTaxCode() + ", taxRate=" + getTaxRate() + ", taxAmount=" + getTaxAmount() + ", netAmount=" + getNetAmount() + ", targetPrice=" + getTargetPrice() + ", refPrice=" + getRefPrice() + ", priceUnit=" + getPriceUnit() + ", currency=" + getCurrency() + ", quotePrice=" + getQuotePrice() + ", effectiveDate=" + getEffectiveDate() + ", expiryDate=" + getExpiryDate() + ", quoteTime=" + getQuoteTime() + ", quoteCount=" + getQuoteCount() + ", quoteRank=" + getQuoteRank() + ", currentRound=" + getCurrentRound() + ", quota=" + getQuota() + ", quoteIp=" + getQuoteIp() + ", sourceType=" + getSourceType() + ", sourceNumber=" + getSourceNumber() + ", sourceItemNumber=" + getSourceItemNumber() + ", sourceId=" + getSourceId() + ", sourceItemId=" + getSourceItemId() + ", purchaseRemark=" + getPurchaseRemark() + ", supplierRemark=" + getSupplierRemark() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", extendField=" + getExtendField() + ", materialId=" + getMaterialId() + ", talkPrice=" + getTalkPrice() + ", talkPriceStage=" + getTalkPriceStage() + ", finalPrice=" + getFinalPrice() + ")";
    }

    /**
     * Compares two items field by field through the getters and returns false at the first
     * mismatch. Null equals null, while a null on only one side is a mismatch. The four Integer
     * fields are tested first and the rest follow in declaration order; the order affects only
     * speed. super.equals is not consulted, so whatever BaseHeadEntity holds plays no part.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once, before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Subclass instances pass this test and go on to the canEqual check.
        if (!(o instanceof SaleBiddingItem)) return false;
        final SaleBiddingItem other = (SaleBiddingItem) o;
        // canEqual is asked on the other object with this as the argument. If other is a subclass
        // that overrides canEqual to accept only its own type, the answer is false, which keeps
        // a.equals(b) and b.equals(a) in agreement when exactly one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$quoteCount = this.getQuoteCount();
        final Object other$quoteCount = other.getQuoteCount();
        // The null-safe test repeated for every field: it passes when both values are null, and
        // otherwise delegates to the value's equals. For Integer that compares the int value, so
        // two separately boxed 3s match.
        if (this$quoteCount == null ? other$quoteCount != null : !this$quoteCount.equals(other$quoteCount)) return false;
        final Object this$quoteRank = this.getQuoteRank();
        final Object other$quoteRank = other.getQuoteRank();
        if (this$quoteRank == null ? other$quoteRank != null : !this$quoteRank.equals(other$quoteRank)) return false;
        final Object this$currentRound = this.getCurrentRound();
        final Object other$currentRound = other.getCurrentRound();
        if (this$currentRound == null ? other$currentRound != null : !this$currentRound.equals(other$currentRound)) return false;
        final Object this$talkPriceStage = this.getTalkPriceStage();
        final Object other$talkPriceStage = other.getTalkPriceStage();
        if (this$talkPriceStage == null ? other$talkPriceStage != null : !this$talkPriceStage.equals(other$talkPriceStage)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId)) return false;
        final Object this$documentItemId = this.getDocumentItemId();
        final Object other$documentItemId = other.getDocumentItemId();
        if (this$documentItemId == null ? other$documentItemId != null : !this$documentItemId.equals(other$documentItemId)) return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$biddingNumber = this.getBiddingNumber();
        final Object other$biddingNumber = other.getBiddingNumber();
        if (this$biddingNumber == null ? other$biddingNumber != null : !this$biddingNumber.equals(other$biddingNumber)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus)) return false;
        final Object this$replyStatus = this.getReplyStatus();
        final Object other$replyStatus = other.getReplyStatus();
        if (this$replyStatus == null ? other$replyStatus != null : !this$replyStatus.equals(other$replyStatus)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus)) return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName)) return false;
        final Object this$storageLocation = this.getStorageLocation();
        final Object other$storageLocation = other.getStorageLocation();
        if (this$storageLocation == null ? other$storageLocation != null : !this$storageLocation.equals(other$storageLocation)) return false;
        final Object this$storageLocationName = this.getStorageLocationName();
        final Object other$storageLocationName = other.getStorageLocationName();
        if (this$storageLocationName == null ? other$storageLocationName != null : !this$storageLocationName.equals(other$storageLocationName)) return false;
        final Object this$deliveryAddress = this.getDeliveryAddress();
        final Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber)) return false;
        final Object this$saleMaterialNumber = this.getSaleMaterialNumber();
        final Object other$saleMaterialNumber = other.getSaleMaterialNumber();
        if (this$saleMaterialNumber == null ? other$saleMaterialNumber != null : !this$saleMaterialNumber.equals(other$saleMaterialNumber)) return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc)) return false;
        final Object this$materialModel = this.getMaterialModel();
        final Object other$materialModel = other.getMaterialModel();
        if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel)) return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec)) return false;
        final Object this$materialProperty1 = this.getMaterialProperty1();
        final Object other$materialProperty1 = other.getMaterialProperty1();
        if (this$materialProperty1 == null ? other$materialProperty1 != null : !this$materialProperty1.equals(other$materialProperty1)) return false;
        final Object this$materialProperty2 = this.getMaterialProperty2();
        final Object other$materialProperty2 = other.getMaterialProperty2();
        if (this$materialProperty2 == null ? other$materialProperty2 != null : !this$materialProperty2.equals(other$materialProperty2)) return false;
        final Object this$materialProperty3 = this.getMaterialProperty3();
        final Object other$materialProperty3 = other.getMaterialProperty3();
        if (this$materialProperty3 == null ? other$materialProperty3 != null : !this$materialProperty3.equals(other$materialProperty3)) return false;
        final Object this$materialProperty4 = this.getMaterialProperty4();
        final Object other$materialProperty4 = other.getMaterialProperty4();
        if (this$materialProperty4 == null ? other$materialProperty4 != null : !this$materialProperty4.equals(other$materialProperty4)) return false;
        final Object this$materialProperty5 = this.getMaterialProperty5();
        final Object other$materialProperty5 = other.getMaterialProperty5();
        if (this$materialProperty5 == null ? other$materialProperty5 != null : !this$materialProperty5.equals(other$materialProperty5)) return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup)) return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName)) return false;
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle)) return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType)) return false;
        // Date.equals compares millisecond instants, so matching date-only JSON text is not enough
        // to make two items equal; the time within the day must match too.
        final Object this$requireDate = this.getRequireDate();
        final Object other$requireDate = other.getRequireDate();
        if (this$requireDate == null ? other$requireDate != null : !this$requireDate.equals(other$requireDate)) return false;
        final Object this$deliveryDate = this.getDeliveryDate();
        final Object other$deliveryDate = other.getDeliveryDate();
        if (this$deliveryDate == null ? other$deliveryDate != null : !this$deliveryDate.equals(other$deliveryDate)) return false;
        final Object this$requireQuantity = this.getRequireQuantity();
        final Object other$requireQuantity = other.getRequireQuantity();
        // The scale rule for BigDecimal.equals applies here and to every BigDecimal compared
        // below: minPackQuantity, minOrderQuantity, price, netPrice, taxAmount, netAmount,
        // targetPrice, refPrice and quota.
        if (this$requireQuantity == null ? other$requireQuantity != null : !this$requireQuantity.equals(other$requireQuantity)) return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit)) return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity)) return false;
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity)) return false;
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
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$taxAmount = this.getTaxAmount();
        final Object other$taxAmount = other.getTaxAmount();
        if (this$taxAmount == null ? other$taxAmount != null : !this$taxAmount.equals(other$taxAmount)) return false;
        final Object this$netAmount = this.getNetAmount();
        final Object other$netAmount = other.getNetAmount();
        if (this$netAmount == null ? other$netAmount != null : !this$netAmount.equals(other$netAmount)) return false;
        final Object this$targetPrice = this.getTargetPrice();
        final Object other$targetPrice = other.getTargetPrice();
        if (this$targetPrice == null ? other$targetPrice != null : !this$targetPrice.equals(other$targetPrice)) return false;
        final Object this$refPrice = this.getRefPrice();
        final Object other$refPrice = other.getRefPrice();
        if (this$refPrice == null ? other$refPrice != null : !this$refPrice.equals(other$refPrice)) return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$quotePrice = this.getQuotePrice();
        final Object other$quotePrice = other.getQuotePrice();
        if (this$quotePrice == null ? other$quotePrice != null : !this$quotePrice.equals(other$quotePrice)) return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate)) return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate)) return false;
        final Object this$quoteTime = this.getQuoteTime();
        final Object other$quoteTime = other.getQuoteTime();
        // quoteTime is compared to the millisecond, so two items whose JSON shows the same second
        // can still differ here.
        if (this$quoteTime == null ? other$quoteTime != null : !this$quoteTime.equals(other$quoteTime)) return false;
        final Object this$quota = this.getQuota();
        final Object other$quota = other.getQuota();
        if (this$quota == null ? other$quota != null : !this$quota.equals(other$quota)) return false;
        final Object this$quoteIp = this.getQuoteIp();
        final Object other$quoteIp = other.getQuoteIp();
        if (this$quoteIp == null ? other$quoteIp != null : !this$quoteIp.equals(other$quoteIp)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) return false;
        final Object this$sourceNumber = this.getSourceNumber();
        final Object other$sourceNumber = other.getSourceNumber();
        if (this$sourceNumber == null ? other$sourceNumber != null : !this$sourceNumber.equals(other$sourceNumber)) return false;
        final Object this$sourceItemNumber = this.getSourceItemNumber();
        final Object other$sourceItemNumber = other.getSourceItemNumber();
        if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !this$sourceItemNumber.equals(other$sourceItemNumber)) return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        final Object this$sourceItemId = this.getSourceItemId();
        final Object other$sourceItemId = other.getSourceItemId();
        if (this$sourceItemId == null ? other$sourceItemId != null : !this$sourceItemId.equals(other$sourceItemId)) return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark)) return false;
        final Object this$supplierRemark = this.getSupplierRemark();
        final Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark)) return false;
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
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId)) return false;
        final Object this$talkPrice = this.getTalkPrice();
        final Object other$talkPrice = other.getTalkPrice();
        if (this$talkPrice == null ? other$talkPrice != null : !this$talkPrice.equals(other$talkPrice)) return false;
        final Object this$finalPrice = this.getFinalPrice();
        final Object other$finalPrice = other.getFinalPrice();
        if (this$finalPrice == null ? other$finalPrice != null : !this$finalPrice.equals(other$finalPrice)) return false;
        // Reaching this line means every declared field matched, so an item equals any copy made
        // by passing each getter's value to the matching setter on a fresh instance.
        return true;
    }

    /**
     * Protected hook used by equals that answers whether other may equal an instance of this
     * class. A subclass that adds fields and overrides equals should override this as well to test
     * for its own type, so that a plain SaleBiddingItem never equals it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleBiddingItem;
    }

    /**
     * Combines every field that equals compares, in the same order, as result = result * 59 +
     * fieldHash, so equal items give equal hashes. A null field contributes 43. If quoteCount and
     * quoteRank are both null, result goes 1 to 1*59+43 = 102, then to 102*59+43 = 6061 before the
     * third field. The int arithmetic wraps on overflow, which does not affect correctness.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier and 43 the null marker. Changing either alters every hash value but
        // stays consistent with equals, as long as both are changed only in this method.
        final int PRIME = 59;
        int result = 1;
        final Object $quoteCount = this.getQuoteCount();
        // Integer.hashCode is the int value itself, so a quoteCount of 3 on the first step gives
        // 1*59+3 = 62.
        result = result * PRIME + ($quoteCount == null ? 43 : $quoteCount.hashCode());
        final Object $quoteRank = this.getQuoteRank();
        result = result * PRIME + ($quoteRank == null ? 43 : $quoteRank.hashCode());
        final Object $currentRound = this.getCurrentRound();
        result = result * PRIME + ($currentRound == null ? 43 : $currentRound.hashCode());
        final Object $talkPriceStage = this.getTalkPriceStage();
        result = result * PRIME + ($talkPriceStage == null ? 43 : $talkPriceStage.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $documentId = this.getDocumentId();
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        final Object $documentItemId = this.getDocumentItemId();
        result = result * PRIME + ($documentItemId == null ? 43 : $documentItemId.hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $biddingNumber = this.getBiddingNumber();
        result = result * PRIME + ($biddingNumber == null ? 43 : $biddingNumber.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $replyStatus = this.getReplyStatus();
        result = result * PRIME + ($replyStatus == null ? 43 : $replyStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        final Object $storageLocation = this.getStorageLocation();
        result = result * PRIME + ($storageLocation == null ? 43 : $storageLocation.hashCode());
        final Object $storageLocationName = this.getStorageLocationName();
        result = result * PRIME + ($storageLocationName == null ? 43 : $storageLocationName.hashCode());
        final Object $deliveryAddress = this.getDeliveryAddress();
        result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $saleMaterialNumber = this.getSaleMaterialNumber();
        result = result * PRIME + ($saleMaterialNumber == null ? 43 : $saleMaterialNumber.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialModel = this.getMaterialModel();
        result = result * PRIME + ($materialModel == null ? 43 : $materialModel.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $materialProperty1 = this.getMaterialProperty1();
        result = result * PRIME + ($materialProperty1 == null ? 43 : $materialProperty1.hashCode());
        final Object $materialProperty2 = this.getMaterialProperty2();
        result = result * PRIME + ($materialProperty2 == null ? 43 : $materialProperty2.hashCode());
        final Object $materialProperty3 = this.getMaterialProperty3();
        result = result * PRIME + ($materialProperty3 == null ? 43 : $materialProperty3.hashCode());
        final Object $materialProperty4 = this.getMaterialProperty4();
        result = result * PRIME + ($materialProperty4 == null ? 43 : $materialProperty4.hashCode());
        final Object $materialProperty5 = this.getMaterialProperty5();
        result = result * PRIME + ($materialProperty5 == null ? 43 : $materialProperty5.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * PRIME + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * PRIME + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $requireDate = this.getRequireDate();
        // Date.hashCode is derived from getTime, so dates that are equal to the millisecond hash
        // alike, matching the Date comparison in equals.
        result = result * PRIME + ($requireDate == null ? 43 : $requireDate.hashCode());
        final Object $deliveryDate = this.getDeliveryDate();
        result = result * PRIME + ($deliveryDate == null ? 43 : $deliveryDate.hashCode());
        final Object $requireQuantity = this.getRequireQuantity();
        // BigDecimal.hashCode depends on the scale as well as the unscaled value, matching its
        // equals, so 5 and 5.00 give different contributions at this step.
        result = result * PRIME + ($requireQuantity == null ? 43 : $requireQuantity.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $netPrice = this.getNetPrice();
        result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $taxAmount = this.getTaxAmount();
        result = result * PRIME + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        final Object $netAmount = this.getNetAmount();
        result = result * PRIME + ($netAmount == null ? 43 : $netAmount.hashCode());
        final Object $targetPrice = this.getTargetPrice();
        result = result * PRIME + ($targetPrice == null ? 43 : $targetPrice.hashCode());
        final Object $refPrice = this.getRefPrice();
        result = result * PRIME + ($refPrice == null ? 43 : $refPrice.hashCode());
        final Object $priceUnit = this.getPriceUnit();
        result = result * PRIME + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $quotePrice = this.getQuotePrice();
        result = result * PRIME + ($quotePrice == null ? 43 : $quotePrice.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $quoteTime = this.getQuoteTime();
        result = result * PRIME + ($quoteTime == null ? 43 : $quoteTime.hashCode());
        final Object $quota = this.getQuota();
        result = result * PRIME + ($quota == null ? 43 : $quota.hashCode());
        final Object $quoteIp = this.getQuoteIp();
        result = result * PRIME + ($quoteIp == null ? 43 : $quoteIp.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $sourceNumber = this.getSourceNumber();
        result = result * PRIME + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
        final Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * PRIME + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $sourceItemId = this.getSourceItemId();
        result = result * PRIME + ($sourceItemId == null ? 43 : $sourceItemId.hashCode());
        final Object $purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        final Object $supplierRemark = this.getSupplierRemark();
        result = result * PRIME + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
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
        final Object $materialId = this.getMaterialId();
        result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $talkPrice = this.getTalkPrice();
        result = result * PRIME + ($talkPrice == null ? 43 : $talkPrice.hashCode());
        final Object $finalPrice = this.getFinalPrice();
        result = result * PRIME + ($finalPrice == null ? 43 : $finalPrice.hashCode());
        // The hash is recomputed from mutable fields on every call and changes whenever a setter
        // changes any of them.
        return result;
    }
}
