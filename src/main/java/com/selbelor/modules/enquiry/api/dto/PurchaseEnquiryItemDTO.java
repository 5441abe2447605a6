/*
 * Carries one supplier line of a purchase enquiry between layers as a flat bean of strings, dates,
 * decimals and dictionary codes, with no logic beyond storing and returning values. Lombok @Data
 * generates getters, toString, equals and hashCode, but every setter is written out here, so
 * Lombok skips its own; each stores its argument and returns this, as @Accessors(chain = true)
 * also asks. Equality compares only this class's fields, because callSuper is false, so two lines
 * differing only in BaseDTO state compare equal. The @Dict annotations only attach lookup
 * metadata, and nothing in this class reads them.
 */
package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购询价供应商明细
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseEnquiryItemDTO extends BaseDTO {
	
	/**
	 * If BaseDTO makes this class serializable, this pinned id keeps added or removed fields from
	 * changing the version Java checks when reading an instance back, while changing the number
	 * makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 关联ID */
    private String relationId;
	/** 头表ID */
    private String headId;
	/** 询价单号 */
    private String enquiryNumber;
	/** 询价行号 */
    private String itemNumber;
	/** 采购员 */
    private String purchaseName;
	/** 供应商账号 */
    private String toElsAccount;
	/** 供应商代码 */
    private String supplierCode;
	/** 供应商名称 */
    private String supplierName;
	/** 是否协同 */
    @Dict(dicCode = "srmSupplierCoordinationWay")
    private String needCoordination;
	/** 状态 */
    @Dict(dicCode = "srmEnquiryStatus")
    private String itemStatus;
	/** 审核状态 */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
	/** 流程ID */
    private String flowId;
	/** 流程类型 */
    private String workFlowType;
	/** 工厂 */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;
    private String factoryName;
	/** 仓库地点 */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;
    /** 仓库地点名称 */
    private String storageLocationName;
	/** 甲方物料号 */
    private String saleMaterialNumber;
	/** 物料ID */
    private String materialId;
	/** 物料编号 */
    private String materialNumber;
	/** 物料名称 */
    private String materialName;
	/** 物料描述 */
    private String materialDesc;
	/** 规格 */
    private String materialSpec;
	/** 物料组 */
    @Dict(dicCode = "MaterialGroup")
    private String materialGroup;
    /**
     * Like factoryName, a plain field beside the dictionary-coded materialGroup; nothing here
     * keeps the two in step.
     */
    private String materialGroupName;
	/** 品类代码 */
    private String cateCode;
	/** 品类名称 */
    private String cateName;
	/** 采购周期/天 */
    private String purchaseCycle;
	/** 采购类型 */
    private String purchaseType;
	/** 需求日期 */
    private Date requireDate;
	/** 到货日期 */
    private Date deliveryDate;
	/** 采购数量 */
    private BigDecimal requireQuantity;
	/** 采购单位 */
    private String purchaseUnit;
	/** 最小包装量 */
    private BigDecimal minPackQuantity;
	/** 最小起订量 */
    private BigDecimal minOrderQuantity;
	/** 预算单价 */
    private BigDecimal budgetPrice;
	/** 报价价格 */
    private BigDecimal price;
	/** 净值 */
    private BigDecimal netPrice;
	/**  税额*/
    private BigDecimal taxAmount;
	/**  总金额*/
	private BigDecimal netAmount;
	/**  税码*/
    private String taxCode;
	/**  税率*/
    private String taxRate;
	/**  价格单位*/
    private String priceUnit;
	/**  币种*/
    @Dict(dicCode = "srmCurrency")
    private String currency;
	/**  有无报价*/
    @Dict(dicCode = "yn")
    private String quotePrice;
	/**  报价方式*/
    @Dict(dicCode = "srmQuotePriceWay")
    private String quotePriceWay;
	/**  阶梯价格*/
    private String ladderPriceJson;
	/**  成本组成*/
    private String costFormJson;
	/**  生效日期*/
    private Date effectiveDate;
	/**  失效日期*/
    private Date expiryDate;
	/**  供应商编号*/
    private String supplierId;
	/**  配额比例*/
    private BigDecimal quotaScale;
	/**  配额数量*/
    private BigDecimal quotaQuantity;
	/**  不合作*/
    private String regretFlag;
	/**  已报价*/
    private String pricedFlag;
	/**  报价中*/
    private String quoteFlag;
	/**  报价有效期*/
    private Date quoteEndTime;
	/**  报价时间*/
    private Date quoteTime;
	/**  报价次数*/
    private Integer quoteCount;
	/**  报价IP*/
    private String quoteIp;
	/** 下发状态 */
    @Dict(dicCode = "srmSendStatus")
    private String sendStatus;
	/** 来源类型*/
    @Dict(dicCode = "purchaseEnquiryItemSourceType")
    private String sourceType;
	/**  来源单号*/
    private String sourceNumber;
	/**  来源单号行号*/
    private String sourceItemNumber;
	/**  来源单号单据ID*/
    private String sourceId;
	/**  来源单号单据行ID*/
    private String sourceItemId;
	/**  寻源需求*/
    private String purchaseRemark;
	/**  询价要求*/
    private String supplierRemark;
	/**  特殊协议*/
    private String bargainRemark;
	/**  询价时间*/
    private Date pricedTime;
    /**
     * Twenty free-form text slots with no dictionary or meaning given in this class; their setters
     * below override base-class methods, so values set through a BaseDTO reference are stored in
     * these private fields.
     */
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
	/**  预留扩展字段*/
    private String extendField;
	/**  期货报价*/
    private BigDecimal futurePrice;
	/**  单据头Id*/
    private String documentId;
	/**  单据行Id*/
    private String documenItemtId;
	/**  单据行父Id*/
    private String documentParentId;

    /**
     * Stores the argument unchanged, with no null check or validation, and returns this so calls
     * chain; for example new PurchaseEnquiryItemDTO().setRelationId(r).setHeadId(h) yields one
     * object holding both values. Every setter below follows the same pattern.
     */
    public PurchaseEnquiryItemDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }
    public PurchaseEnquiryItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }
    /**
     * The generated hashCode covers every field of this class, so calling any setter on an
     * instance already used as a HashSet element or HashMap key changes its hash, and the
     * collection may no longer find it.
     */
    public PurchaseEnquiryItemDTO setEnquiryNumber(String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
        return this;
    }
    public PurchaseEnquiryItemDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }
    public PurchaseEnquiryItemDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }
    public PurchaseEnquiryItemDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }
    public PurchaseEnquiryItemDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }
    public PurchaseEnquiryItemDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }
    public PurchaseEnquiryItemDTO setNeedCoordination(String needCoordination) {
        this.needCoordination = needCoordination;
        return this;
    }
    /**
     * Takes the raw status code; there is no check that it exists in the srmEnquiryStatus
     * dictionary named by the field's annotation, so an unknown code is stored as given.
     */
    public PurchaseEnquiryItemDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }
    public PurchaseEnquiryItemDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }
    public PurchaseEnquiryItemDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }
    public PurchaseEnquiryItemDTO setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }
    public PurchaseEnquiryItemDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }
    public PurchaseEnquiryItemDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }
    /**
     * Same lookup shape as setFactory, but the condition filters org_category_code to location and
     * substitutes this value for ${storageLocation}; storageLocationName is not updated.
     */
    public PurchaseEnquiryItemDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }
    public PurchaseEnquiryItemDTO setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }
    public PurchaseEnquiryItemDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }
    /**
     * Only the group code changes here; materialGroupName keeps whatever it held before.
     */
    public PurchaseEnquiryItemDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }
    public PurchaseEnquiryItemDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }
    public PurchaseEnquiryItemDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }
    public PurchaseEnquiryItemDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }
    public PurchaseEnquiryItemDTO setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }
    public PurchaseEnquiryItemDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }
    /**
     * Stores the caller's Date reference itself, so mutating that Date afterwards also changes
     * this DTO; the same holds for every Date setter here.
     */
    public PurchaseEnquiryItemDTO setRequireDate(Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }
    public PurchaseEnquiryItemDTO setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }
    /**
     * The BigDecimal is stored with its scale untouched, and the generated equals relies on
     * BigDecimal.equals, so a line holding 10 and one holding 10.0 are not equal even though the
     * quantities match.
     */
    public PurchaseEnquiryItemDTO setRequireQuantity(BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }
    public PurchaseEnquiryItemDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }
    public PurchaseEnquiryItemDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }
    public PurchaseEnquiryItemDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }
    public PurchaseEnquiryItemDTO setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }
    /**
     * Price, netPrice, taxAmount and netAmount are set independently and nothing recomputes the
     * others, so setting price to 100 leaves netAmount at its earlier value until a caller sets it
     * too.
     */
    public PurchaseEnquiryItemDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }
    public PurchaseEnquiryItemDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }
    public PurchaseEnquiryItemDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }
    public PurchaseEnquiryItemDTO setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }
    public PurchaseEnquiryItemDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }
    /**
     * The rate is held as text, so any caller doing arithmetic must parse it; no format is
     * enforced here and an unparsable string is accepted.
     */
    public PurchaseEnquiryItemDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }
    public PurchaseEnquiryItemDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }
    public PurchaseEnquiryItemDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuotePriceWay(String quotePriceWay) {
        this.quotePriceWay = quotePriceWay;
        return this;
    }
    /**
     * Stores the JSON as raw text without parsing, so malformed content is accepted here and only
     * fails wherever it is later read; setCostFormJson behaves the same.
     */
    public PurchaseEnquiryItemDTO setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }
    public PurchaseEnquiryItemDTO setCostFormJson(String costFormJson) {
        this.costFormJson = costFormJson;
        return this;
    }
    public PurchaseEnquiryItemDTO setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }
    public PurchaseEnquiryItemDTO setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }
    public PurchaseEnquiryItemDTO setSupplierId(String supplierId) {
        this.supplierId = supplierId;
        return this;
    }
    /**
     * No range check is applied to the quota share, and setting it does not adjust quotaQuantity.
     */
    public PurchaseEnquiryItemDTO setQuotaScale(BigDecimal quotaScale) {
        this.quotaScale = quotaScale;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuotaQuantity(BigDecimal quotaQuantity) {
        this.quotaQuantity = quotaQuantity;
        return this;
    }
    /**
     * Each status flag is a separate string; setting one does not clear or change regretFlag,
     * pricedFlag or quoteFlag, so callers must keep combinations consistent themselves.
     */
    public PurchaseEnquiryItemDTO setRegretFlag(String regretFlag) {
        this.regretFlag = regretFlag;
        return this;
    }
    public PurchaseEnquiryItemDTO setPricedFlag(String pricedFlag) {
        this.pricedFlag = pricedFlag;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuoteFlag(String quoteFlag) {
        this.quoteFlag = quoteFlag;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuoteEndTime(Date quoteEndTime) {
        this.quoteEndTime = quoteEndTime;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuoteTime(Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }
    /**
     * Boxed Integer, so null is allowed and means no count; this setter overwrites the value
     * rather than incrementing it.
     */
    public PurchaseEnquiryItemDTO setQuoteCount(Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }
    public PurchaseEnquiryItemDTO setQuoteIp(String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }
    public PurchaseEnquiryItemDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }
    public PurchaseEnquiryItemDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }
    public PurchaseEnquiryItemDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }
    public PurchaseEnquiryItemDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }
    /**
     * The source id, number, item number and item id are independent fields; setting one leaves
     * the others as they were.
     */
    public PurchaseEnquiryItemDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }
    public PurchaseEnquiryItemDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }
    public PurchaseEnquiryItemDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }
    public PurchaseEnquiryItemDTO setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }
    public PurchaseEnquiryItemDTO setBargainRemark(String bargainRemark) {
        this.bargainRemark = bargainRemark;
        return this;
    }
    public PurchaseEnquiryItemDTO setPricedTime(Date pricedTime) {
        this.pricedTime = pricedTime;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    /**
     * As with setFbk1, the covariant return keeps chaining on the subclass type; the value goes
     * into this class's own private fbk10 field.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }
    @Override
    public PurchaseEnquiryItemDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }
    /**
     * Last of the twenty overrides; like the others it stores the text without validation and
     * returns this.
     */
    @Override
    public PurchaseEnquiryItemDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores free text with no structure enforced by this class.
     */
    public PurchaseEnquiryItemDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }
    /**
     * Kept separate from price and netPrice; setting it changes neither of them.
     */
    public PurchaseEnquiryItemDTO setFuturePrice(BigDecimal futurePrice) {
        this.futurePrice = futurePrice;
        return this;
    }

    public PurchaseEnquiryItemDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * The setter and the Lombok getter share the field's spelling, so any bean-based mapping binds
     * the property as documenItemtId, and a key spelled differently will not reach this field.
     */
    public PurchaseEnquiryItemDTO setDocumenItemtId(String documenItemtId) {
        this.documenItemtId = documenItemtId;
        return this;
    }

    /**
     * Stores the parent id as given; nothing here checks that it refers to documentId or to any
     * other line.
     */
    public PurchaseEnquiryItemDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }
}
