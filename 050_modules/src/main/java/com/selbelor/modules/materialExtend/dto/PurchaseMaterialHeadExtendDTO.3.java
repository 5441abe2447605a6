package com.selbelor.modules.materialExtend.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Carries the extended attributes of a purchase material head. The numbered fbkNN fields are known
 * only by their FieldDescribe labels, so read the label before reusing a field. Getters return
 * fields as stored. Setters return this so calls can be chained.
 */
public class PurchaseMaterialHeadExtendDTO {

    /**
     * Yes/no style attributes such as this one are kept as String rather than boolean. Nothing
     * here restricts the value, so null, empty or any other text passes through unchanged.
     * Consumers must decide how to treat values other than the expected ones.
     */
    @FieldDescribe(name = "是否收集电子监管码 ")
    private String fbk72;

    @FieldDescribe(name = "含麻标识")
    private String fbk73;

    @FieldDescribe(name = "含特标识")
    private String fbk74;

    @FieldDescribe(name = "进口标志")
    private String fbk75;

    @FieldDescribe(name = "中药标志")
    private String fbk76;

    @FieldDescribe(name = "其它药品属性")
    private String fbk77;

    @FieldDescribe(name = "双人验收")
    private String fbk78;

    @FieldDescribe(name = "出库可不收集电子监管码 ")
    private String fbk79;

    /**
     * Date fields are stored and returned by reference. A caller that mutates the Date from a
     * getter changes this DTO's state too. Copy the Date first if it must be edited independently.
     */
    @FieldDescribe(name = "生产许可证有效期限 ")
    private Date fbk80;

    @FieldDescribe(name = "OTC属性")
    private String fbk81;

    @FieldDescribe(name = "生产许可证号")
    private String fbk82;

    /**
     * Although labelled as a count, this is a String. Anything that needs it as a number must
     * parse it and handle null, blank or non-numeric text.
     */
    @FieldDescribe(name = "商品SPU数")
    private String fbk83;

    @FieldDescribe(name = "生产单位注册基金")
    private String fbk84;

    @FieldDescribe(name = "生产单位注册地址")
    private String fbk85;

    @FieldDescribe(name = "储存方法")
    private String fbk86;

    @FieldDescribe(name = "是否包含野生动物标识")
    private String fbk87;

    @FieldDescribe(name = "所含野生动物成分 ")
    private String fbk88;

    @FieldDescribe(name = "是否DTP")
    private String fbk89;

    @FieldDescribe(name = "上市许可持有人")
    private String fbk90;

    @FieldDescribe(name = "国家药品代码")
    private String fbk91;

    @FieldDescribe(name = "国家药品本位码")
    private String fbk92;

    @FieldDescribe(name = "病种标签")
    private String fbk93;

    @FieldDescribe(name = "是否PB")
    private String fbk94;

    @FieldDescribe(name = "是否多元化")
    private String fbk95;

    @FieldDescribe(name = "事业部")
    private String fbk96;

    @FieldDescribe(name = "零售不打折标志")
    private String fbk97;

    @FieldDescribe(name = "引进定位")
    private String fbk98;

    @FieldDescribe(name = "统采商品标识")
    private String fbk99;

    @FieldDescribe(name = "是否可退")
    private String fbk100;

    @FieldDescribe(name = "不参与会员积分标志")
    private String fbk101;

    @FieldDescribe(name = "是否医保")
    private String fbk102;

    @FieldDescribe(name = "温度条件")
    private String fbk103;

    @FieldDescribe(name = "防疫商品")
    private String fbk104;

    @FieldDescribe(name = "专利号")
    private String fbk105;

    @FieldDescribe(name = "专利有效期")
    private Date fbk106;

    @FieldDescribe(name = "品类经理")
    private String fbk107;

    /**
     * Per its label this holds "0" for not synced and "1" for synced, as a String. Compare with
     * "1".equals(...) so that a null value counts as not synced instead of throwing. No check here
     * rejects other values.
     */
    @FieldDescribe(name = "是否同步过sap:0否 1是")
    private String sapExist;

