/*
 * Carries one purchase enquiry line between layers as a flat set of values: links to its head
 * record and source documents, supplier and material data, quantities, prices, dates, status
 * codes, and generic fbk and extension slots. Every field has a hand-written getter and a setter
 * that returns this, so calls chain, and no method checks, converts or derives a value. Lombok's
 * @Data adds a no-argument constructor, equals, hashCode and toString; with callSuper=false these
 * cover only the fields declared here, not those of BaseDTO. Several String codes carry @Dict
 * metadata naming a dictionary code or a table, condition and display expression, and no order of
 * calls is required.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 询价单行项目
 */
@Data
@Accessors(chain = true)
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class PurchaseEnquiryItemDTO extends BaseDTO {

    /**
     * 关联询价单主单id
     */
    private String relationId;
    /**
     * 主表ID
     */
    private String headId;
    /**
     * 询价单号
     */
    private String enquiryNumber;
    /**
     * 询价单行号
     */
    private String itemNumber;
    /**
     * 采购人
     */
    private String purchaseName;
    /**
     * 租户号
     */
    private String toElsAccount;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 行报价状态
     */
    @Dict(dicCode = "srmEnquiryStatus")
    private String itemStatus;
    /**
     * 报价审核状态 对应srmAuditStatus
     */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 流程id
     */
    private String flowId;
    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;
    /**
     * 工厂名称
     */
    private String factoryName;
    /**
     * 库存地点
     */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;
    /**
     * 库存地点名称
     */
    private String storageLocationName;
    /**
     * 销售物料号
     */
    private String saleMaterialNumber;
    /**
     * 物料号
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料规格型号
     */
    private String materialSpec;
    /**
     * 物料组代码
     */
    private String materialGroup;
    /**
     * 物料组名称
     */
    private String materialGroupName;
    /**
     * 采购周期
     */
    private String purchaseCycle;
    /**
     * 采购类型
     */
    private String purchaseType;
    /**
     * 需求日期
     */
    private Date requireDate;
    /**
     * 交货时间
     */
    private Date deliveryDate;
    /**
     * 需求数量
     */
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    private String quantityUnit;
    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;
    /**
     * 最小订货量
     */
    private BigDecimal minOrderQuantity;
    /**
     * 单价 含税 人民币
     */
    private BigDecimal price;
    /**
     * 净价 未税 人民币
     */
    private BigDecimal netPrice;
    /**
     * 税额
     */
    private BigDecimal taxAmount;
    /**
     * 	净值
     */
    private BigDecimal netAmount;
    /**
     * 税码
     */
    @Dict(dicCode = "tax_code = '${taxCode}'",dictTable = "els_tax_code",dicText = "concat(tax_code,'_',tax_name)")
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 价格单位
     */
    private String priceUnit;
    /**
     * 币种
     */
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**
     * 是否确定报价
     */
    @Dict(dicCode = "yn")
    private String quotePrice;
    /**
     * 报价方式
     */
    @Dict(dicCode = "srmQuotePriceWay")
    private String quotePriceWay;
    /**
     * 阶梯价
     */
    private String ladderPriceJson;
    /**
     * 成本模型
     */
    private String costFormJson;
    /**
     * 生效日期
     */
    private Date effectiveDate;
    /**
     * 失效日期
     */
    private Date expiryDate;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 供应商限额
     */
    private BigDecimal quota;
    /**
     * 询价单响应时间
     */
    private Date quoteTime;
    /**
     * 询价单响应次数
     */
    private Integer quoteCount;
    /**
     * 发送状态
     */
    @Dict(dicCode = "srmSendStatus")
    private String sendStatus;
    /**
     * 来源类型:默认为询价采购申请
     */
    private String sourceType;
    /**
     * 来源单据号:询价申请单号
     */
    private String sourceNumber;
    /**
     * 来源单据行号:询价申请单行号
     */
    private String sourceItemNumber;
    /**
     * 询价申请单行id
     */
    private  String sourceItemId;
    /**
     * 采购备注
     */
    private String purchaseRemark;
    /**
     * 供应商备注
     */
    private String supplierRemark;
    /**
     * 议价备注
     */
    private  String bargainRemark;
    /**
     * 定点代码
     */
    private String fbk1;
    /**
     * 是否客供料
     */
    @Dict(dicCode = "yn")
    private String fbk2;
    /**
     * 草图编号
     */
    private String fbk3;
    /**
     * 模具图号
     */
    private String fbk4;
    /**
     * 危化品SDS编码
     */
    private String fbk5;
    /**
     * 销售物料号
     */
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
     * A free-form String. Nothing in this class parses it or checks its shape.
     */
    private String extendField;

    /**
     * 来源行ids
     */
    private String sourceItemIds;

    /**
     * wbs编号
     */
    private String wbsNumber;

    /**
     * 合并询价单需要存的id
     */
    private String enquiryMergeRelationId;


    // 测试 保温供应商
    // 整件重量(KG)
    private String testStructureWeight;

    // 保温包装尺寸（L*W*H cm）
    private String testKeepWarmSize;

    // 整机单价
    private String testMachineUnivalent;

    // 保温单价
    private String testKeepWarmUnivalent;


    /**
     * Lombok skips generating any getter or setter that already exists, so these hand-written
     * methods are the ones actually called. Each getter returns the field as stored, with no
     * default: an unset field reads as null.
     */
    public String getRelationId() {
        return this.relationId;
    }

    /**
     * headId and relationId are separate fields. Setting one never fills the other, so code that
     * links a line to its head must set whichever field its reader uses.
     */
    public String getHeadId() {
        return this.headId;
    }

    /**
     * Enquiry and line numbers are Strings, so any ordering compares them as text: "10" sorts
     * before "9" unless the caller parses them first.
     */
    public String getEnquiryNumber() {
        return this.enquiryNumber;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getPurchaseName() {
        return this.purchaseName;
    }

    /**
     * Returned exactly as set. Nothing here derives this value from the supplier fields.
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
     * Returns the raw status code. The srmEnquiryStatus dictionary named on the field is only
     * metadata, and this getter never returns the label.
     */
    public String getItemStatus() {
        return this.itemStatus;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getFlowId() {
        return this.flowId;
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

    /**
     * saleMaterialNumber and fbk6 are independent fields. A value written to one is not mirrored
     * into the other.
     */
    public String getSaleMaterialNumber() {
        return this.saleMaterialNumber;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialName() {
        return this.materialName;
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
     * Returns the stored Date instance itself, not a copy. Calling setTime on the result changes
     * this DTO's requireDate as well.
     */
    public Date getRequireDate() {
        return this.requireDate;
    }

    public Date getDeliveryDate() {
        return this.deliveryDate;
    }

    /**
     * Because the Lombok-generated equals compares BigDecimal fields with BigDecimal.equals, a
     * quantity of 1.0 and one of 1.00 make two otherwise identical DTOs unequal.
     */
    public BigDecimal getRequireQuantity() {
        return this.requireQuantity;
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

    /**
     * price, netPrice, taxAmount and netAmount are stored independently. Setting price to 113 and
     * netPrice to 100 leaves taxAmount null unless a caller sets it to 13.
     */
    public BigDecimal getPrice() {
        return this.price;
    }

    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * The tax rate is a String, not a number, so any arithmetic with price or netPrice must parse
     * it first.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Holds a code checked against nothing here. The yn dictionary on the field only describes how
     * to label it.
     */
    public String getQuotePrice() {
        return this.quotePrice;
    }

    public String getQuotePriceWay() {
        return this.quotePriceWay;
    }

    /**
     * Returns the ladder price text as stored. No JSON parsing or validation happens in this
     * class, so malformed text passes through unchanged.
     */
    public String getLadderPriceJson() {
        return this.ladderPriceJson;
    }

    public String getCostFormJson() {
        return this.costFormJson;
    }

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public BigDecimal getQuota() {
        return this.quota;
    }

    public Date getQuoteTime() {
        return this.quoteTime;
    }

    /**
     * quoteCount is a boxed Integer that starts as null. Unboxing an unset value into an int
     * throws NullPointerException, so check for null before doing arithmetic on it.
     */
    public Integer getQuoteCount() {
        return this.quoteCount;
    }

    public String getSendStatus() {
        return this.sendStatus;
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

    public String getSourceItemId() {
        return this.sourceItemId;
    }

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    public String getBargainRemark() {
        return this.bargainRemark;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    /**
     * Like quotePrice, fbk2 carries the yn dictionary on its field. The getter still returns only
     * the raw code.
     */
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

    /**
     * Returned as stored text. Any structure inside it is interpreted by callers, not here.
     */
    public String getExtendField() {
        return this.extendField;
    }

    /**
     * A single String, separate from sourceItemId. Nothing here splits it into several ids or
     * keeps it consistent with sourceItemId.
     */
    public String getSourceItemIds() {
        return this.sourceItemIds;
    }

    public String getWbsNumber() {
        return this.wbsNumber;
    }

    public String getEnquiryMergeRelationId() {
        return this.enquiryMergeRelationId;
    }

    /**
     * The four test fields, weight, size and two unit prices, are all Strings. None is checked as
     * numeric, so "12kg" is accepted as readily as "12".
     */
    public String getTestStructureWeight() {
        return this.testStructureWeight;
    }

    public String getTestKeepWarmSize() {
        return this.testKeepWarmSize;
    }

    public String getTestMachineUnivalent() {
        return this.testMachineUnivalent;
    }

    public String getTestKeepWarmUnivalent() {
        return this.testKeepWarmUnivalent;
    }

    /**
     * Each setter assigns the argument as given, null included, and returns this. A chain such as
     * new PurchaseEnquiryItemDTO().setHeadId(h).setItemNumber("10") therefore yields one object
     * with both fields set.
     */
    public PurchaseEnquiryItemDTO setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseEnquiryItemDTO setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseEnquiryItemDTO setEnquiryNumber(final String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public PurchaseEnquiryItemDTO setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseEnquiryItemDTO setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseEnquiryItemDTO setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * Any string is accepted. Nothing checks the value against the srmEnquiryStatus dictionary
     * named on the field.
     */
    public PurchaseEnquiryItemDTO setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    /**
     * Accepts any code. The audit status is not tied to itemStatus or flowId by anything in this
     * class.
     */
    public PurchaseEnquiryItemDTO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseEnquiryItemDTO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Changes only the code. factoryName keeps its old value until setFactoryName is called, so
     * the two can drift apart.
     */
    public PurchaseEnquiryItemDTO setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseEnquiryItemDTO setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public PurchaseEnquiryItemDTO setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseEnquiryItemDTO setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public PurchaseEnquiryItemDTO setSaleMaterialNumber(final String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseEnquiryItemDTO setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseEnquiryItemDTO setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public PurchaseEnquiryItemDTO setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * Stores the caller's Date reference. Later changes the caller makes to that object show up in
     * this DTO.
     */
    public PurchaseEnquiryItemDTO setRequireDate(final Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }

    public PurchaseEnquiryItemDTO setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    /**
     * Keeps the BigDecimal exactly as given, scale included. Passing 5.00 stores scale 2, which
     * affects equals as noted on the getter.
     */
    public PurchaseEnquiryItemDTO setRequireQuantity(final BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public PurchaseEnquiryItemDTO setQuantityUnit(final String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public PurchaseEnquiryItemDTO setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseEnquiryItemDTO setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Sets only the gross price. netPrice, taxAmount and netAmount are not recalculated, so after
     * a price change they must be set explicitly to stay consistent.
     */
    public PurchaseEnquiryItemDTO setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseEnquiryItemDTO setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseEnquiryItemDTO setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseEnquiryItemDTO setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public PurchaseEnquiryItemDTO setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public PurchaseEnquiryItemDTO setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseEnquiryItemDTO setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseEnquiryItemDTO setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseEnquiryItemDTO setQuotePrice(final String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }

    public PurchaseEnquiryItemDTO setQuotePriceWay(final String quotePriceWay) {
        this.quotePriceWay = quotePriceWay;
        return this;
    }

    /**
     * The ladder price text is stored verbatim. An invalid JSON string is accepted here and only
     * fails where a caller parses it.
     */
    public PurchaseEnquiryItemDTO setLadderPriceJson(final String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public PurchaseEnquiryItemDTO setCostFormJson(final String costFormJson) {
        this.costFormJson = costFormJson;
        return this;
    }

    /**
     * effectiveDate and expiryDate are set independently. Nothing here enforces that the effective
     * date comes before the expiry date.
     */
    public PurchaseEnquiryItemDTO setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public PurchaseEnquiryItemDTO setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public PurchaseEnquiryItemDTO setSupplierId(final String supplierId) {
        this.supplierId = supplierId;
        return this;
    }

    public PurchaseEnquiryItemDTO setQuota(final BigDecimal quota) {
        this.quota = quota;
        return this;
    }

    public PurchaseEnquiryItemDTO setQuoteTime(final Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * Sets the count directly. No setter here increments it or updates quoteTime alongside it.
     */
    public PurchaseEnquiryItemDTO setQuoteCount(final Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    public PurchaseEnquiryItemDTO setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public PurchaseEnquiryItemDTO setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseEnquiryItemDTO setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseEnquiryItemDTO setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    /**
     * Purchase, supplier and bargain remarks are three separate fields. Writing one leaves the
     * other two untouched.
     */
    public PurchaseEnquiryItemDTO setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseEnquiryItemDTO setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    public PurchaseEnquiryItemDTO setBargainRemark(final String bargainRemark) {
        this.bargainRemark = bargainRemark;
        return this;
    }

    /**
     * This method overrides a setFbk1 declared in a supertype, so a call through a BaseDTO
     * reference still writes this class's fbk1 field. The return type here is
     * PurchaseEnquiryItemDTO, so a direct chain keeps this class's type.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Stores the raw value for fbk2. The yn dictionary on the field is not consulted here.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * Writes fbk6 only. saleMaterialNumber is a different field and stays as it was.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseEnquiryItemDTO setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * The last of the twenty overriding setters. Like fbk1 to fbk19, it writes the field declared
     * in this class and returns this.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the text as given. No merging with earlier content takes place: each call replaces
     * the previous value.
     */
    public PurchaseEnquiryItemDTO setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Replaces the whole string. Adding a further id means building the new string first, because
     * no append is offered.
     */
    public PurchaseEnquiryItemDTO setSourceItemIds(final String sourceItemIds) {
        this.sourceItemIds = sourceItemIds;
        return this;
    }

    public PurchaseEnquiryItemDTO setWbsNumber(final String wbsNumber) {
        this.wbsNumber = wbsNumber;
        return this;
    }

    /**
     * A plain assignment. Nothing here checks that the id refers to an existing merged enquiry.
     */
    public PurchaseEnquiryItemDTO setEnquiryMergeRelationId(final String enquiryMergeRelationId) {
        this.enquiryMergeRelationId = enquiryMergeRelationId;
        return this;
    }

    public PurchaseEnquiryItemDTO setTestStructureWeight(final String testStructureWeight) {
        this.testStructureWeight = testStructureWeight;
        return this;
    }

    public PurchaseEnquiryItemDTO setTestKeepWarmSize(final String testKeepWarmSize) {
        this.testKeepWarmSize = testKeepWarmSize;
        return this;
    }

    public PurchaseEnquiryItemDTO setTestMachineUnivalent(final String testMachineUnivalent) {
        this.testMachineUnivalent = testMachineUnivalent;
        return this;
    }

    /**
     * The final chained setter. Like the others, it accepts null and returns this so the chain can
     * continue.
     */
    public PurchaseEnquiryItemDTO setTestKeepWarmUnivalent(final String testKeepWarmUnivalent) {
        this.testKeepWarmUnivalent = testKeepWarmUnivalent;
        return this;
    }
}
