package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@TableName("purchase_material_head_extend")
@ApiModel(value = "purchase_material_head_extend对象", description = "商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {


    /**模板编号 */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板名称 */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本 */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**模板账号 */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    private String templateAccount;

    /**物料编码 */
    @ApiModelProperty(value = "物料编码", position = 6)
    @TableField(value = "material_number")
    @KeyWord
    private String materialNumber;

    /**物料名称 */
    @ApiModelProperty(value = "物料名称", position = 7)
    @TableField(value = "material_name")
    @KeyWord
    private String materialName;

    /**物料描述 */
    @ApiModelProperty(value = "物料描述", position = 8)
    @TableField(value = "material_desc")
    private Object materialDesc;

    /**物料组编码 */
    @ApiModelProperty(value = "物料组编码", position = 9)
    @TableField(value = "material_group")
    @KeyWord
    private String materialGroup;

    /**物料组名称 */
    @ApiModelProperty(value = "物料组名称", position = 10)
    @TableField(value = "material_group_name")
    private String materialGroupName;

    /**物料类型编码 */
    @ApiModelProperty(value = "物料类型编码", position = 11)
    @TableField(value = "material_type")
    private String materialType;

    /**物料类型名称 */
    @ApiModelProperty(value = "物料类型名称", position = 12)
    @TableField(value = "material_type_name")
    private String materialTypeName;

    /**物料分类编码 */
    @ApiModelProperty(value = "物料分类编码", position = 13)
    @TableField(value = "cate_code")
    private String cateCode;

    /**物料分类名称 */
    @ApiModelProperty(value = "物料分类名称", position = 14)
    @TableField(value = "cate_name")
    private String cateName;

    /**物料品牌 */
    @ApiModelProperty(value = "物料品牌", position = 15)
    @TableField(value = "brand")
    private String brand;

    /**物料分类级别编码 */
    @ApiModelProperty(value = "物料分类级别编码", position = 16)
    @TableField(value = "cate_level_code")
    private String cateLevelCode;

    /**最小订单量 */
    @ApiModelProperty(value = "最小订单量", position = 17)
    @TableField(value = "min_order_quantity")
    private BigDecimal minOrderQuantity;

    /**最小包装量 */
    @ApiModelProperty(value = "最小包装量", position = 18)
    @TableField(value = "min_pack_quantity")
    private BigDecimal minPackQuantity;

    /**采购周期 */
    @ApiModelProperty(value = "采购周期", position = 19)
    @TableField(value = "purchase_cycle")
    private String purchaseCycle;

    /**检验方式 */
    @ApiModelProperty(value = "检验方式", position = 21)
    @TableField(value = "check_way")
    private String checkWay;

    /**集团级删除 */
    @ApiModelProperty(value = "集团级删除", position = 22)
    @TableField(value = "bloc_del")
    private String blocDel;

    /**采购单位转换分子 */
    @ApiModelProperty(value = "采购单位转换分子", position = 24)
    @TableField(value = "purchase_unit_molecular")
    private Integer purchaseUnitMolecular;

    /**安全库存量 */
    @ApiModelProperty(value = "安全库存量", position = 25)
    @TableField(value = "safety_stock")
    private String safetyStock;

    /**采购单位转换分母 */
    @ApiModelProperty(value = "采购单位转换分母", position = 26)
    @TableField(value = "purchase_unit_denominator")
    private Integer purchaseUnitDenominator;

    /**采购组织描述 */
    @ApiModelProperty(value = "采购组织描述", position = 27)
    @TableField(value = "purchase_org_name")
    private Object purchaseOrgName;

    /**毛重 */
    @ApiModelProperty(value = "毛重", position = 28)
    @TableField(value = "gross_weight")
    private String grossWeight;

    /**净重 */
    @ApiModelProperty(value = "净重", position = 29)
    @TableField(value = "net_weight")
    private String netWeight;

    /**订单单位 */
    @ApiModelProperty(value = "订单单位", position = 30)
    @TableField(value = "order_unit")
    private String orderUnit;

    /**库存单位*/
    @ApiModelProperty(value = "库存单位", position = 31)
    @TableField(value = "repertory_unit")
    private String repertoryUnit;

    /**物料型号 */
    @ApiModelProperty(value = "物料型号", position = 36)
    @TableField(value = "material_model")
    private String materialModel;

    /**
     * 物料首营基础信息备用字段204
     */
    @ApiModelProperty(value = "fbk204", position = 283)
    @TableField(value = "fbk204")
    private String fbk204;

    /**
     * 物料首营基础信息备用字段205
     */
    @ApiModelProperty(value = "fbk205", position = 283)
    @TableField(value = "fbk205")
    private String fbk205;

    /**
     * 物料首营基础信息备用字段206
     */
    @ApiModelProperty(value = "fbk206", position = 283)
    @TableField(value = "fbk206")
    private String fbk206;

    /**
     * 物料首营基础信息备用字段207
     */
    @ApiModelProperty(value = "fbk207", position = 283)
    @TableField(value = "fbk207")
    private String fbk207;

    /**
     * 物料首营基础信息备用字段208
     */
    @ApiModelProperty(value = "fbk208", position = 283)
    @TableField(value = "fbk208")
    private String fbk208;

    /**
     * 物料首营基础信息备用字段209
     */
    @ApiModelProperty(value = "fbk209", position = 283)
    @TableField(value = "fbk209")
    private String fbk209;

    /**
     * 物料首营基础信息备用字段210
     */
    @ApiModelProperty(value = "fbk210", position = 283)
    @TableField(value = "fbk210")
    private String fbk210;

    /**
     * 物料首营基础信息备用字段211
     */
    @ApiModelProperty(value = "fbk211", position = 283)
    @TableField(value = "fbk211")
    private String fbk211;

    /**
     * 物料首营基础信息备用字段212
     */
    @ApiModelProperty(value = "fbk212", position = 283)
    @TableField(value = "fbk212")
    private String fbk212;

    /**
     * 物料首营基础信息备用字段213
     */
    @ApiModelProperty(value = "fbk213", position = 283)
    @TableField(value = "fbk213")
    private String fbk213;

    /**
     * 物料首营基础信息备用字段214
     */
    @ApiModelProperty(value = "fbk214", position = 283)
    @TableField(value = "fbk214")
    private String fbk214;

    /**
     * 物料首营基础信息备用字段215
     */
    @ApiModelProperty(value = "fbk215", position = 283)
    @TableField(value = "fbk215")
    private String fbk215;

    /**
     * 物料首营基础信息备用字段216
     */
    @ApiModelProperty(value = "fbk216", position = 283)
    @TableField(value = "fbk216")
    private String fbk216;

    /**
     * 物料首营基础信息备用字段217
     */
    @ApiModelProperty(value = "fbk217", position = 283)
    @TableField(value = "fbk217")
    private String fbk217;

    /**
     * 物料首营基础信息备用字段218
     */
    @ApiModelProperty(value = "fbk218", position = 283)
    @TableField(value = "fbk218")
    private String fbk218;

    /**
     * 物料首营基础信息备用字段219
     */
    @ApiModelProperty(value = "fbk219", position = 283)
    @TableField(value = "fbk219")
    private String fbk219;

    /**
     * 物料首营基础信息备用字段220
     */
    @ApiModelProperty(value = "fbk220", position = 283)
    @TableField(value = "fbk220")
    private String fbk220;

    /**
     * 物料首营基础信息备用字段221
     */
    @ApiModelProperty(value = "fbk221", position = 283)
    @TableField(value = "fbk221")
    private String fbk221;

    /**
     * 物料首营基础信息备用字段222
     */
    @ApiModelProperty(value = "fbk222", position = 283)
    @TableField(value = "fbk222")
    private String fbk222;

    /**
     * 物料首营基础信息备用字段223
     */
    @ApiModelProperty(value = "fbk223", position = 283)
    @TableField(value = "fbk223")
    private String fbk223;

    /**
     * 物料首营基础信息备用字段224
     */
    @ApiModelProperty(value = "fbk224", position = 283)
    @TableField(value = "fbk224")
    private String fbk224;

    /**
     * 物料首营基础信息备用字段225
     */
    @ApiModelProperty(value = "fbk225", position = 283)
    @TableField(value = "fbk225")
    private String fbk225;

    /**
     * 物料首营基础信息备用字段226
     */
    @ApiModelProperty(value = "fbk226", position = 283)
    @TableField(value = "fbk226")
    private String fbk226;

    /**
     * 物料首营基础信息备用字段227
     */
    @ApiModelProperty(value = "fbk227", position = 283)
    @TableField(value = "fbk227")
    private String fbk227;

    /**
     * 物料首营基础信息备用字段228
     */
    @ApiModelProperty(value = "fbk228", position = 283)
    @TableField(value = "fbk228")
    private String fbk228;

    /**
     * 物料首营基础信息备用字段229
     */
    @ApiModelProperty(value = "fbk229", position = 283)
    @TableField(value = "fbk229")
    private String fbk229;

    /**
     * 物料首营基础信息备用字段230
     */
    @ApiModelProperty(value = "fbk230", position = 283)
    @TableField(value = "fbk230")
    private String fbk230;

    /**
     * 物料首营基础信息备用字段231
     */
    @ApiModelProperty(value = "fbk231", position = 283)
    @TableField(value = "fbk231")
    private String fbk231;

    /**
     * 物料首营基础信息备用字段232
     */
    @ApiModelProperty(value = "fbk232", position = 283)
    @TableField(value = "fbk232")
    private String fbk232;

    /**
     * 物料首营基础信息备用字段233
     */
    @ApiModelProperty(value = "fbk233", position = 283)
    @TableField(value = "fbk233")
    private String fbk233;

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * Integer wrapper; null when no template version is set, so do not unbox it unchecked.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialName() {
        return materialName;
    }

    /**
     * Returned as Object rather than String, so callers must check the runtime type before
     * casting; the mapped column value may not arrive as text.
     */
    public Object getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCateLevelCode() {
        return cateLevelCode;
    }

    /**
     * BigDecimal keeps the minimum order quantity exact, so fractional quantities such as 0.5 are
     * not rounded the way a double could; null means no value was stored.
     */
    public BigDecimal getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * Same exact-decimal rule as the minimum order quantity; compare with compareTo, not equals,
     * because equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getMinPackQuantity() {
        return minPackQuantity;
    }

    public String getPurchaseCycle() {
        return purchaseCycle;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public String getBlocDel() {
        return blocDel;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    /**
     * Numerator of the purchase-unit conversion; read together with the denominator, e.g. 12 over
     * 1 gives 12 base units per purchase unit. It is an Integer wrapper, so it is null when unset,
     * and unboxing it without a check throws NullPointerException.
     */
    public Integer getPurchaseUnitMolecular() {
        return purchaseUnitMolecular;
    }

    /**
     * Safety stock is held as a String, not a number; parse it before doing arithmetic and expect
     * empty or non-numeric text.
     */
    public String getSafetyStock() {
        return safetyStock;
    }

    /**
     * Denominator of the purchase-unit conversion, paired with the numerator above, e.g. 1 over 4
     * gives a quarter. It can be null or zero, so check it before dividing.
     */
    public Integer getPurchaseUnitDenominator() {
        return purchaseUnitDenominator;
    }

    /**
     * Typed as Object like the material description; do not assume it is a String.
     */
    public Object getPurchaseOrgName() {
        return purchaseOrgName;
    }

    /**
     * Gross and net weight are stored as Strings, so numeric comparison needs parsing first.
     */
    public String getGrossWeight() {
        return grossWeight;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getRepertoryUnit() {
        return repertoryUnit;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public String getQmActivate() {
        return qmActivate;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCheckQuality() {
        return checkQuality;
    }

    public String getFreeze() {
        return freeze;
    }

    public String getLocked() {
        return locked;
    }

    public String getAutoCreateCode() {
        return autoCreateCode;
    }

    public String getActivateIndicator() {
        return activateIndicator;
    }

    public String getStorageLocationCode() {
        return storageLocationCode;
    }

    public Object getProductLine() {
        return productLine;
    }

    public BigDecimal getLackTolerance() {
        return lackTolerance;
    }

    public BigDecimal getOverTolerance() {
        return overTolerance;
    }

    public String getErpMaterialNumber() {
        return erpMaterialNumber;
    }

    public String getSpecialityCode() {
        return specialityCode;
    }

    public String getSpecialityCame() {
        return specialityCame;
    }

    public String getSpecialityCateCode() {
        return specialityCateCode;
    }

    public String getSpecialityCateCame() {
        return specialityCateCame;
    }

    public String getTexture() {
        return texture;
    }

    public String getElectricityLink() {
        return electricityLink;
    }

    public String getPicture() {
        return picture;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public BigDecimal getMaterialLength() {
        return materialLength;
    }

    public BigDecimal getMaterialWide() {
        return materialWide;
    }

    public BigDecimal getMaterialHigh() {
        return materialHigh;
    }

    public String getTemperatureCondition() {
        return temperatureCondition;
    }

    public String getStorageCondition() {
        return storageCondition;
    }

    public String getMinShelfLife() {
        return minShelfLife;
    }

    public String getTotalShelfLife() {
        return totalShelfLife;
    }

    public String getOldMaterialNumber() {
        return oldMaterialNumber;
    }

    public String getQuotaArrangement() {
        return quotaArrangement;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getWriteErp() {
        return writeErp;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return purchaseGroupName;
    }

    public String getBatch() {
        return batch;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getAsset() {
        return asset;
    }

    public String getSource() {
        return source;
    }

    public String getFactoryDel() {
        return factoryDel;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getJit() {
        return jit;
    }

    public String getRemark() {
        return remark;
    }

    public Object getExtendFields() {
        return extendFields;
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

    public Integer getFbk7() {
        return fbk7;
    }

    public Integer getFbk8() {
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

    public BigDecimal getFbk14() {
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

    public String getFbk21() {
        return fbk21;
    }

    public String getFbk22() {
        return fbk22;
    }

    public String getFbk23() {
        return fbk23;
    }

    public String getFbk24() {
        return fbk24;
    }

    public BigDecimal getFbk25() {
        return fbk25;
    }

    public String getFbk26() {
        return fbk26;
    }

    public String getFbk27() {
        return fbk27;
    }

    public String getFbk28() {
        return fbk28;
    }

    public String getFbk29() {
        return fbk29;
    }

    public String getFbk30() {
        return fbk30;
    }

    public BigDecimal getFbk31() {
        return fbk31;
    }

    public BigDecimal getFbk32() {
        return fbk32;
    }

    public Object getLeadTime() {
        return leadTime;
    }

    public Integer getDataVersion() {
        return dataVersion;
    }

    public BigDecimal getFbk33() {
        return fbk33;
    }

    public String getFbk34() {
        return fbk34;
    }

    public String getFbk35() {
        return fbk35;
    }

    public String getFbk36() {
        return fbk36;
    }

    public String getFbk37() {
        return fbk37;
    }

    public String getFbk38() {
        return fbk38;
    }

    public String getFbk39() {
        return fbk39;
    }

    public String getFbk40() {
        return fbk40;
    }

    public String getFbk41() {
        return fbk41;
    }

    public String getFbk42() {
        return fbk42;
    }

    public String getFbk43() {
        return fbk43;
    }

    public String getFbk44() {
        return fbk44;
    }

    public String getFbk45() {
        return fbk45;
    }

    public String getFbk46() {
        return fbk46;
    }

    public BigDecimal getFbk47() {
        return fbk47;
    }

    public String getFbk48() {
        return fbk48;
    }

    public String getFbk49() {
        return fbk49;
    }

    public String getFbk50() {
        return fbk50;
    }

    public String getFbk51() {
        return fbk51;
    }

    public String getFbk52() {
        return fbk52;
    }

    public Date getFbk53() {
        return fbk53;
    }

    public Date getFbk54() {
        return fbk54;
    }

    public String getFbk55() {
        return fbk55;
    }

    public String getFbk56() {
        return fbk56;
    }

    public String getFbk57() {
        return fbk57;
    }

    public Date getFbk58() {
        return fbk58;
    }

    public String getFbk59() {
        return fbk59;
    }

    public String getFbk60() {
        return fbk60;
    }

    public String getFbk61() {
        return fbk61;
    }

    public String getFbk62() {
        return fbk62;
    }

    public String getFbk63() {
        return fbk63;
    }

    public String getFbk64() {
        return fbk64;
    }

    public String getFbk65() {
        return fbk65;
    }

    public String getFbk66() {
        return fbk66;
    }

    public String getFbk67() {
        return fbk67;
    }

    public String getFbk68() {
        return fbk68;
    }

    public String getFbk69() {
        return fbk69;
    }

    public String getFbk70() {
        return fbk70;
    }

    public String getFbk71() {
        return fbk71;
    }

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

    public String getFbk200() {
        return fbk200;
    }

    public String getFbk201() {
        return fbk201;
    }

    public String getFbk202() {
        return fbk202;
    }

    public String getFbk203() {
        return fbk203;
    }

}
