/*
 * Holds one row of the purchase_material_head_ext_qt table, a set of extended quality-check
 * attributes for a product record, which MyBatis-Plus reads and writes through the @TableField
 * column mappings. Every field is a String, so yes/no flags, categories, patent dates and
 * shelf-life periods are all kept as plain text and no type conversion or validation happens here.
 * headId carries the head_id column, which ties the row to its parent record. The Swagger
 * annotations only shape API documentation, and their position values order the fields there, so
 * noESCWarehouse at position 164 is listed after all the others even though it sits mid-class.
 * Jackson serializes the object by its getter names, except GSPCategory, whose explicit JSON name
 * is kept.
 */
package com.selbelor.modules.materialProduct.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_head_ext_qt")
@ApiModel(value = "purchase_material_head_ext_qt对象", description = "商品首营质检（新）")
public class PurchaseMaterialHeadExtQt extends BaseEntity {

    /**
     * Java serialization checks this value when reading a stored or transmitted instance back;
     * holding it fixed at 1L lets fields be added or removed without older serialized forms
     * failing with InvalidClassException, while changing it makes every earlier serialized
     * instance unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @ApiModelProperty(value = "头id", position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**商品助记码*/
    @ApiModelProperty(value = "商品助记码", position = 5)
    @TableField(value = "mnemonic_code")
    private String mnemonicCode;
    /**配送不拆中包装*/
    @ApiModelProperty(value = "配送不拆中包装", position = 6)
    @TableField(value = "distribution_not_open_package")
    private String distributionNotOpenPackage;
    /**零售开单不拆小包装标志*/
    @ApiModelProperty(value = "零售开单不拆小包装标志", position = 7)
    @TableField(value = "retail_not_open_package")
    private String retailNotOpenPackage;
    /**拆零品种*/
    @ApiModelProperty(value = "拆零品种", position = 8)
    @TableField(value = "disassembled_variety")
    private String disassembledVariety;
    /**是否金额品种*/
    @ApiModelProperty(value = "是否金额品种", position = 9)
    @TableField(value = "whether_amount_variety")
    private String whetherAmountVariety;
    /**是否维价品种*/
    @ApiModelProperty(value = "是否维价品种", position = 10)
    @TableField(value = "whether_price_varieties")
    private String whetherPriceVarieties ;
    /**是否异形品*/
    @ApiModelProperty(value = "是否异形品", position = 11)
    @TableField(value = "is_abnormality")
    private String isAbnormality ;
    /**含套装商品*/
    @ApiModelProperty(value = "含套装商品", position = 12)
    @TableField(value = "is_packaged_goods")
    private String isPackagedGoods ;
    /**是否贵重药品*/
    @ApiModelProperty(value = "是否贵重药品", position = 13)
    @TableField(value = "valuable_medicine")
    private String valuableMedicine ;
    /**是否玻璃瓶液体*/
    @ApiModelProperty(value = "是否玻璃瓶液体", position = 14)
    @TableField(value = "whether_glass_bottle_liquid")
    private String whetherGlassBottleLiquid ;
    /**GSP类别*/
    @ApiModelProperty(value = "GSP类别", position = 15)
    @TableField(value = "gsp_category")
    @JsonProperty(value = "GSPCategory")
    private String GSPCategory ;
    /**养护措施*/
    @ApiModelProperty(value = "养护措施", position = 16)
    @TableField(value = "conservation_measure")
    private String conservationMeasure ;
    /**执行标准效期*/
    @ApiModelProperty(value = "执行标准效期", position = 17)
    @TableField(value = "impl_standard_validity_period")
    private String implStandardValidityPeriod ;
    /**药品标志*/
    @ApiModelProperty(value = "药品标志", position = 18)
    @TableField(value = "drug_label")
    private String drugLabel ;
    /**是否处方 */
    @ApiModelProperty(value = "是否处方", position = 19)
    @TableField(value = "is_prescription")
    private String isPrescription ;
    /**参与处方划价*/
    @ApiModelProperty(value = "参与处方划价", position = 20)
    @TableField(value = "participate_prescription_pricing")
    private String participatePrescriptionPricing ;
    /**重点养护*/
    @ApiModelProperty(value = "重点养护", position = 21)
    @TableField(value = "key_maintenance")
    private String keyMaintenance ;
    /**冷藏品种*/
    @ApiModelProperty(value = "冷藏品种", position = 22)
    @TableField(value = "refrigerated_variety")
    private String refrigeratedVariety ;
    /**是否收集电子监管码*/
    @ApiModelProperty(value = "是否收集电子监管码", position = 23)
    @TableField(value = "no_esc")
    private String noESC ;
    /**含麻标识*/
    @ApiModelProperty(value = "含麻标识", position = 24)
    @TableField(value = "hemp_mark")
    private String hempMark ;
    /**含特标识*/
    @ApiModelProperty(value = "含特标识", position = 25)
    @TableField(value = "special_mark")
    private String specialMark ;
    /**进口标志*/
    @ApiModelProperty(value = "进口标志", position = 26)
    @TableField(value = "entry_mark")
    private String entryMark ;
    /**中药标志*/
    @ApiModelProperty(value = "中药标志", position = 27)
    @TableField(value = "traditional_chinese_medicine_mark")
    private String traditionalChineseMedicineMark ;
    /**出库可不收集电子监管码*/
    @ApiModelProperty(value = "出库可不收集电子监管码", position = 164)
    @TableField(value = "no_esc_warehouse")
    private String noESCWarehouse ;
    /**是否医保*/
    @ApiModelProperty(value = "是否医保", position = 29)
    @TableField(value = "is_medical_insurance")
    private String isMedicalInsurance ;
    /**批次管理需求*/
    @ApiModelProperty(value = "批次管理需求", position = 30)
    @TableField(value = "batch_management_requirements")
    private String batchManagementRequirements ;
    /**专利号*/
    @ApiModelProperty(value = "专利号", position = 31)
    @TableField(value = "patent_number")
    private String patentNumber ;
    /**专利有效期*/
    @ApiModelProperty(value = "专利有效期", position = 32)
    @TableField(value = "validity_patent")
    private String validityPatent ;
    /**防疫商品*/
    @ApiModelProperty(value = "防疫商品", position = 33)
    @TableField(value = "epidemic_prevention_commodities")
    private String epidemicPreventionCommodities ;
    /**剩余效期*/
    @ApiModelProperty(value = "剩余效期", position = 34)
    @TableField(value = "residual_validity_period")
    private String residualValidityPeriod ;
    /**总效期*/
    @ApiModelProperty(value = "总效期", position = 35)
    @TableField(value = "total_effect_period")
    private String totalEffectPeriod ;
    /**期间标识*/
    @ApiModelProperty(value = "期间标识", position = 36)
    @TableField(value = "period_identification")
    private String periodIdentification ;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 37)
    @TableField(value = "remark")
    private String remark ;

}
