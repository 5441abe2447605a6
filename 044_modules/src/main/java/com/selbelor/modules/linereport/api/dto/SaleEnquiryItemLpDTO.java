/*
 * Holds one line of a carrier enquiry and quotation as plain data: carrier and material details,
 * quantities, tax and price figures, quote history, route endpoints, whole-vehicle and
 * per-interval freight prices, and links to a bidding document. Lombok's annotations supply
 * equals, hashCode and toString. Each field's getter and setter is written out by hand, and Lombok
 * does not generate a method that is already declared, so the bodies below are the ones callers
 * run. No method validates, converts or derives a value. Every field in this class starts null and
 * holds only what a caller sets.
 */
package com.selbelor.modules.linereport.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class SaleEnquiryItemLpDTO extends BaseDTO {

    /**
     * Being static, this constant is left out of equals, hashCode and toString. Where Java
     * serialization applies, it reads this fixed value instead of computing one from the class
     * shape, so adding or removing fields does not by itself change the version check.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 意向承运商ID
     */
    private String relationId;

    /**
     * 头部ID
     */
    private String headId;

    /**
     * 物料询价单号
     */
    private String enquiryNumber;

    /**
     * 行号
     */
    private String itemNumber;

    /**
     * 采购员名称
     */
    private String purchaseName;

    /**
     * 意向承运商账号
     */
    private String toElsAccount;

    /**
     * 意向承运商代码
     */
    private String supplierCode;

    /**
     * 意向承运商名称
     */
    private String supplierName;

    /**
     * 是否需要协同
     */
    private String needCoordination;

    /**
     * 物料询价单行状态
     */
    private String itemStatus;

    /**
     * 审批状态
     */
    private String auditStatus;

    /**
     * 流程id
     */
    private String flowId;

    /**
     * 工厂代码
     */
    private String factory;

    /**
     * 工厂名称
     */
    private String factoryName;

    /**
     * 库存地点代码
     */
    private String storageLocation;

    /**
     * 库存地点名称
     */
    private String storageLocationName;

    /**
     * 销售物料编号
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
     * 规格型号
     */
    private String materialSpec;

    /**
     * 物料组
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
     * 交货日期
     */
    private Date deliveryDate;

    /**
     * 需求数量
     */
    private BigDecimal requireQuantity;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 预算价格
     */
    private BigDecimal budgetPrice;

    /**
     * 自定义价格（元）
     */
    private BigDecimal price;

    /**
     * 分类码
     */
    private String cateCode;

    /**
     * 分类码名称
     */
    private String cateName;

    /**
     * 净价（元）
     */
    private BigDecimal netPrice;

    /**
     * 税额（元）
     */
    private BigDecimal taxAmount;

    /**
     *    含税价格
     */
    private BigDecimal netAmount;

    /**
     * 税码
     */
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
     * 货币码
     */
    private String currency;

    /**
     * 报价
     */
    private String quotePrice;

    /**
     * 报价方式
     */
    private String quotePriceWay;

    /**
     * 阶梯报价
     */
    private String ladderPriceJson;

    /**
     * 费用报价
     */
    private String costFormJson;

    /**
     * 有效期开始时间
     */
    private Date effectiveDate;

    /**
     * 有效期结束时间
     */
    private Date expiryDate;

    /**
     * 供应商ID
     */
    private String supplierId;

    /**
     * 限额比例
     */
    private BigDecimal quotaScale;

    /**
     * 限额数量
     */
    private BigDecimal quotaQuantity;

    /**
     * 是否无底价
     */
    private String regretFlag;

    /**
     * 本次是否报价
     */
    private String quoteFlag;

    /**
     * 本次报价截止日期
     */
    private Date quoteEndTime;

    /**
     * 本次报价时间
     */
    private Date quoteTime;

    /**
     * 报价次数
     */
    private Integer quoteCount;

    /**
     * 报价IP
     */
    private String quoteIp;

    /**
     * 是否下发
     */
    private String sendStatus;

    /**
     * 来源系统
     */
    private String sourceType;

    /**
     * 来源单号
     */
    private String sourceNumber;

    /**
     * 来源行号
     */
    private String sourceItemNumber;

    /**
     * 采购备注
     */
    private String purchaseRemark;

    /**
     * 供应商报价备注
     */
    private String supplierRemark;

    /**
     * 线上谈判备注
     */
    private String bargainRemark;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 期货价格
     */
    private BigDecimal futurePrice;

    /**
     * 竞价单id
     */
    private String documentId;

    /**
     * 竞价单明细id
     */
    private String documentItemId;

    /**
     * 竞价单父级id
     */
    private String documentParentId;

    /**
     * 途经讯地
     */
    private String centerPoint;

    /**
     * 起始地点编号
     */
    private String startNumber;
    /**
     * 省
     */
    private String startProvince;
    /**
     * 市
     */
    private String startCity;
    /**
     * 区县
     */
    private String startCounty;
    /**
     * 目的地点编号
     */
    private String arriveNumber;
    /**
     * 到达省
     */
    private String arriveProvince;
    /**
     * 到达市
     */
    private String arriveCity;
    /**
     * 到达区县
     */
    private String arriveCounty;
    /**
     * 整车》到门
     */
    private BigDecimal toDoorPrice;
    /**
     * 整车》到门（净RMB-立方）
     */
    private BigDecimal toDoorNetPrice;
    /**
     * 整车》到门 有效期
     */
    private String toDoorDate;
    /**
     * 整车》到站
     */
    private BigDecimal toStationPrice;
    /**
     * 整车》到站（净RMB-立方）
     */
    private BigDecimal toStationNetPrice;
    /**
     * 整车》到站 有效期
     */
    private String toSta;
    /**
     * 整车》吨到门
     */
    private BigDecimal toDoorTonsPrice;
    /**
     * 整车》吨到门（净RMB/吨）
     */
    private BigDecimal toDoorTonsNetPrice;
    /**
     * 整车》吨到门 有效期
     */
    private String toDoorTonsDate;
    /**
     * 路程/公里数
     */
    private BigDecimal kilometre;
    /**
     * 交通区占比
     */
    private BigDecimal trafficVolumeProportion;
    /**
     * 到达省-市-到站
     */
    private String arriveCityStation;
    //长途-区间比例价格
    /**
     * 区间1（含税价格）
     */
    private BigDecimal intervalRatioPrice1;
    /**
     * 区间2（含税价格）
     */
    private BigDecimal intervalRatioPrice2;
    /**
     * 区间3（含税价格）
     */
    private BigDecimal intervalRatioPrice3;
    /**
     * 区间4（含税价格）
     */
    private BigDecimal intervalRatioPrice4;
    /**
     * 区间1（净价）
     */
    private BigDecimal intervalRatioNetPrice1;
    /**
     * 区间2（净价）
     */
    private BigDecimal intervalRatioNetPrice2;
    /**
     * 区间3（净价）
     */
    private BigDecimal intervalRatioNetPrice3;
    /**
     * 区间4（净价）
     */
    private BigDecimal intervalRatioNetPrice4;
    /**
     * 地段编号
     */
    private String sectionNumber;
    /**
     * 地段名称
     */
    private String sectionName;
    /**
     * 竞价文件行id
     */
    private String subjectFileItemId;
    /**
     * 行号
     */
    private String lineNumber;

    /**
     * 意向承运商ID
     */
    public void setRelationId(String relationId) {
        // Like every setter in this class, this stores the argument as given: null is accepted,
        // and nothing checks its format or ties this id to headId, supplierId or toElsAccount.
        this.relationId = relationId;
    }

    /**
     * 意向承运商ID
     */
    public String getRelationId() {
        // Like every getter here, this returns the field directly, so a value never set reads as
        // null, and code that builds queries or keys from it must handle that.
        return this.relationId;
    }

    /**
     * 头部ID
     */
    public void setHeadId(String headId) {
        // headId is set on its own, so nothing keeps it consistent with enquiryNumber. A caller
        // that copies only one of the two can leave the line pointing at two different parents.
        this.headId = headId;
    }

    /**
     * 头部ID
     */
    public String getHeadId() {
        return this.headId;
    }

    /**
     * 物料询价单号
     */
    public void setEnquiryNumber(String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
    }

    /**
     * 物料询价单号
     */
    public String getEnquiryNumber() {
        return this.enquiryNumber;
    }

    /**
     * 行号
     */
    public void setItemNumber(String itemNumber) {
        // The line number is text, not a number, so sorting lines by it compares characters: "10"
        // sorts before "9". Callers that need numeric order must parse it.
        this.itemNumber = itemNumber;
    }

    /**
     * 行号
     */
    public String getItemNumber() {
        return this.itemNumber;
    }

    /**
     * 采购员名称
     */
    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    /**
     * 采购员名称
     */
    public String getPurchaseName() {
        return this.purchaseName;
    }

    /**
     * 意向承运商账号
     */
    public void setToElsAccount(String toElsAccount) {
        // The carrier is identified four separate ways (this account, supplierCode, supplierName
        // and supplierId). Each has its own setter and none updates the others, so changing the
        // carrier means setting all of them.
        this.toElsAccount = toElsAccount;
    }

    /**
     * 意向承运商账号
     */
    public String getToElsAccount() {
        return this.toElsAccount;
    }

    /**
     * 意向承运商代码
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * 意向承运商代码
     */
    public String getSupplierCode() {
        return this.supplierCode;
    }

    /**
     * 意向承运商名称
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * 意向承运商名称
     */
    public String getSupplierName() {
        return this.supplierName;
    }

    /**
     * 是否需要协同
     */
    public void setNeedCoordination(String needCoordination) {
        // This yes/no flag is a String, not a boolean. Any text is stored, so checks against it
        // must match exactly the text the producing code writes.
        this.needCoordination = needCoordination;
    }

    /**
     * 是否需要协同
     */
    public String getNeedCoordination() {
        return this.needCoordination;
    }

    /**
     * 物料询价单行状态
     */
    public void setItemStatus(String itemStatus) {
        // The line status is free text with no enumeration behind it. An unexpected value is
        // stored and returned unchanged, never rejected here.
        this.itemStatus = itemStatus;
    }

    /**
     * 物料询价单行状态
     */
    public String getItemStatus() {
        return this.itemStatus;
    }

    /**
     * 审批状态
     */
    public void setAuditStatus(String auditStatus) {
        // auditStatus is independent of itemStatus and flowId, and setting one does not reset or
        // check the others.
        this.auditStatus = auditStatus;
    }

    /**
     * 审批状态
     */
    public String getAuditStatus() {
        return this.auditStatus;
    }

    /**
     * 流程id
     */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    /**
     * 流程id
     */
    public String getFlowId() {
        return this.flowId;
    }

    /**
     * 工厂代码
     */
    public void setFactory(String factory) {
        // Code and name pairs such as factory and factoryName are stored separately, and setting
        // the code does not look up or clear the name.
        this.factory = factory;
    }

    /**
     * 工厂代码
     */
    public String getFactory() {
        return this.factory;
    }

    /**
     * 工厂名称
     */
    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    /**
     * 工厂名称
     */
    public String getFactoryName() {
        return this.factoryName;
    }

    /**
     * 库存地点代码
     */
    public void setStorageLocation(String storageLocation) {
        // storageLocation and storageLocationName follow the same rule as the factory pair: no
        // lookup links them, so each must be set explicitly.
        this.storageLocation = storageLocation;
    }

    /**
     * 库存地点代码
     */
    public String getStorageLocation() {
        return this.storageLocation;
    }

    /**
     * 库存地点名称
     */
    public void setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
    }

    /**
     * 库存地点名称
     */
    public String getStorageLocationName() {
        return this.storageLocationName;
    }

    /**
     * 销售物料编号
     */
    public void setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
    }

    /**
     * 销售物料编号
     */
    public String getSaleMaterialNumber() {
        return this.saleMaterialNumber;
    }

    /**
     * 物料号
     */
    public void setMaterialNumber(String materialNumber) {
        // materialNumber and saleMaterialNumber are separate fields, so a caller mapping between
        // sale and purchase material numbers has to set both.
        this.materialNumber = materialNumber;
    }

    /**
     * 物料号
     */
    public String getMaterialNumber() {
        return this.materialNumber;
    }

    /**
     * 物料名称
     */
    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * 物料名称
     */
    public String getMaterialName() {
        return this.materialName;
    }

    /**
     * 物料描述
     */
    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    /**
     * 物料描述
     */
    public String getMaterialDesc() {
        return this.materialDesc;
    }

    /**
     * 规格型号
     */
    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    /**
     * 规格型号
     */
    public String getMaterialSpec() {
        return this.materialSpec;
    }

    /**
     * 物料组
     */
    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    /**
     * 物料组
     */
    public String getMaterialGroup() {
        return this.materialGroup;
    }

    /**
     * 物料组名称
     */
    public void setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
    }

    /**
     * 物料组名称
     */
    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    /**
     * 采购周期
     */
    public void setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
    }

    /**
     * 采购周期
     */
    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    /**
     * 采购类型
     */
    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * 采购类型
     */
    public String getPurchaseType() {
        return this.purchaseType;
    }

    /**
     * 需求日期
     */
    public void setRequireDate(Date requireDate) {
        // The setter keeps the caller's Date object itself, not a copy, so changing that Date
        // afterwards also changes this field.
        this.requireDate = requireDate;
    }

    /**
     * 需求日期
     */
    public Date getRequireDate() {
        // This returns the stored Date object itself, so a caller that mutates the result also
        // changes this DTO.
        return this.requireDate;
    }

    /**
     * 交货日期
     */
    public void setDeliveryDate(Date deliveryDate) {
        // Nothing checks the order of dates: a deliveryDate earlier than requireDate is stored as
        // given.
        this.deliveryDate = deliveryDate;
    }

    /**
     * 交货日期
     */
    public Date getDeliveryDate() {
        return this.deliveryDate;
    }

    /**
     * 需求数量
     */
    public void setRequireQuantity(BigDecimal requireQuantity) {
        // Quantities are BigDecimal and null until set, so arithmetic on them needs a null check
        // first.
        this.requireQuantity = requireQuantity;
    }

    /**
     * 需求数量
     */
    public BigDecimal getRequireQuantity() {
        return this.requireQuantity;
    }

    /**
     * 采购单位
     */
    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    /**
     * 采购单位
     */
    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }

    /**
     * 最小包装量
     */
    public void setMinPackQuantity(BigDecimal minPackQuantity) {
        // Nothing here rounds requireQuantity to this pack size: a requireQuantity of 7 with a
        // minPackQuantity of 5 stays 7.
        this.minPackQuantity = minPackQuantity;
    }

    /**
     * 最小包装量
     */
    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    /**
     * 最小订单量
     */
    public void setMinOrderQuantity(BigDecimal minOrderQuantity) {
        // minOrderQuantity is likewise not enforced against requireQuantity, and a smaller
        // requested amount is stored unchanged.
        this.minOrderQuantity = minOrderQuantity;
    }

    /**
     * 最小订单量
     */
    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    /**
     * 预算价格
     */
    public void setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    /**
     * 预算价格
     */
    public BigDecimal getBudgetPrice() {
        return this.budgetPrice;
    }

    /**
     * 自定义价格（元）
     */
    public void setPrice(BigDecimal price) {
        // The price fields are independent. Setting price does not change netPrice, taxAmount or
        // netAmount.
        this.price = price;
    }

    /**
     * 自定义价格（元）
     */
    public BigDecimal getPrice() {
        return this.price;
    }

    /**
     * 分类码
     */
    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    /**
     * 分类码
     */
    public String getCateCode() {
        return this.cateCode;
    }

    /**
     * 分类码名称
     */
    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * 分类码名称
     */
    public String getCateName() {
        return this.cateName;
    }

    /**
     * 净价（元）
     */
    public void setNetPrice(BigDecimal netPrice) {
        // No figure is computed from another here. With netPrice 100 and taxAmount 13, netAmount
        // stays null until a caller sets it, for example to 113.
        this.netPrice = netPrice;
    }

    /**
     * 净价（元）
     */
    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    /**
     * 税额（元）
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * 税额（元）
     */
    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    /**
     * 含税价格
     */
    public void setNetAmount(BigDecimal netAmount) {
        // Per the field's comment, this holds the tax-inclusive price, so code reading it for a
        // net figure gets the gross one.
        this.netAmount = netAmount;
    }

    /**
     * 含税价格
     */
    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    /**
     * 税码
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * 税码
     */
    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * 税率
     */
    public void setTaxRate(String taxRate) {
        // The tax rate is held as text, so arithmetic needs parsing first, and this class does not
        // fix its text form (for example 13 versus 0.13).
        this.taxRate = taxRate;
    }

    /**
     * 税率
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    /**
     * 价格单位
     */
    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    /**
     * 价格单位
     */
    public String getPriceUnit() {
        return this.priceUnit;
    }

    /**
     * 货币码
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 货币码
     */
    public String getCurrency() {
        return this.currency;
    }

    /**
     * 报价
     */
    public void setQuotePrice(String quotePrice) {
        // The quote is a String while the other price fields are BigDecimal, so comparing it with
        // them needs conversion and a way to handle text that does not parse.
        this.quotePrice = quotePrice;
    }

    /**
     * 报价
     */
    public String getQuotePrice() {
        return this.quotePrice;
    }

    /**
     * 报价方式
     */
    public void setQuotePriceWay(String quotePriceWay) {
        this.quotePriceWay = quotePriceWay;
    }

    /**
     * 报价方式
     */
    public String getQuotePriceWay() {
        return this.quotePriceWay;
    }

    /**
     * 阶梯报价
     */
    public void setLadderPriceJson(String ladderPriceJson) {
        // The ladder quote is kept as one String. Nothing here parses or checks it, so malformed
        // content is stored and returned unchanged.
        this.ladderPriceJson = ladderPriceJson;
    }

    /**
     * 阶梯报价
     */
    public String getLadderPriceJson() {
        return this.ladderPriceJson;
    }

    /**
     * 费用报价
     */
    public void setCostFormJson(String costFormJson) {
        // The cost quote follows the same rule as ladderPriceJson: it stays raw text until some
        // other code interprets it.
        this.costFormJson = costFormJson;
    }

    /**
     * 费用报价
     */
    public String getCostFormJson() {
        return this.costFormJson;
    }

    /**
     * 有效期开始时间
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * 有效期开始时间
     */
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    /**
     * 有效期结束时间
     */
    public void setExpiryDate(Date expiryDate) {
        // No check ties expiryDate to effectiveDate: an end before the start is accepted, and both
        // setters keep the caller's Date object.
        this.expiryDate = expiryDate;
    }

    /**
     * 有效期结束时间
     */
    public Date getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * 供应商ID
     */
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 供应商ID
     */
    public String getSupplierId() {
        return this.supplierId;
    }

    /**
     * 限额比例
     */
    public void setQuotaScale(BigDecimal quotaScale) {
        this.quotaScale = quotaScale;
    }

    /**
     * 限额比例
     */
    public BigDecimal getQuotaScale() {
        return this.quotaScale;
    }

    /**
     * 限额数量
     */
    public void setQuotaQuantity(BigDecimal quotaQuantity) {
        // quotaScale and quotaQuantity are set independently, so a scale of 0.5 on a
        // requireQuantity of 100 does not fill quotaQuantity with 50.
        this.quotaQuantity = quotaQuantity;
    }

    /**
     * 限额数量
     */
    public BigDecimal getQuotaQuantity() {
        return this.quotaQuantity;
    }

    /**
     * 是否无底价
     */
    public void setRegretFlag(String regretFlag) {
        this.regretFlag = regretFlag;
    }

    /**
     * 是否无底价
     */
    public String getRegretFlag() {
        return this.regretFlag;
    }

    /**
     * 本次是否报价
     */
    public void setQuoteFlag(String quoteFlag) {
        // quoteFlag, like regretFlag and sendStatus, is a text flag compared by exact value
        // elsewhere, with no boolean conversion in this class.
        this.quoteFlag = quoteFlag;
    }

    /**
     * 本次是否报价
     */
    public String getQuoteFlag() {
        return this.quoteFlag;
    }

    /**
     * 本次报价截止日期
     */
    public void setQuoteEndTime(Date quoteEndTime) {
        this.quoteEndTime = quoteEndTime;
    }

    /**
     * 本次报价截止日期
     */
    public Date getQuoteEndTime() {
        return this.quoteEndTime;
    }

    /**
     * 本次报价时间
     */
    public void setQuoteTime(Date quoteTime) {
        this.quoteTime = quoteTime;
    }

    /**
     * 本次报价时间
     */
    public Date getQuoteTime() {
        return this.quoteTime;
    }

    /**
     * 报价次数
     */
    public void setQuoteCount(Integer quoteCount) {
        // quoteCount is a boxed Integer that stays null until set. Unboxing it into an int before
        // it is set throws NullPointerException, and nothing here increments it when a quote is
        // made.
        this.quoteCount = quoteCount;
    }

    /**
     * 报价次数
     */
    public Integer getQuoteCount() {
        return this.quoteCount;
    }

    /**
     * 报价IP
     */
    public void setQuoteIp(String quoteIp) {
        // The address is stored as plain text with no format check.
        this.quoteIp = quoteIp;
    }

    /**
     * 报价IP
     */
    public String getQuoteIp() {
        return this.quoteIp;
    }

    /**
     * 是否下发
     */
    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * 是否下发
     */
    public String getSendStatus() {
        return this.sendStatus;
    }

    /**
     * 来源系统
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * 来源系统
     */
    public String getSourceType() {
        return this.sourceType;
    }

    /**
     * 来源单号
     */
    public void setSourceNumber(String sourceNumber) {
        // The source system, document number and line number are three separate fields, so tracing
        // a line back to its origin needs all three set together.
        this.sourceNumber = sourceNumber;
    }

    /**
     * 来源单号
     */
    public String getSourceNumber() {
        return this.sourceNumber;
    }

    /**
     * 来源行号
     */
    public void setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
    }

    /**
     * 来源行号
     */
    public String getSourceItemNumber() {
        return this.sourceItemNumber;
    }

    /**
     * 采购备注
     */
    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    /**
     * 采购备注
     */
    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    /**
     * 供应商报价备注
     */
    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    /**
     * 供应商报价备注
     */
    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    /**
     * 线上谈判备注
     */
    public void setBargainRemark(String bargainRemark) {
        this.bargainRemark = bargainRemark;
    }

    /**
     * 线上谈判备注
     */
    public String getBargainRemark() {
        return this.bargainRemark;
    }

    /**
     * 扩展字段
     */
    public void setExtendField(String extendField) {
        // This free-form field is stored as given, and this class gives its content no structure.
        this.extendField = extendField;
    }

    /**
     * 扩展字段
     */
    public String getExtendField() {
        return this.extendField;
    }

    /**
     * 期货价格
     */
    public void setFuturePrice(BigDecimal futurePrice) {
        this.futurePrice = futurePrice;
    }

    /**
     * 期货价格
     */
    public BigDecimal getFuturePrice() {
        return this.futurePrice;
    }

    /**
     * 竞价单id
     */
    public void setDocumentId(String documentId) {
        // The bidding document, its detail line and its parent are three independent ids, and
        // nothing checks that they belong to one another.
        this.documentId = documentId;
    }

    /**
     * 竞价单id
     */
    public String getDocumentId() {
        return this.documentId;
    }

    /**
     * 竞价单明细id
     */
    public void setDocumentItemId(String documentItemId) {
        this.documentItemId = documentItemId;
    }

    /**
     * 竞价单明细id
     */
    public String getDocumentItemId() {
        return this.documentItemId;
    }

    /**
     * 竞价单父级id
     */
    public void setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
    }

    /**
     * 竞价单父级id
     */
    public String getDocumentParentId() {
        return this.documentParentId;
    }

    /**
     * 途经讯地
     */
    public void setCenterPoint(String centerPoint) {
        // centerPoint is a single String, so any list of waypoints has to be packed into one text
        // value by the caller.
        this.centerPoint = centerPoint;
    }

    /**
     * 途经讯地
     */
    public String getCenterPoint() {
        return this.centerPoint;
    }

    /**
     * 起始地点编号
     */
    public void setStartNumber(String startNumber) {
        // The start point number and the start province, city and county fields are set
        // separately, and no lookup fills the location parts from the number.
        this.startNumber = startNumber;
    }

    /**
     * 起始地点编号
     */
    public String getStartNumber() {
        return this.startNumber;
    }

    /**
     * 省
     */
    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    /**
     * 省
     */
    public String getStartProvince() {
        return this.startProvince;
    }

    /**
     * 市
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    /**
     * 市
     */
    public String getStartCity() {
        return this.startCity;
    }

    /**
     * 区县
     */
    public void setStartCounty(String startCounty) {
        this.startCounty = startCounty;
    }

    /**
     * 区县
     */
    public String getStartCounty() {
        return this.startCounty;
    }

    /**
     * 目的地点编号
     */
    public void setArriveNumber(String arriveNumber) {
        // The arrival fields follow the same rule as the start fields: the number and each part
        // are independent values.
        this.arriveNumber = arriveNumber;
    }

    /**
     * 目的地点编号
     */
    public String getArriveNumber() {
        return this.arriveNumber;
    }

    /**
     * 到达省
     */
    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    /**
     * 到达省
     */
    public String getArriveProvince() {
        return this.arriveProvince;
    }

    /**
     * 到达市
     */
    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    /**
     * 到达市
     */
    public String getArriveCity() {
        return this.arriveCity;
    }

    /**
     * 到达区县
     */
    public void setArriveCounty(String arriveCounty) {
        this.arriveCounty = arriveCounty;
    }

    /**
     * 到达区县
     */
    public String getArriveCounty() {
        return this.arriveCounty;
    }

    /**
     * 整车》到门
     */
    public void setToDoorPrice(BigDecimal toDoorPrice) {
        // The gross and net door prices form a pair that nothing here keeps in step, so updating
        // one leaves the other as it was.
        this.toDoorPrice = toDoorPrice;
    }

    /**
     * 整车》到门
     */
    public BigDecimal getToDoorPrice() {
        return this.toDoorPrice;
    }

    /**
     * 整车》到门（净RMB-立方）
     */
    public void setToDoorNetPrice(BigDecimal toDoorNetPrice) {
        this.toDoorNetPrice = toDoorNetPrice;
    }

    /**
     * 整车》到门（净RMB-立方）
     */
    public BigDecimal getToDoorNetPrice() {
        return this.toDoorNetPrice;
    }

    /**
     * 整车》到门 有效期
     */
    public void setToDoorDate(String toDoorDate) {
        // Unlike effectiveDate and expiryDate, this validity period is a String, so it is not
        // parsed or compared as a date, and any text is kept.
        this.toDoorDate = toDoorDate;
    }

    /**
     * 整车》到门 有效期
     */
    public String getToDoorDate() {
        return this.toDoorDate;
    }

    /**
     * 整车》到站
     */
    public void setToStationPrice(BigDecimal toStationPrice) {
        this.toStationPrice = toStationPrice;
    }

    /**
     * 整车》到站
     */
    public BigDecimal getToStationPrice() {
        return this.toStationPrice;
    }

    /**
     * 整车》到站（净RMB-立方）
     */
    public void setToStationNetPrice(BigDecimal toStationNetPrice) {
        this.toStationNetPrice = toStationNetPrice;
    }

    /**
     * 整车》到站（净RMB-立方）
     */
    public BigDecimal getToStationNetPrice() {
        return this.toStationNetPrice;
    }

    /**
     * 整车》到站 有效期
     */
    public void setToSta(String toSta) {
        this.toSta = toSta;
    }

    /**
     * 整车》到站 有效期
     */
    public String getToSta() {
        return this.toSta;
    }

    /**
     * 整车》吨到门
     */
    public void setToDoorTonsPrice(BigDecimal toDoorTonsPrice) {
        this.toDoorTonsPrice = toDoorTonsPrice;
    }

    /**
     * 整车》吨到门
     */
    public BigDecimal getToDoorTonsPrice() {
        return this.toDoorTonsPrice;
    }

    /**
     * 整车》吨到门（净RMB/吨）
     */
    public void setToDoorTonsNetPrice(BigDecimal toDoorTonsNetPrice) {
        this.toDoorTonsNetPrice = toDoorTonsNetPrice;
    }

    /**
     * 整车》吨到门（净RMB/吨）
     */
    public BigDecimal getToDoorTonsNetPrice() {
        return this.toDoorTonsNetPrice;
    }

    /**
     * 整车》吨到门 有效期
     */
    public void setToDoorTonsDate(String toDoorTonsDate) {
        this.toDoorTonsDate = toDoorTonsDate;
    }

    /**
     * 整车》吨到门 有效期
     */
    public String getToDoorTonsDate() {
        return this.toDoorTonsDate;
    }

    /**
     * 路程
     */
    public void setKilometre(BigDecimal kilometre) {
        // kilometre is a BigDecimal with no unit conversion or range check, so zero or negative
        // distances are stored as given.
        this.kilometre = kilometre;
    }

    /**
     * 路程
     */
    public BigDecimal getKilometre() {
        return this.kilometre;
    }

    /**
     * 交通区占比
     */
    public void setTrafficVolumeProportion(BigDecimal trafficVolumeProportion) {
        // No range is enforced, so 0.3 and 30 are both stored exactly as given, and readers must
        // agree on which scale is used.
        this.trafficVolumeProportion = trafficVolumeProportion;
    }

    /**
     * 交通区占比
     */
    public BigDecimal getTrafficVolumeProportion() {
        return this.trafficVolumeProportion;
    }

    /**
     * 到达省-市-到站
     */
    public void setArriveCityStation(String arriveCityStation) {
        // This combined arrival text is separate from arriveProvince and arriveCity, and setting
        // either side does not rebuild the other.
        this.arriveCityStation = arriveCityStation;
    }

    /**
     * 到达省-市-到站
     */
    public String getArriveCityStation() {
        return this.arriveCityStation;
    }

    /**
     * 区间1（含税价格）
     */
    public void setIntervalRatioPrice1(BigDecimal intervalRatioPrice1) {
        // The four intervals are fixed fields, not a list. A fifth interval would need a new field
        // and accessor pair, and Lombok's equals, hashCode and toString would then include it
        // automatically.
        this.intervalRatioPrice1 = intervalRatioPrice1;
    }

    /**
     * 区间1（含税价格）
     */
    public BigDecimal getIntervalRatioPrice1() {
        return this.intervalRatioPrice1;
    }

    /**
     * 区间2（含税价格）
     */
    public void setIntervalRatioPrice2(BigDecimal intervalRatioPrice2) {
        this.intervalRatioPrice2 = intervalRatioPrice2;
    }

    /**
     * 区间2（含税价格）
     */
    public BigDecimal getIntervalRatioPrice2() {
        return this.intervalRatioPrice2;
    }

    /**
     * 区间3（含税价格）
     */
    public void setIntervalRatioPrice3(BigDecimal intervalRatioPrice3) {
        this.intervalRatioPrice3 = intervalRatioPrice3;
    }

    /**
     * 区间3（含税价格）
     */
    public BigDecimal getIntervalRatioPrice3() {
        return this.intervalRatioPrice3;
    }

    /**
     * 区间4（含税价格）
     */
    public void setIntervalRatioPrice4(BigDecimal intervalRatioPrice4) {
        this.intervalRatioPrice4 = intervalRatioPrice4;
    }

    /**
     * 区间4（含税价格）
     */
    public BigDecimal getIntervalRatioPrice4() {
        return this.intervalRatioPrice4;
    }

    /**
     * 区间1（净价）
     */
    public void setIntervalRatioNetPrice1(BigDecimal intervalRatioNetPrice1) {
        // Each net interval price is set apart from its tax-inclusive partner, and no tax rate is
        // applied here to derive one from the other.
        this.intervalRatioNetPrice1 = intervalRatioNetPrice1;
    }

    /**
     * 区间1（净价）
     */
    public BigDecimal getIntervalRatioNetPrice1() {
        return this.intervalRatioNetPrice1;
    }

    /**
     * 区间2（净价）
     */
    public void setIntervalRatioNetPrice2(BigDecimal intervalRatioNetPrice2) {
        this.intervalRatioNetPrice2 = intervalRatioNetPrice2;
    }

    /**
     * 区间2（净价）
     */
    public BigDecimal getIntervalRatioNetPrice2() {
        return this.intervalRatioNetPrice2;
    }

    /**
     * 区间3（净价）
     */
    public void setIntervalRatioNetPrice3(BigDecimal intervalRatioNetPrice3) {
        this.intervalRatioNetPrice3 = intervalRatioNetPrice3;
    }

    /**
     * 区间3（净价）
     */
    public BigDecimal getIntervalRatioNetPrice3() {
        return this.intervalRatioNetPrice3;
    }

    /**
     * 区间4（净价）
     */
    public void setIntervalRatioNetPrice4(BigDecimal intervalRatioNetPrice4) {
        this.intervalRatioNetPrice4 = intervalRatioNetPrice4;
    }

    /**
     * 区间4（净价）
     */
    public BigDecimal getIntervalRatioNetPrice4() {
        return this.intervalRatioNetPrice4;
    }

    /**
     * 地段编号
     */
    public void setSectionNumber(String sectionNumber) {
        // sectionNumber and sectionName are an independent code and name pair, with no lookup
        // between them.
        this.sectionNumber = sectionNumber;
    }

    /**
     * 地段编号
     */
    public String getSectionNumber() {
        return this.sectionNumber;
    }

    /**
     * 地段名称
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * 地段名称
     */
    public String getSectionName() {
        return this.sectionName;
    }

    public String getSubjectFileItemId() {
        // This reads the field without the this qualifier, which gives the same result as the
        // other getters.
        return subjectFileItemId;
    }

    public void setSubjectFileItemId(String subjectFileItemId) {
        // Stored as given, like the other fields. The id is not checked against documentItemId.
        this.subjectFileItemId = subjectFileItemId;
    }

    public String getLineNumber() {
        // lineNumber is separate from itemNumber. Both are text line numbers, and nothing keeps
        // them equal.
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        // This stores the value as given, so a line number written here does not appear in
        // itemNumber.
        this.lineNumber = lineNumber;
    }
}
