package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 商品首营
 *
 */
@TableName("purchase_material_head_extend")
@ApiModel(value = "purchase_material_head_extend对象", description = "商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {

    /**
     * Maps to column product_attribute, but the Swagger label reads 供应商属性 (supplier attribute). Go
     * by the column name when tracing data, not by the label.
     */
    @ApiModelProperty(value = "供应商属性", position = 230)
    @TableField("product_attribute")
    private String productAttribute;

    @ApiModelProperty(value = "fbk200", position = 283)
    @TableField("fbk200")
    private String fbk200;

    @ApiModelProperty(value = "fbk201", position = 283)
    @TableField("fbk201")
    private String fbk201;

    @ApiModelProperty(value = "fbk202", position = 283)
    @TableField("fbk202")
    private String fbk202;

    /**
     * fbk203 onward repeat the fbk200 pattern up to fbk233. Adding fbk234 means a new column in
     * purchase_material_head_extend, a field, a setter and an entry in toString.
     */
    @ApiModelProperty(value = "fbk203", position = 283)
    @TableField("fbk203")
    private String fbk203;

    @ApiModelProperty(value = "fbk204", position = 283)
    @TableField("fbk204")
    private String fbk204;

    @ApiModelProperty(value = "fbk205", position = 283)
    @TableField("fbk205")
    private String fbk205;

    @ApiModelProperty(value = "fbk206", position = 283)
    @TableField("fbk206")
    private String fbk206;

    @ApiModelProperty(value = "fbk207", position = 283)
    @TableField("fbk207")
    private String fbk207;

    @ApiModelProperty(value = "fbk208", position = 283)
    @TableField("fbk208")
    private String fbk208;

    @ApiModelProperty(value = "fbk209", position = 283)
    @TableField("fbk209")
    private String fbk209;

    @ApiModelProperty(value = "fbk210", position = 283)
    @TableField("fbk210")
    private String fbk210;

    @ApiModelProperty(value = "fbk211", position = 283)
    @TableField("fbk211")
    private String fbk211;

    @ApiModelProperty(value = "fbk212", position = 283)
    @TableField("fbk212")
    private String fbk212;

    @ApiModelProperty(value = "fbk213", position = 283)
    @TableField("fbk213")
    private String fbk213;

    @ApiModelProperty(value = "fbk214", position = 283)
    @TableField("fbk214")
    private String fbk214;

    @ApiModelProperty(value = "fbk215", position = 283)
    @TableField("fbk215")
    private String fbk215;

    @ApiModelProperty(value = "fbk216", position = 283)
    @TableField("fbk216")
    private String fbk216;

    @ApiModelProperty(value = "fbk217", position = 283)
    @TableField("fbk217")
    private String fbk217;

    @ApiModelProperty(value = "fbk218", position = 283)
    @TableField("fbk218")
    private String fbk218;

    @ApiModelProperty(value = "fbk219", position = 283)
    @TableField("fbk219")
    private String fbk219;

    @ApiModelProperty(value = "fbk220", position = 283)
    @TableField("fbk220")
    private String fbk220;

    @ApiModelProperty(value = "fbk221", position = 283)
    @TableField("fbk221")
    private String fbk221;

    @ApiModelProperty(value = "fbk222", position = 283)
    @TableField("fbk222")
    private String fbk222;

    @ApiModelProperty(value = "fbk223", position = 283)
    @TableField("fbk223")
    private String fbk223;

    @ApiModelProperty(value = "fbk224", position = 283)
    @TableField("fbk224")
    private String fbk224;

    @ApiModelProperty(value = "fbk225", position = 283)
    @TableField("fbk225")
    private String fbk225;

    @ApiModelProperty(value = "fbk226", position = 283)
    @TableField("fbk226")
    private String fbk226;

    @ApiModelProperty(value = "fbk227", position = 283)
    @TableField("fbk227")
    private String fbk227;

    @ApiModelProperty(value = "fbk228", position = 283)
    @TableField("fbk228")
    private String fbk228;

    @ApiModelProperty(value = "fbk229", position = 283)
    @TableField("fbk229")
    private String fbk229;

    @ApiModelProperty(value = "fbk230", position = 283)
    @TableField("fbk230")
    private String fbk230;

    @ApiModelProperty(value = "fbk231", position = 283)
    @TableField("fbk231")
    private String fbk231;

    @ApiModelProperty(value = "fbk232", position = 283)
    @TableField("fbk232")
    private String fbk232;

    @ApiModelProperty(value = "fbk233", position = 283)
    @TableField("fbk233")
    private String fbk233;

    /**
     * Setters return this so calls can be chained, e.g. new
     * PurchaseMaterialHeadExtend().setFbk200(a).setFbk201(b). A setter that returned void would
     * break such chains in callers. Null is stored as given.
     */
    public PurchaseMaterialHeadExtend setProductAttribute(final String productAttribute) {
        this.productAttribute = productAttribute;
        return this;
    }

    /**
     * Same fluent pattern as setProductAttribute. The setter only assigns and returns this, with
     * no trimming or checks.
     */
    public PurchaseMaterialHeadExtend setFbk200(final String fbk200) {
        this.fbk200 = fbk200;
        return this;
    }

    /**
     * Fluent setter. Null or empty input is stored unchanged.
     */
    public PurchaseMaterialHeadExtend setFbk201(final String fbk201) {
        this.fbk201 = fbk201;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk202(final String fbk202) {
        this.fbk202 = fbk202;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk203(final String fbk203) {
        this.fbk203 = fbk203;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk204(final String fbk204) {
        this.fbk204 = fbk204;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk205(final String fbk205) {
        this.fbk205 = fbk205;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk206(final String fbk206) {
        this.fbk206 = fbk206;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk207(final String fbk207) {
        this.fbk207 = fbk207;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk208(final String fbk208) {
        this.fbk208 = fbk208;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk209(final String fbk209) {
        this.fbk209 = fbk209;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk210(final String fbk210) {
        this.fbk210 = fbk210;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk211(final String fbk211) {
        this.fbk211 = fbk211;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk212(final String fbk212) {
        this.fbk212 = fbk212;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk213(final String fbk213) {
        this.fbk213 = fbk213;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk214(final String fbk214) {
        this.fbk214 = fbk214;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk215(final String fbk215) {
        this.fbk215 = fbk215;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk216(final String fbk216) {
        this.fbk216 = fbk216;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk217(final String fbk217) {
        this.fbk217 = fbk217;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk218(final String fbk218) {
        this.fbk218 = fbk218;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk219(final String fbk219) {
        this.fbk219 = fbk219;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk220(final String fbk220) {
        this.fbk220 = fbk220;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk221(final String fbk221) {
        this.fbk221 = fbk221;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk222(final String fbk222) {
        this.fbk222 = fbk222;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk223(final String fbk223) {
        this.fbk223 = fbk223;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk224(final String fbk224) {
        this.fbk224 = fbk224;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk225(final String fbk225) {
        this.fbk225 = fbk225;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk226(final String fbk226) {
        this.fbk226 = fbk226;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk227(final String fbk227) {
        this.fbk227 = fbk227;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk228(final String fbk228) {
        this.fbk228 = fbk228;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk229(final String fbk229) {
        this.fbk229 = fbk229;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk230(final String fbk230) {
        this.fbk230 = fbk230;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk231(final String fbk231) {
        this.fbk231 = fbk231;
        return this;
    }

    public PurchaseMaterialHeadExtend setFbk232(final String fbk232) {
        this.fbk232 = fbk232;
        return this;
    }

    /**
     * Last fluent setter in the fbk200 to fbk233 run. The toString output ends with this field.
     */
    public PurchaseMaterialHeadExtend setFbk233(final String fbk233) {
        this.fbk233 = fbk233;
        return this;
    }

    @Override
    public String toString() {
        // Builds a Lombok-style "Name(field=value, ...)" string. It reads most values through
        // getters this class does not declare, so they come from BaseEntity. A getter that is
        // overridden or throws changes or breaks this output. StringBuilder.append writes a null
        // value as "null", so unset fields print as "field=null" rather than failing. The class
        // name is written literally, so it must be updated by hand if the class is renamed.
        StringBuilder builder = new StringBuilder().append("PurchaseMaterialHeadExtend(templateNumber=")
                .append(getTemplateNumber()).append(", templateName=").append(getTemplateName())
                .append(", templateVersion=").append(getTemplateVersion()).append(", templateAccount=")
                .append(getTemplateAccount()).append(", materialNumber=").append(getMaterialNumber())
                .append(", materialName=").append(getMaterialName()).append(", materialDesc=").append(getMaterialDesc())
                .append(", materialGroup=").append(getMaterialGroup()).append(", materialGroupName=")
                .append(getMaterialGroupName()).append(", materialType=").append(getMaterialType())
                .append(", materialTypeName=").append(getMaterialTypeName()).append(", cateCode=").append(getCateCode())
                .append(", cateName=").append(getCateName()).append(", brand=").append(getBrand())
                .append(", cateLevelCode=").append(getCateLevelCode()).append(", minOrderQuantity=")
                .append(getMinOrderQuantity()).append(", minPackQuantity=").append(getMinPackQuantity())
                .append(", purchaseCycle=").append(getPurchaseCycle()).append(", purchaseType=")
                .append(getPurchaseType()).append(", checkWay=").append(getCheckWay()).append(", blocDel=")
                .append(getBlocDel()).append(", purchaseOrg=").append(getPurchaseOrg())
                .append(", purchaseUnitMolecular=").append(getPurchaseUnitMolecular()).append(", safetyStock=")
                .append(getSafetyStock()).append(", purchaseUnitDenominator=").append(getPurchaseUnitDenominator())
                .append(", purchaseOrgName=").append(getPurchaseOrgName()).append(", grossWeight=")
                .append(getGrossWeight()).append(", netWeight=").append(getNetWeight()).append(", orderUnit=")
                .append(getOrderUnit()).append(", repertoryUnit=").append(getRepertoryUnit()).append(", baseUnit=")
                .append(getBaseUnit()).append(", purchaseUnit=").append(getPurchaseUnit()).append(", weightUnit=")
                .append(getWeightUnit()).append(", sourceType=").append(getSourceType()).append(", materialModel=")
                .append(getMaterialModel()).append(", materialSpec=").append(getMaterialSpec()).append(", qmActivate=")
                .append(getQmActivate()).append(", checkType=").append(getCheckType()).append(", checkQuality=")
                .append(getCheckQuality()).append(", freeze=").append(getFreeze()).append(", locked=")
                .append(getLocked()).append(", autoCreateCode=").append(getAutoCreateCode())
                .append(", activateIndicator=").append(getActivateIndicator()).append(", storageLocationCode=")
                .append(getStorageLocationCode()).append(", productLine=").append(getProductLine())
                .append(", lackTolerance=").append(getLackTolerance()).append(", overTolerance=")
                .append(getOverTolerance()).append(", erpMaterialNumber=").append(getErpMaterialNumber())
                .append(", specialityCode=").append(getSpecialityCode()).append(", specialityCame=")
                .append(getSpecialityCame()).append(", specialityCateCode=").append(getSpecialityCateCode())
                .append(", specialityCateCame=").append(getSpecialityCateCame()).append(", texture=")
                .append(getTexture()).append(", electricityLink=").append(getElectricityLink()).append(", picture=")
                .append(getPicture()).append(", applyDept=").append(getApplyDept()).append(", materialLength=")
                .append(getMaterialLength()).append(", materialWide=").append(getMaterialWide())
                .append(", materialHigh=").append(getMaterialHigh()).append(", temperatureCondition=")
                .append(getTemperatureCondition()).append(", storageCondition=").append(getStorageCondition())
                .append(", minShelfLife=").append(getMinShelfLife()).append(", totalShelfLife=")
                .append(getTotalShelfLife()).append(", oldMaterialNumber=").append(getOldMaterialNumber())
                .append(", quotaArrangement=").append(getQuotaArrangement()).append(", flowId=").append(getFlowId())
                .append(", taskId=").append(getTaskId()).append(", auditStatus=").append(getAuditStatus())
                .append(", writeErp=").append(getWriteErp()).append(", factory=").append(getFactory())
                .append(", factoryName=").append(getFactoryName()).append(", purchaseGroup=").append(getPurchaseGroup())
                .append(", purchaseGroupName=").append(getPurchaseGroupName()).append(", batch=").append(getBatch())
                .append(", catalog=").append(getCatalog()).append(", asset=").append(getAsset()).append(", source=")
                .append(getSource()).append(", factoryDel=").append(getFactoryDel()).append(", receivingTime=")
                .append(getReceivingTime()).append(", jit=").append(getJit()).append(", remark=").append(getRemark())
                .append(", extendFields=").append(getExtendFields()).append(", fbk1=").append(getFbk1())
                .append(", fbk2=").append(getFbk2()).append(", fbk3=").append(getFbk3()).append(", fbk4=")
                .append(getFbk4()).append(", fbk5=").append(getFbk5()).append(", fbk6=").append(getFbk6())
                .append(", fbk7=").append(getFbk7()).append(", fbk8=").append(getFbk8()).append(", fbk9=")
                .append(getFbk9()).append(", fbk10=").append(getFbk10()).append(", fbk11=").append(getFbk11())
                .append(", fbk12=").append(getFbk12()).append(", fbk13=").append(getFbk13()).append(", fbk14=")
                .append(getFbk14()).append(", fbk15=").append(getFbk15()).append(", fbk16=").append(getFbk16())
                .append(", fbk17=").append(getFbk17()).append(", fbk18=").append(getFbk18()).append(", fbk19=")
                .append(getFbk19()).append(", fbk20=").append(getFbk20()).append(", fbk21=").append(getFbk21())
                .append(", fbk22=").append(getFbk22()).append(", fbk23=").append(getFbk23()).append(", fbk24=")
                .append(getFbk24()).append(", fbk25=").append(getFbk25()).append(", fbk26=").append(getFbk26())
                .append(", fbk27=").append(getFbk27()).append(", fbk28=").append(getFbk28()).append(", fbk29=")
                .append(getFbk29()).append(", fbk30=").append(getFbk30()).append(", fbk31=").append(getFbk31())
                .append(", fbk32=").append(getFbk32()).append(", leadTime=").append(getLeadTime())
                .append(", dataVersion=").append(getDataVersion()).append(", fbk33=").append(getFbk33())
                .append(", fbk34=").append(getFbk34()).append(", fbk35=").append(getFbk35()).append(", fbk36=")
                .append(getFbk36()).append(", fbk37=").append(getFbk37()).append(", fbk38=").append(getFbk38())
                .append(", fbk39=").append(getFbk39()).append(", fbk40=").append(getFbk40()).append(", fbk41=")
                .append(getFbk41()).append(", fbk42=").append(getFbk42()).append(", fbk43=").append(getFbk43())
                .append(", fbk44=").append(getFbk44()).append(", fbk45=").append(getFbk45()).append(", fbk46=")
                .append(getFbk46()).append(", fbk47=").append(getFbk47()).append(", fbk48=").append(getFbk48())
                .append(", fbk49=").append(getFbk49()).append(", fbk50=").append(getFbk50()).append(", fbk51=")
                .append(getFbk51()).append(", fbk52=").append(getFbk52()).append(", fbk53=").append(getFbk53())
                .append(", fbk54=").append(getFbk54()).append(", fbk55=").append(getFbk55()).append(", fbk56=")
                .append(getFbk56()).append(", fbk57=").append(getFbk57()).append(", fbk58=").append(getFbk58())
                .append(", fbk59=").append(getFbk59()).append(", fbk60=").append(getFbk60()).append(", fbk61=")
                .append(getFbk61()).append(", fbk62=").append(getFbk62()).append(", fbk63=").append(getFbk63())
                .append(", fbk64=").append(getFbk64()).append(", fbk65=").append(getFbk65()).append(", fbk66=")
                .append(getFbk66()).append(", fbk67=").append(getFbk67()).append(", fbk68=").append(getFbk68())
                .append(", fbk69=").append(getFbk69()).append(", fbk70=").append(getFbk70()).append(", fbk71=")
                .append(getFbk71()).append(", fbk72=").append(getFbk72()).append(", fbk73=").append(getFbk73())
                .append(", fbk74=").append(getFbk74()).append(", fbk75=").append(getFbk75()).append(", fbk76=")
                .append(getFbk76()).append(", fbk77=").append(getFbk77()).append(", fbk78=").append(getFbk78())
                .append(", fbk79=").append(getFbk79()).append(", fbk80=").append(getFbk80()).append(", fbk81=")
                .append(getFbk81()).append(", fbk82=").append(getFbk82()).append(", fbk83=").append(getFbk83())
                .append(", fbk84=").append(getFbk84()).append(", fbk85=").append(getFbk85()).append(", fbk86=")
                .append(getFbk86()).append(", fbk87=").append(getFbk87()).append(", fbk88=").append(getFbk88())
                .append(", fbk89=").append(getFbk89()).append(", fbk90=").append(getFbk90()).append(", fbk91=")
                .append(getFbk91()).append(", fbk92=").append(getFbk92()).append(", fbk93=").append(getFbk93())
                .append(", fbk94=").append(getFbk94()).append(", fbk95=").append(getFbk95()).append(", fbk96=")
                .append(getFbk96()).append(", fbk97=").append(getFbk97()).append(", fbk98=").append(getFbk98())
                .append(", fbk99=").append(getFbk99()).append(", fbk100=").append(getFbk100()).append(", fbk101=")
                .append(getFbk101()).append(", fbk102=").append(getFbk102()).append(", fbk103=").append(getFbk103())
                .append(", fbk104=").append(getFbk104()).append(", fbk105=").append(getFbk105()).append(", fbk106=")
                .append(getFbk106()).append(", fbk107=").append(getFbk107()).append(", sapExist=").append(getSapExist());
        // Continues appending to the same builder started above. Splitting the chain into two
        // statements does not change the result, because both parts write to one buffer in order.
        // Fields appear here in the listed order, not declaration order: productAttribute comes
        // after supplyObject, then fbk200 to fbk233, then the closing ")". Keep that order if the
        // text is compared or parsed anywhere.
        return builder.append(", fbk170=").append(getFbk170()).append(", fbk171=").append(getFbk171())
                .append(", fbk172=").append(getFbk172()).append(", fbk173=").append(getFbk173()).append(", fbk174=")
                .append(getFbk174()).append(", fbk175=").append(getFbk175()).append(", fbk176=").append(getFbk176())
                .append(", fbk177=").append(getFbk177()).append(", fbk178=").append(getFbk178()).append(", fbk179=")
                .append(getFbk179()).append(", fbk180=").append(getFbk180()).append(", fbk181=").append(getFbk181())
                .append(", fbk182=").append(getFbk182()).append(", fbk183=").append(getFbk183()).append(", fbk184=")
                .append(getFbk184()).append(", fbk185=").append(getFbk185()).append(", fbk186=").append(getFbk186())
                .append(", fbk187=").append(getFbk187()).append(", fbk188=").append(getFbk188()).append(", fbk189=")
                .append(getFbk189()).append(", fbk190=").append(getFbk190()).append(", fbk191=").append(getFbk191())
                .append(", fbk192=").append(getFbk192()).append(", fbk193=").append(getFbk193()).append(", fbk194=")
                .append(getFbk194()).append(", fbk195=").append(getFbk195()).append(", fbk196=").append(getFbk196())
                .append(", fbk197=").append(getFbk197()).append(", productRequestNumber=")
                .append(getProductRequestNumber()).append(", supplierName=").append(getSupplierName())
                .append(", toElsAccount=").append(getToElsAccount()).append(", contracts=").append(getContracts())
                .append(", contractPhone=").append(getContractPhone()).append(", qtPhone=").append(getQtPhone())
                .append(", customerPhone=").append(getCustomerPhone()).append(", supplyObject=")
                .append(getSupplyObject()).append(", productAttribute=").append(getProductAttribute())
                .append(", fbk200=").append(getFbk200()).append(", fbk201=").append(getFbk201()).append(", fbk202=")
                .append(getFbk202()).append(", fbk203=").append(getFbk203()).append(", fbk204=").append(getFbk204())
                .append(", fbk205=").append(getFbk205()).append(", fbk206=").append(getFbk206()).append(", fbk207=")
                .append(getFbk207()).append(", fbk208=").append(getFbk208()).append(", fbk209=").append(getFbk209())
                .append(", fbk210=").append(getFbk210()).append(", fbk211=").append(getFbk211()).append(", fbk212=")
                .append(getFbk212()).append(", fbk213=").append(getFbk213()).append(", fbk214=").append(getFbk214())
                .append(", fbk215=").append(getFbk215()).append(", fbk216=").append(getFbk216()).append(", fbk217=")
                .append(getFbk217()).append(", fbk218=").append(getFbk218()).append(", fbk219=").append(getFbk219())
                .append(", fbk220=").append(getFbk220()).append(", fbk221=").append(getFbk221()).append(", fbk222=")
                .append(getFbk222()).append(", fbk223=").append(getFbk223()).append(", fbk224=").append(getFbk224())
                .append(", fbk225=").append(getFbk225()).append(", fbk226=").append(getFbk226()).append(", fbk227=")
                .append(getFbk227()).append(", fbk228=").append(getFbk228()).append(", fbk229=").append(getFbk229())
                .append(", fbk230=").append(getFbk230()).append(", fbk231=").append(getFbk231()).append(", fbk232=")
                .append(getFbk232()).append(", fbk233=").append(getFbk233()).append(")").toString();
    }
}
