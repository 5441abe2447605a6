package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@TableName("purchase_material_head_extend")
@ApiModel(value = "purchase_material_head_extend对象", description = "商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {


    /**
     * The fbk204 to fbk233 fields all declare Swagger position 283, so position does not order
     * them among themselves in the generated API docs. To give one of them a fixed place in that
     * listing, give it its own position value.
     */
    @ApiModelProperty(value = "fbk204", position = 283)
    @TableField(value = "fbk204")
    private String fbk204;

    @ApiModelProperty(value = "fbk205", position = 283)
    @TableField(value = "fbk205")
    private String fbk205;

    @ApiModelProperty(value = "fbk206", position = 283)
    @TableField(value = "fbk206")
    private String fbk206;

    @ApiModelProperty(value = "fbk207", position = 283)
    @TableField(value = "fbk207")
    private String fbk207;

    @ApiModelProperty(value = "fbk208", position = 283)
    @TableField(value = "fbk208")
    private String fbk208;

    @ApiModelProperty(value = "fbk209", position = 283)
    @TableField(value = "fbk209")
    private String fbk209;

    @ApiModelProperty(value = "fbk210", position = 283)
    @TableField(value = "fbk210")
    private String fbk210;

    @ApiModelProperty(value = "fbk211", position = 283)
    @TableField(value = "fbk211")
    private String fbk211;

    @ApiModelProperty(value = "fbk212", position = 283)
    @TableField(value = "fbk212")
    private String fbk212;

    @ApiModelProperty(value = "fbk213", position = 283)
    @TableField(value = "fbk213")
    private String fbk213;

    @ApiModelProperty(value = "fbk214", position = 283)
    @TableField(value = "fbk214")
    private String fbk214;

    @ApiModelProperty(value = "fbk215", position = 283)
    @TableField(value = "fbk215")
    private String fbk215;

    @ApiModelProperty(value = "fbk216", position = 283)
    @TableField(value = "fbk216")
    private String fbk216;

    @ApiModelProperty(value = "fbk217", position = 283)
    @TableField(value = "fbk217")
    private String fbk217;

    @ApiModelProperty(value = "fbk218", position = 283)
    @TableField(value = "fbk218")
    private String fbk218;

    @ApiModelProperty(value = "fbk219", position = 283)
    @TableField(value = "fbk219")
    private String fbk219;

    @ApiModelProperty(value = "fbk220", position = 283)
    @TableField(value = "fbk220")
    private String fbk220;

    @ApiModelProperty(value = "fbk221", position = 283)
    @TableField(value = "fbk221")
    private String fbk221;

    @ApiModelProperty(value = "fbk222", position = 283)
    @TableField(value = "fbk222")
    private String fbk222;

    @ApiModelProperty(value = "fbk223", position = 283)
    @TableField(value = "fbk223")
    private String fbk223;

    @ApiModelProperty(value = "fbk224", position = 283)
    @TableField(value = "fbk224")
    private String fbk224;

    @ApiModelProperty(value = "fbk225", position = 283)
    @TableField(value = "fbk225")
    private String fbk225;

    @ApiModelProperty(value = "fbk226", position = 283)
    @TableField(value = "fbk226")
    private String fbk226;

    @ApiModelProperty(value = "fbk227", position = 283)
    @TableField(value = "fbk227")
    private String fbk227;

    @ApiModelProperty(value = "fbk228", position = 283)
    @TableField(value = "fbk228")
    private String fbk228;

    @ApiModelProperty(value = "fbk229", position = 283)
    @TableField(value = "fbk229")
    private String fbk229;

    @ApiModelProperty(value = "fbk230", position = 283)
    @TableField(value = "fbk230")
    private String fbk230;

    @ApiModelProperty(value = "fbk231", position = 283)
    @TableField(value = "fbk231")
    private String fbk231;

    @ApiModelProperty(value = "fbk232", position = 283)
    @TableField(value = "fbk232")
    private String fbk232;

    @ApiModelProperty(value = "fbk233", position = 283)
    @TableField(value = "fbk233")
    private String fbk233;

    /**
     * The fbk204 to fbk233 fields are read through plain getters that return the stored reference
     * as it is. A field that was never set returns null rather than an empty string, so callers
     * must handle null themselves.
     */
    public String getFbk204() {
        return fbk204;
    }

    public String getFbk205() {
        return fbk205;
    }

    public String getFbk206() {
        return fbk206;
    }

    public String getFbk207() {
        return fbk207;
    }

    public String getFbk208() {
        return fbk208;
    }

    public String getFbk209() {
        return fbk209;
    }

    public String getFbk210() {
        return fbk210;
    }

    public String getFbk211() {
        return fbk211;
    }

    public String getFbk212() {
        return fbk212;
    }

    public String getFbk213() {
        return fbk213;
    }

    public String getFbk214() {
        return fbk214;
    }

    public String getFbk215() {
        return fbk215;
    }

    public String getFbk216() {
        return fbk216;
    }

    public String getFbk217() {
        return fbk217;
    }

    public String getFbk218() {
        return fbk218;
    }

    public String getFbk219() {
        return fbk219;
    }

    public String getFbk220() {
        return fbk220;
    }

    public String getFbk221() {
        return fbk221;
    }

    public String getFbk222() {
        return fbk222;
    }

    public String getFbk223() {
        return fbk223;
    }

    public String getFbk224() {
        return fbk224;
    }

    public String getFbk225() {
        return fbk225;
    }

    public String getFbk226() {
        return fbk226;
    }

    public String getFbk227() {
        return fbk227;
    }

    public String getFbk228() {
        return fbk228;
    }

    public String getFbk229() {
        return fbk229;
    }

    public String getFbk230() {
        return fbk230;
    }

    public String getFbk231() {
        return fbk231;
    }

    public String getFbk232() {
        return fbk232;
    }

    public String getFbk233() {
        return fbk233;
    }

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 6)
    @TableField(value = "material_number")
    @KeyWord
    private String materialNumber;

    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 7)
    @TableField(value = "material_name")
    @KeyWord
    private String materialName;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 8)
    @TableField(value = "material_desc")
    private Object materialDesc;

    /**
     * 物料组编码
     */
    @ApiModelProperty(value = "物料组编码", position = 9)
    @TableField(value = "material_group")
    @KeyWord
    private String materialGroup;

    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称", position = 10)
    @TableField(value = "material_group_name")
    private String materialGroupName;

    /**
     * Setters on this entity return this instead of void, so assignments can be chained in one
     * expression. For example, new
     * PurchaseMaterialHeadExtend().setTemplateNumber(a).setTemplateName(b) yields the same
     * instance with both fields set. Some bean tools only recognise setters that return void, so
     * keep that in mind before relying on one here.
     */
    public PurchaseMaterialHeadExtend setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }
    /**
     * The template version is an Integer, so null is a legal value and means "not set". Compare it
     * with equals or unbox it only after a null check, otherwise unboxing a null throws
     * NullPointerException.
     */
    public PurchaseMaterialHeadExtend setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }
    /**
     * The material description is declared as Object, so any value type can be assigned here
     * without a compile-time check. How it is written to and read from the column depends on the
     * type handler MyBatis-Plus picks at run time.
     */
    public PurchaseMaterialHeadExtend setMaterialDesc(Object materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }
    public PurchaseMaterialHeadExtend setBrand(String brand) {
        this.brand = brand;
        return this;
    }
    public PurchaseMaterialHeadExtend setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }
    /**
     * The minimum order quantity is a BigDecimal so quantities keep their exact decimal scale.
     * Compare two of these with compareTo, not equals: equals also compares scale, so 1.0 and 1.00
     * are not equal under it.
     */
    public PurchaseMaterialHeadExtend setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }
    public PurchaseMaterialHeadExtend setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }
    public PurchaseMaterialHeadExtend setBlocDel(String blocDel) {
        this.blocDel = blocDel;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }
    /**
     * The purchase unit is stored as two separate Integer fields, a numerator here and a
     * denominator below. Each is set on its own with no cross-check, so a zero or null denominator
     * is accepted at this point. Any code that divides one by the other has to guard against that.
     */
    public PurchaseMaterialHeadExtend setPurchaseUnitMolecular(Integer purchaseUnitMolecular) {
        this.purchaseUnitMolecular = purchaseUnitMolecular;
        return this;
    }
    public PurchaseMaterialHeadExtend setSafetyStock(String safetyStock) {
        this.safetyStock = safetyStock;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseUnitDenominator(Integer purchaseUnitDenominator) {
        this.purchaseUnitDenominator = purchaseUnitDenominator;
        return this;
    }
    /**
     * The purchase organisation name is typed Object even though the organisation code beside it
     * is a String. Code reading it must check its run-time type before casting.
     */
    public PurchaseMaterialHeadExtend setPurchaseOrgName(Object purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }
    public PurchaseMaterialHeadExtend setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }
    public PurchaseMaterialHeadExtend setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }
    public PurchaseMaterialHeadExtend setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        return this;
    }
    public PurchaseMaterialHeadExtend setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }
    public PurchaseMaterialHeadExtend setQmActivate(String qmActivate) {
        this.qmActivate = qmActivate;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }
    public PurchaseMaterialHeadExtend setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }
    public PurchaseMaterialHeadExtend setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }
    public PurchaseMaterialHeadExtend setLocked(String locked) {
        this.locked = locked;
        return this;
    }
    public PurchaseMaterialHeadExtend setAutoCreateCode(String autoCreateCode) {
        this.autoCreateCode = autoCreateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setActivateIndicator(String activateIndicator) {
        this.activateIndicator = activateIndicator;
        return this;
    }
    public PurchaseMaterialHeadExtend setStorageLocationCode(String storageLocationCode) {
        this.storageLocationCode = storageLocationCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setProductLine(Object productLine) {
        this.productLine = productLine;
        return this;
    }
    /**
     * The lack and over tolerances are BigDecimal and are stored exactly as given. No sign or
     * range check happens at this point, so negative values pass through unchanged.
     */
    public PurchaseMaterialHeadExtend setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }
    public PurchaseMaterialHeadExtend setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }
    public PurchaseMaterialHeadExtend setErpMaterialNumber(String erpMaterialNumber) {
        this.erpMaterialNumber = erpMaterialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCode(String specialityCode) {
        this.specialityCode = specialityCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCame(String specialityCame) {
        this.specialityCame = specialityCame;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCateCode(String specialityCateCode) {
        this.specialityCateCode = specialityCateCode;
        return this;
    }
    public PurchaseMaterialHeadExtend setSpecialityCateCame(String specialityCateCame) {
        this.specialityCateCame = specialityCateCame;
        return this;
    }
    public PurchaseMaterialHeadExtend setTexture(String texture) {
        this.texture = texture;
        return this;
    }
    public PurchaseMaterialHeadExtend setElectricityLink(String electricityLink) {
        this.electricityLink = electricityLink;
        return this;
    }
    public PurchaseMaterialHeadExtend setPicture(String picture) {
        this.picture = picture;
        return this;
    }
    public PurchaseMaterialHeadExtend setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }
    /**
     * Length, width and height are separate BigDecimal fields with no unit field of their own, and
     * each may be null independently of the others.
     */
    public PurchaseMaterialHeadExtend setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }
    public PurchaseMaterialHeadExtend setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }
    public PurchaseMaterialHeadExtend setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }
    public PurchaseMaterialHeadExtend setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }
    public PurchaseMaterialHeadExtend setMinShelfLife(String minShelfLife) {
        this.minShelfLife = minShelfLife;
        return this;
    }
    public PurchaseMaterialHeadExtend setTotalShelfLife(String totalShelfLife) {
        this.totalShelfLife = totalShelfLife;
        return this;
    }
    public PurchaseMaterialHeadExtend setOldMaterialNumber(String oldMaterialNumber) {
        this.oldMaterialNumber = oldMaterialNumber;
        return this;
    }
    public PurchaseMaterialHeadExtend setQuotaArrangement(String quotaArrangement) {
        this.quotaArrangement = quotaArrangement;
        return this;
    }
    public PurchaseMaterialHeadExtend setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }
    public PurchaseMaterialHeadExtend setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }
    public PurchaseMaterialHeadExtend setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }
    public PurchaseMaterialHeadExtend setWriteErp(String writeErp) {
        this.writeErp = writeErp;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactory(String factory) {
        this.factory = factory;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }
    public PurchaseMaterialHeadExtend setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }
    public PurchaseMaterialHeadExtend setBatch(String batch) {
        this.batch = batch;
        return this;
    }
    public PurchaseMaterialHeadExtend setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }
    public PurchaseMaterialHeadExtend setAsset(String asset) {
        this.asset = asset;
        return this;
    }
    public PurchaseMaterialHeadExtend setSource(String source) {
        this.source = source;
        return this;
    }
    public PurchaseMaterialHeadExtend setFactoryDel(String factoryDel) {
        this.factoryDel = factoryDel;
        return this;
    }
    public PurchaseMaterialHeadExtend setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
        return this;
    }
    public PurchaseMaterialHeadExtend setJit(String jit) {
        this.jit = jit;
        return this;
    }
    public PurchaseMaterialHeadExtend setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    /**
     * The extend fields value is typed Object, so its structure is decided entirely by the caller.
     * Nothing in this entity validates what is stored there.
     */
    public PurchaseMaterialHeadExtend setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    /**
     * The fbk7 and fbk8 setters take Integer, while the fbk1 to fbk6 setters take String. Callers
     * must pass the matching boxed type, and null is accepted.
     */
    public PurchaseMaterialHeadExtend setFbk7(Integer fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk8(Integer fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }
    /**
     * The fbk14 and fbk25 setters take BigDecimal, unlike the String-typed fbk neighbours around
     * them. Values keep their exact scale through assignment.
     */
    public PurchaseMaterialHeadExtend setFbk14(BigDecimal fbk14) {
        this.fbk14 = fbk14;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }
    public PurchaseMaterialHeadExtend setFbk25(BigDecimal fbk25) {
        this.fbk25 = fbk25;
        return this;
    }
}