    /**
     * Prices are BigDecimal to avoid binary floating-point rounding. Compare them with compareTo,
     * not equals: equals also compares scale, so 1.0 and 1.00 are not equal under equals but
     * compare as 0.
     */
    @FieldDescribe(name = "商品会员价")
    private BigDecimal fbk170;

    @FieldDescribe(name = "最低零售价")
    private BigDecimal fbk171;

    public String getFbk72() {
        return fbk72;
    }

    public String getFbk73() {
        return fbk73;
    }

    public String getFbk74() {
        return fbk74;
    }

    public String getFbk75() {
        return fbk75;
    }

    public String getFbk76() {
        return fbk76;
    }

    public String getFbk77() {
        return fbk77;
    }

    public String getFbk78() {
        return fbk78;
    }

    public String getFbk79() {
        return fbk79;
    }

    public Date getFbk80() {
        return fbk80;
    }

    public String getFbk81() {
        return fbk81;
    }

    public String getFbk82() {
        return fbk82;
    }

    public String getFbk83() {
        return fbk83;
    }

    public String getFbk84() {
        return fbk84;
    }

    public String getFbk85() {
        return fbk85;
    }

    public String getFbk86() {
        return fbk86;
    }

    public String getFbk87() {
        return fbk87;
    }

    public String getFbk88() {
        return fbk88;
    }

    public String getFbk89() {
        return fbk89;
    }

    public String getFbk90() {
        return fbk90;
    }

    public String getFbk91() {
        return fbk91;
    }

    public String getFbk92() {
        return fbk92;
    }

    public String getFbk93() {
        return fbk93;
    }

    public String getFbk94() {
        return fbk94;
    }

    public String getFbk95() {
        return fbk95;
    }

    public String getFbk96() {
        return fbk96;
    }

    public String getFbk97() {
        return fbk97;
    }

    public String getFbk98() {
        return fbk98;
    }

    public String getFbk99() {
        return fbk99;
    }

    public String getFbk100() {
        return fbk100;
    }

    public String getFbk101() {
        return fbk101;
    }

    public String getFbk102() {
        return fbk102;
    }

    public String getFbk103() {
        return fbk103;
    }

    public String getFbk104() {
        return fbk104;
    }

    public String getFbk105() {
        return fbk105;
    }

    public Date getFbk106() {
        return fbk106;
    }

    public String getFbk107() {
        return fbk107;
    }

    public String getSapExist() {
        return sapExist;
    }

    public BigDecimal getFbk170() {
        return fbk170;
    }

    public BigDecimal getFbk171() {
        return fbk171;
    }

    public BigDecimal getFbk172() {
        return fbk172;
    }

    public BigDecimal getFbk173() {
        return fbk173;
    }

    public String getFbk174() {
        return fbk174;
    }

    public BigDecimal getFbk175() {
        return fbk175;
    }

    public String getFbk176() {
        return fbk176;
    }

    public String getFbk177() {
        return fbk177;
    }

    public String getFbk178() {
        return fbk178;
    }

    public String getFbk179() {
        return fbk179;
    }

    public String getFbk180() {
        return fbk180;
    }

    public String getFbk181() {
        return fbk181;
    }

    public String getFbk182() {
        return fbk182;
    }

    public BigDecimal getFbk183() {
        return fbk183;
    }

    public BigDecimal getFbk184() {
        return fbk184;
    }

    public BigDecimal getFbk185() {
        return fbk185;
    }

    public BigDecimal getFbk186() {
        return fbk186;
    }

    public String getFbk187() {
        return fbk187;
    }

    public Integer getFbk188() {
        return fbk188;
    }

    public BigDecimal getFbk189() {
        return fbk189;
    }

    public String getFbk190() {
        return fbk190;
    }

    public String getFbk191() {
        return fbk191;
    }

    public String getFbk192() {
        return fbk192;
    }

    public Integer getFbk193() {
        return fbk193;
    }

    public BigDecimal getFbk194() {
        return fbk194;
    }

    public String getFbk195() {
        return fbk195;
    }

