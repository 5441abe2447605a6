/*
 * Maps one row of table sale_material_head_qt to a MyBatis-Plus entity: each field is bound to its
 * snake_case column by @TableField, and the rest of the row comes from BaseEntity. Lombok
 * generates accessors, and its setters return this, so updates can be chained. Generated equals
 * and hashCode compare only the fields declared here, so two objects that differ only in inherited
 * fields are equal. Most flags are strings tagged with a dictionary code ("yn", "ZZYHCS" or
 * "storageType") for the annotation's aspect to resolve. GSPCategory is pinned by @JsonProperty
 * because Jackson would otherwise derive the key "gspcategory" from getGSPCategory.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * @Description: 商品首营质检（新）
 */

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_material_head_qt")
@Accessors(chain = true)
@ApiModel(value = "sale_material_head_qt对象", description = "商品首营质检（新）")
public class SaleMaterialHeadQt extends BaseEntity {

    /**
     * Fixing the version keeps serialized instances readable after fields are added or removed
     * here, because Java deserialization rejects a stream only when this number differs from the
     * class's. If it were left out, the default value would be computed from the class structure,
     * and any edit to the fields would break old streams. Change the number only when old
     * serialized forms must be refused.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @ApiModelProperty(value = "头id",position = 2)
    @TableField("head_id")
    private String headId;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 3)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 关联Id
     */
    @ApiModelProperty(value = "关联id",position = 4)
    @TableField("relation_id")
    private String relationId;

    /**
     * 采购方账号
     */
    @ApiModelProperty(value = "采购方账号",position = 5)
    @TableField("to_els_account")
    private String toElsAccount;

    /**
     * 商品助记码
     */
    @ApiModelProperty(value = "商品助记码 ",position = 8)
    @TableField("mnemonic_code")
    private String mnemonicCode;

    /**
     * 配送不拆中包装
     */
    @ApiModelProperty(value = "配送不拆中包装",position = 9)
    @TableField("distribution_not_open_package")
    @Dict(dicCode = "yn")
    private String distributionNotOpenPackage;

    /**
     * 零售开单不拆小包装标志
     */
    @ApiModelProperty(value = "零售开单不拆小包装标志",position = 10)
    @TableField("retail_not_open_package")
    @Dict(dicCode = "yn")
    private String retailNotOpenPackage;
    /**
     * 拆零品种
     */
    @ApiModelProperty(value = "拆零品种",position = 11)
    @TableField("disassembled_variety")
    private String disassembledVariety;

    /**
     * 是否金额品种
     */
    @ApiModelProperty(value = "是否金额品种",position = 12)
    @TableField("whether_amount_variety")
    @Dict(dicCode = "yn")
    private String whetherAmountVariety;
    /**
     * 是否维价
     */
    @ApiModelProperty(value = "是否维价品种",position = 13)
    @TableField("whether_price_varieties")
    @Dict(dicCode = "yn")
    private String whetherPriceVarieties;
    /**
     *  是否异形品
     */
    @ApiModelProperty(value = "是否异形品 ",position = 14)
    @TableField("is_abnormality")
    @Dict(dicCode = "yn")
    private String isAbnormality;

    /**
     * 是否套装商品
     */
    @ApiModelProperty(value = "含套装商品",position = 15)
    @TableField("is_packaged_goods")
    @Dict(dicCode = "yn")
    private String isPackagedGoods;

    /**
     * 是否贵重药品
     */
    @ApiModelProperty(value = "是否贵重药品",position = 16)
    @TableField("valuable_medicine")
    @Dict(dicCode = "yn")
    private String valuableMedicine;

    /**
     * 是否玻璃瓶液体
     */
    @ApiModelProperty(value = "是否玻璃瓶液体",position = 17)
    @TableField("whether_glass_bottle_liquid")
    @Dict(dicCode = "yn")
    private String whetherGlassBottleLiquid;

    /**
     * GSP类别
     */
    @ApiModelProperty(value = "GSP类别",position = 18)
    @TableField("gsp_category")
    @JsonProperty("GSPCategory")
    private String GSPCategory;

    /**
     * 养护措施
     */
    @ApiModelProperty(value = "养护措施",position = 19)
    @TableField("conservation_measure")
    @Dict(dicCode = "ZZYHCS")
    private String conservationMeasure;

    /**
     * 执行标准有效期
     */
    @ApiModelProperty(value = "执行标准有效期",position = 20)
    @TableField("impl_standard_validity_period")
    private String implStandardValidityPeriod;

