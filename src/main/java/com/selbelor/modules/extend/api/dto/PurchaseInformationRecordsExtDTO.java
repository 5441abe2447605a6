/*
 * Holds one purchase price record as a flat, mutable bean for maintenance input: template and
 * account keys, supplier, organisation and material codes, prices and tax, validity dates,
 * quantity brackets, source and audit tracking, and thirty free String slots. Lombok builds the
 * getters, toString, equals and hashCode, while the setters are written out; each one assigns one
 * field and returns this, so calls chain. Because callSuper is false, equals, hashCode and
 * toString use only fields declared here, so two records that differ only in BaseDTO state compare
 * equal. Nothing validates, converts or derives values, so every rule on codes, ranges and totals
 * lies with callers.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购信息记录维护接收DTO
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseInformationRecordsExtDTO extends BaseDTO {
    /**
     * Only Java serialization reads this. Pinning it to 1 stops the runtime from computing a new
     * version whenever fields are added or removed, so older serialized forms still load. Change
     * it only when those forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    
    /**
     * 价格记录号
     */
    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;
    /**
     * 价格记录类型
     */
    @FieldDescribe(name = "价格记录类型")
    private String recordType;
    /**
     * 销售物料编号
     */
    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;

    /**
     * 状态;1：新建；2：正常；3：冻结；4：作废
     */
    @FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
    private String recordStatus;
    /**
     * 供应商ELS号
     */
    @FieldDescribe(name = "供应商ELS号")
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
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;
    /**
     * 采购组织
     */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    /**
     * 采购组
     */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    /**
     * 工厂
     */
    @FieldDescribe(name = "工厂")
    private String factory;
    /**
     * 物料组
     */
    @FieldDescribe(name = "物料组")
    private String materialGroup;
    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /**
     * 临时定价(1：是:0：否)
     */
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;
    /**
     * 不含税价
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;
    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    /**
     * 价格基数
     */
    @FieldDescribe(name = "价格基数")
    private String priceBase;
    /**
     * 价格类型：1:物料, 2:物料组
     */
    @FieldDescribe(name = "价格类型：1:物料, 2:物料组")
    private String priceType;
    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currencyCode;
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
     * 订单价格单位(采购)
     */
    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;
    /**
     * 价格记录有效起始日期
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;
    /**
     * 价格记录有效截止日期
     */
    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;
    /**
     * 条件等级开始数量
     */
    @FieldDescribe(name = "条件等级开始数量")
    private BigDecimal startNumber;
    /**
     * 条件等级结束数量
     */
    @FieldDescribe(name = "条件等级结束数量")
    private BigDecimal endNumber;
    /**
     * 计划交货天数
     */
    @FieldDescribe(name = "计划交货天数")
    private Integer deliveryDays;
    /**
     * 通用数据删除
     */
    @FieldDescribe(name = "通用数据删除")
    private String generalDataDel;
    /**
     * 组织数据删除
     */
    @FieldDescribe(name = "组织数据删除")
    private String organizationDataDel;
    /**
     * 采购单位
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    /**
     * 最小订单数量
     */
    @FieldDescribe(name = "最小订单数量")
    private BigDecimal minQuantity;
    /**
     * 最小包装量
     */
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**
     * 订单单位的分母
     */
    @FieldDescribe(name = "订单单位的分母")
    private Integer denominator;
    /**
     * 订单单位的分子
     */
    @FieldDescribe(name = "订单单位的分子")
    private Integer molecule;
    /**
     * 资源组
     */
    @FieldDescribe(name = "资源组")
    private String resourceGroup;
    /**
     * 制造商编号
     */
    @FieldDescribe(name = "制造商编号")
    private String manufacturersCode;
    /**
     * 制造商零件号
     */
    @FieldDescribe(name = "制造商零件号")
    private String manufacturersParts;
    /**
     * 制造商名称
     */
    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;
    /**
     * 供应商物料号
     */
    @FieldDescribe(name = "供应商物料号")
    private String supplierMaterialCode;
    /**
     * 基本单位
     */
    @FieldDescribe(name = "基本单位")
    private String basicUnit;
    /**
     * 报价日期
     */
    @FieldDescribe(name = "报价日期")
    private Date quoteDate;
    /**
     * 报价单号
     */
    @FieldDescribe(name = "报价单号")
    private String quoteNo;
    /**
     * 订单变更提前期
     */
    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;
    /**
     * 订单取消提前期
     */
    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;
    /**
     * 国贸条件
     */
    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;
    /**
     * 国贸条件2
     */
    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;
    /**
     * erp更新状态
     */
    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;
    /**
     * erp更新时间
     */
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;
    /**
     * 到货地址
     */
    @FieldDescribe(name = "到货地址")
    private String address;
    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    /**
     * 来源单号
     */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    /**
     * 付款条件
     */
    @FieldDescribe(name = "付款条件")
    private String payTermsCode;
    /**
     * 上报意见
     */
    @FieldDescribe(name = "上报意见")
    private String auditOpinion;
    /**
     * 供应商子范围
     */
    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;
    /**
     * 过量交货容差
     */
    @FieldDescribe(name = "过量交货容差")
    private String overDeliveryTolerance;
    /**
     * 不足交货容差
     */
    @FieldDescribe(name = "不足交货容差")
    private String underDeliveryTolerance;
    /**
     * 运费
     */
    @FieldDescribe(name = "运费")
    private BigDecimal freight;
    /**
     * 折扣
     */
    @FieldDescribe(name = "折扣")
    private BigDecimal discount;
    /**
     * 净价=含税单价+运费-折扣
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;
    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * 阶梯价格JSON形式
     */
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;
    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendFields;
    /**
     * 策略编码
     */
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;
    /**
     * 流程编号
     */
    @FieldDescribe(name = "流程编号")
    private String flowId;
    
    /**
     * 审批状态
     */
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    
    private String fbk1;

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
     *自定义扩展字段
     */
    
    private String fbk21;

    private String fbk22;

    private String fbk23;

    private String fbk24;

    private String fbk25;

    private String fbk26;

    private String fbk27;

    private String fbk28;

    private String fbk29;

    private String fbk30;
    /**
     * 物料ID
     */
    
    private String materialId;
    /**
     * 接口来源id
     */
    private String sourceId;
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;
    @Dict(dicCode = "returnState")
    private String returnState;
    private String interfaceMsg;

    private String sourceItemId;

    /**
     * 允许重复价格
     */
    @Dict(dicCode = "yn")
    private String allowDuplicatePrice;
    /**
     * 询价数量
     */
    private BigDecimal supplierBidNumber;

    public PurchaseInformationRecordsExtDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * The version is a boxed Integer, so null means not given. A reader unboxing it into an int
     * without a check gets a NullPointerException.
     */
    public PurchaseInformationRecordsExtDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setInfoRecordNumber(String infoRecordNumber) {
        this.infoRecordNumber = infoRecordNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setRecordType(String recordType) {
        this.recordType = recordType;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    /**
     * Status is text, so readers must compare it with the string "2", not the number 2. The setter
     * accepts any string, including values outside the four codes the field's comment lists.
     */
    public PurchaseInformationRecordsExtDTO setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    /**
     * The flag is kept as the text "1" or "0", per its label, rather than as a Boolean. Null or
     * any other string is stored unchanged, so each reader must decide how to treat it.
     */
    public PurchaseInformationRecordsExtDTO setTemporaryPrice(String temporaryPrice) {
        this.temporaryPrice = temporaryPrice;
        return this;
    }

    /**
     * The tax-exclusive price is stored independently of price, the tax-inclusive one. Nothing
     * here derives one from the other using taxRate, so a caller that changes one must update the
     * other itself.
     */
    public PurchaseInformationRecordsExtDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPriceBase(String priceBase) {
        this.priceBase = priceBase;
        return this;
    }

    /**
     * The price type is text ("1" or "2" per its label). The setter does not check that
     * materialNumber or materialGroup is filled to match the chosen type.
     */
    public PurchaseInformationRecordsExtDTO setPriceType(String priceType) {
        this.priceType = priceType;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The tax rate is a String, as are priceBase and priceUnit. Arithmetic on it needs new
     * BigDecimal(taxRate), which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    public PurchaseInformationRecordsExtDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setOrderPriceUnit(String orderPriceUnit) {
        this.orderPriceUnit = orderPriceUnit;
        return this;
    }

    /**
     * The caller's Date object itself is stored, and the Lombok getter hands back that same
     * object. Mutating the Date afterwards therefore changes this record too. Nothing checks that
     * effectiveDate comes before expiryDate.
     */
    public PurchaseInformationRecordsExtDTO setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Expiry is kept apart from effectiveDate. A reader testing whether the record is valid at
     * some moment must compare against both and decide what a null on either side means.
     */
    public PurchaseInformationRecordsExtDTO setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * startNumber and endNumber bound a quantity bracket, but nothing orders or checks them.
     * Generated equals compares BigDecimal fields with BigDecimal.equals, which counts scale: one
     * DTO with startNumber 1.0 and another with 1.00 are not equal, even when every other field
     * matches.
     */
    public PurchaseInformationRecordsExtDTO setStartNumber(BigDecimal startNumber) {
        this.startNumber = startNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setEndNumber(BigDecimal endNumber) {
        this.endNumber = endNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setDeliveryDays(Integer deliveryDays) {
        this.deliveryDays = deliveryDays;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setGeneralDataDel(String generalDataDel) {
        this.generalDataDel = generalDataDel;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setOrganizationDataDel(String organizationDataDel) {
        this.organizationDataDel = organizationDataDel;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMinQuantity(BigDecimal minQuantity) {
        this.minQuantity = minQuantity;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    /**
     * Denominator and molecule are separate boxed Integers, and either may be null. A reader that
     * divides by denominator must guard against both null and zero, since dividing by zero throws
     * ArithmeticException.
     */
    public PurchaseInformationRecordsExtDTO setDenominator(Integer denominator) {
        this.denominator = denominator;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMolecule(Integer molecule) {
        this.molecule = molecule;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setResourceGroup(String resourceGroup) {
        this.resourceGroup = resourceGroup;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setManufacturersCode(String manufacturersCode) {
        this.manufacturersCode = manufacturersCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setManufacturersParts(String manufacturersParts) {
        this.manufacturersParts = manufacturersParts;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setManufacturersName(String manufacturersName) {
        this.manufacturersName = manufacturersName;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSupplierMaterialCode(String supplierMaterialCode) {
        this.supplierMaterialCode = supplierMaterialCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setQuoteDate(Date quoteDate) {
        this.quoteDate = quoteDate;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
        return this;
    }

    /**
     * Change and cancel lead times are stored as text, not numbers, so no unit or range is
     * enforced. A reader that compares them must parse them first.
     */
    public PurchaseInformationRecordsExtDTO setOrderChangeTime(String orderChangeTime) {
        this.orderChangeTime = orderChangeTime;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setTradeCondition(String tradeCondition) {
        this.tradeCondition = tradeCondition;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setTradeCondition2(String tradeCondition2) {
        this.tradeCondition2 = tradeCondition2;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setErpUpdateState(String erpUpdateState) {
        this.erpUpdateState = erpUpdateState;
        return this;
    }

    /**
     * Unlike the Date fields, the ERP update time is a String. No date parsing or format check
     * happens, and whatever text the caller passes is kept.
     */
    public PurchaseInformationRecordsExtDTO setErpUpdateTime(String erpUpdateTime) {
        this.erpUpdateTime = erpUpdateTime;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * sourceType, sourceNumber and sourceItemNumber are set one by one. Nothing here keeps them
     * consistent with each other or with sourceId and sourceItemId further down.
     */
    public PurchaseInformationRecordsExtDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setPayTermsCode(String payTermsCode) {
        this.payTermsCode = payTermsCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSupplierSubScope(String supplierSubScope) {
        this.supplierSubScope = supplierSubScope;
        return this;
    }

    /**
     * Both delivery tolerances are text. A numeric comparison against a delivered quantity needs
     * parsing by the reader, and null or non-numeric values pass through unchecked.
     */
    public PurchaseInformationRecordsExtDTO setOverDeliveryTolerance(String overDeliveryTolerance) {
        this.overDeliveryTolerance = overDeliveryTolerance;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setUnderDeliveryTolerance(String underDeliveryTolerance) {
        this.underDeliveryTolerance = underDeliveryTolerance;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setDiscount(BigDecimal discount) {
        this.discount = discount;
        return this;
    }

    /**
     * The net price is stored as given. Nothing here computes it from price, freight and discount,
     * so a caller that sets any of those must also reset this. By the label's formula, price 100
     * with freight 5 and discount 10 gives 95.
     */
    public PurchaseInformationRecordsExtDTO setTheNetPrice(BigDecimal theNetPrice) {
        this.theNetPrice = theNetPrice;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Tiered prices arrive as one JSON string. It is neither parsed nor validated here, so
     * malformed JSON only fails when something later reads it.
     */
    public PurchaseInformationRecordsExtDTO setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setStretegyCode(String stretegyCode) {
        this.stretegyCode = stretegyCode;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * setFbk1 through setFbk20 override a method declared by a supertype. That method must
     * therefore take a String and return a type this class is assignable to, and returning this
     * DTO narrows it. No super call is made, so a call through a BaseDTO reference writes only
     * this class's private field.
     */
    @Override
    public PurchaseInformationRecordsExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseInformationRecordsExtDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseInformationRecordsExtDTO setAllowDuplicatePrice(String allowDuplicatePrice) {
        this.allowDuplicatePrice = allowDuplicatePrice;
        return this;
    }

    /**
     * The quantity is a BigDecimal, so the scale rule described at setStartNumber also applies
     * here to equals and hashCode.
     */
    public PurchaseInformationRecordsExtDTO setSupplierBidNumber(BigDecimal supplierBidNumber) {
        this.supplierBidNumber = supplierBidNumber;
        return this;
    }
}