    public Integer getFbk196() {
        return fbk196;
    }

    public String getFbk197() {
        return fbk197;
    }

    public String getProductRequestNumber() {
        return productRequestNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getContracts() {
        return contracts;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public String getQtPhone() {
        return qtPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getSupplyObject() {
        return supplyObject;
    }

    public String getProductAttribute() {
        return productAttribute;
    }

    /**
     * Fluent setters return this and do no validation. Null is accepted and stored as is, which
     * replaces any earlier value.
     */
    public PurchaseMaterialHeadExtendDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    /**
     * This setter accepts any Object, so the stored runtime type is whatever the caller passed.
     * Readers must check the type before casting, or a ClassCastException follows.
     */
    public PurchaseMaterialHeadExtendDTO setMaterialDesc(Object materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBlocDel(String blocDel) {
        this.blocDel = blocDel;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    /**
     * The molecular and denominator values are plain Integers that are set independently, with no
     * range check. Code that forms a ratio from them must guard against null and zero in the
     * denominator. For example, 10 over 1 gives 10, but a denominator of 0 fails in integer
     * division.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseUnitMolecular(Integer purchaseUnitMolecular) {
        this.purchaseUnitMolecular = purchaseUnitMolecular;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSafetyStock(String safetyStock) {
        this.safetyStock = safetyStock;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseUnitDenominator(Integer purchaseUnitDenominator) {
        this.purchaseUnitDenominator = purchaseUnitDenominator;
        return this;
    }

    /**
     * Like the other Object-typed setters, this stores any value without conversion, so a String
     * cannot be assumed.
     */
    public PurchaseMaterialHeadExtendDTO setPurchaseOrgName(Object purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    /**
     * Weights are Strings, not numbers. Any arithmetic requires parsing, and the unit is kept
     * separately in weightUnit.
     */
    public PurchaseMaterialHeadExtendDTO setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setQmActivate(String qmActivate) {
        this.qmActivate = qmActivate;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setLocked(String locked) {
        this.locked = locked;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setAutoCreateCode(String autoCreateCode) {
        this.autoCreateCode = autoCreateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setActivateIndicator(String activateIndicator) {
        this.activateIndicator = activateIndicator;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setProductLine(Object productLine) {
        this.productLine = productLine;
        return this;
    }

    /**
     * Tolerances are BigDecimal and are not range-checked here. Negative or very large values are
     * stored unchanged.
     */
    public PurchaseMaterialHeadExtendDTO setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setErpMaterialNumber(String erpMaterialNumber) {
        this.erpMaterialNumber = erpMaterialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCode(String specialityCode) {
        this.specialityCode = specialityCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCame(String specialityCame) {
        this.specialityCame = specialityCame;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCateCode(String specialityCateCode) {
        this.specialityCateCode = specialityCateCode;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSpecialityCateCame(String specialityCateCame) {
        this.specialityCateCame = specialityCateCame;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setElectricityLink(String electricityLink) {
        this.electricityLink = electricityLink;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }

    /**
     * Shelf-life values are Strings. Comparing them as text orders "9" after "10", so parse them
     * before any numeric comparison.
     */
    public PurchaseMaterialHeadExtendDTO setMinShelfLife(String minShelfLife) {
        this.minShelfLife = minShelfLife;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTotalShelfLife(String totalShelfLife) {
        this.totalShelfLife = totalShelfLife;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setOldMaterialNumber(String oldMaterialNumber) {
        this.oldMaterialNumber = oldMaterialNumber;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setQuotaArrangement(String quotaArrangement) {
        this.quotaArrangement = quotaArrangement;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setWriteErp(String writeErp) {
        this.writeErp = writeErp;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setBatch(String batch) {
        this.batch = batch;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setAsset(String asset) {
        this.asset = asset;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setSource(String source) {
        this.source = source;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setFactoryDel(String factoryDel) {
        this.factoryDel = factoryDel;
        return this;
    }

    public PurchaseMaterialHeadExtendDTO setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
        return this;
    }
}