    /**
     *  药品标志
     */
    @ApiModelProperty(value = "药品标志",position = 21)
    @TableField("drug_label")
    @Dict(dicCode = "yn")
    private String drugLabel;

    /**
     *  是否处方
     */
    @ApiModelProperty(value = "是否处方",position = 22)
    @TableField("is_prescription")
    @Dict(dicCode = "yn")
    private String isPrescription;
    /**
     *  参与处方划价
     */
    @ApiModelProperty(value = "参与处方划价",position = 23)
    @TableField("participate_prescription_pricing")
    private String participatePrescriptionPricing;
    /**
     *  重点养护
     */
    @ApiModelProperty(value = "重点养护",position = 24)
    @TableField("key_maintenance")
    @Dict(dicCode = "yn")
    private String keyMaintenance;

    /**
     *  冷藏品种
     */
    @ApiModelProperty(value = "冷藏品种",position = 25)
    @TableField("refrigerated_variety")
    @Dict(dicCode = "yn")
    private String refrigeratedVariety;

    /**
     * 是否收集电子监管码
     */
    @ApiModelProperty(value = "是否收集电子监管码 ",position = 26)
    @TableField("no_esc")
    @Dict(dicCode = "yn")
    private String noESC;

    /**
     *  含麻标识
     */
    @ApiModelProperty(value = "含麻标识",position = 27)
    @TableField("hemp_mark")
    @Dict(dicCode = "yn")
    private String hempMark;

    /**
     *   含特标识
     */
    @ApiModelProperty(value = "含特标识",position = 28)
    @TableField("special_mark")
    @Dict(dicCode = "yn")
    private String specialMark;

    /**
     *   进口标志
     */
    @ApiModelProperty(value = "进口标志",position = 29)
    @TableField("entry_mark")
    @Dict(dicCode = "yn")
    private String entryMark;

    /**
     *   中药标志
     */
    @ApiModelProperty(value = "中药标志",position = 30)
    @TableField("traditional_chinese_medicine_mark")
    @Dict(dicCode = "yn")
    private String traditionalChineseMedicineMark;

    /**
     *   出库可不收集电子监管码
     */
    @ApiModelProperty(value = "出库可不收集电子监管码 ",position = 31)
    @TableField("no_esc_warehouse")
    private String noESCWarehouse;

    /**
     *   是否医保
     */
    @ApiModelProperty(value = "是否医保",position = 32)
    @TableField("is_medical_insurance")
    @Dict(dicCode = "yn")
    private String isMedicalInsurance;

    /**
     *   批次管理需求
     */
    @ApiModelProperty(value = "批次管理需求",position = 33)
    @TableField("batch_management_requirements")
    private String batchManagementRequirements;


    /**
     *   专利号
     */
    @ApiModelProperty(value = "专利号",position = 34)
    @TableField("patent_number")
    private String patentNumber;

    /**
     * 专利有效期
     */
    @ApiModelProperty(value = "专利有效期",position = 35)
    @TableField("validity_patent")
    private String validityPatent;

    /**
     *   防疫商品
     */
    @ApiModelProperty(value = "防疫商品",position = 36)
    @TableField("epidemic_prevention_commodities")
    private String epidemicPreventionCommodities;


    /**
     * 剩余效期
     */
    @ApiModelProperty(value = "剩余效期",position = 37)
    @TableField("residual_validity_period")
    private String residualValidityPeriod;

    /**
     * 总效期
     */
    @ApiModelProperty(value = "总效期 ",position = 38)
    @TableField("total_effect_period")
    private String totalEffectPeriod;


    /**
     * 期间标识
     */
    @ApiModelProperty(value = "期间标识",position = 39)
    @TableField("period_identification")
    private String periodIdentification;


    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 40)
    @TableField("remark")
    private String remark;

    /**
     * 是否有商品编码（1：是，0：否）
     */
    @ApiModelProperty(value = "是否有商品编码（1：是，0：否）",position = 41)
    @TableField("exist_number")
    @Dict(dicCode = "yn")
    private String existNumber;

    /**
     * 仓储类型
     */
    @ApiModelProperty(value = "仓储类型",position = 42)
    @TableField("storage_type")
    @Dict(dicCode = "storageType")
    private String storageType;

    /**
     * materialNumber
     */
    @ApiModelProperty(value = "materialNumber",position = 43)
    @TableField("material_number")
    private String materialNumber;

    /**
     * oldMaterialNumber
     */
    @ApiModelProperty(value = "oldMaterialNumber",position = 44)
    @TableField("old_material_number")
    private String oldMaterialNumber;
}
