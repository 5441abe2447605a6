/*
 * Represents one row of table purchase_material_head_qt through MyBatis-Plus, with each field
 * bound to its snake_case column by @TableField. Lombok generates the getters, chainable setters
 * (each setter returns this), equals/hashCode and toString. Swagger annotations attach the Chinese
 * labels and ordering positions used in API documentation. Many flag fields carry @Dict with a
 * dictionary code for the project's dictionary handling. Two fields are marked non-persistent, so
 * they live only in the object and never reach the table.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: purchase_material_head_qt对象
*/
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_head_qt")
@Accessors(chain = true)
@ApiModel(value="purchase_material_head_qt对象", description="商品首营质检（新）")
public class PurchaseMaterialHeadQt extends BaseEntity {


    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField("bus_account")
    private String busAccount;
    /**
     * relationId, toElsAccount and headId are plain strings, and nothing in this entity checks
     * that they point to existing records.
     */
    @ApiModelProperty(value = "关联id",position = 3)
    @TableField("relation_id")
    private String relationId;
    @ApiModelProperty(value = "供应商账号",position = 4)
    @TableField("to_els_account")
    private String toElsAccount;
    @ApiModelProperty(value = "头id",position = 2)
    @TableField("head_id")
    private String headId;
    @ApiModelProperty(value = "商品助记码",position = 5)
    @TableField("mnemonic_code")
    private String mnemonicCode;
    @ApiModelProperty(value = "配送不拆中包装",position = 6)
    @TableField("distribution_not_open_package")
    @Dict(dicCode = "yn")
    private String distributionNotOpenPackage;
    @ApiModelProperty(value = "零售开单不拆小包装标志",position = 7)
    @TableField("retail_not_open_package")
    @Dict(dicCode = "yn")
    private String retailNotOpenPackage;
    @ApiModelProperty(value = "拆零品种",position = 8)
    @TableField("disassembled_variety")
    private String disassembledVariety;
    @ApiModelProperty(value = "是否金额品种",position = 9)
    @TableField("whether_amount_variety")
    @Dict(dicCode = "yn")
    private String whetherAmountVariety;
    @ApiModelProperty(value = "是否维价品种",position = 10)
    @TableField("whether_price_varieties")
    @Dict(dicCode = "yn")
    private String whetherPriceVarieties;
    @ApiModelProperty(value = "是否异形品",position = 11)
    @TableField("is_abnormality")
    @Dict(dicCode = "yn")
    private String isAbnormality;
    @ApiModelProperty(value = "含套装商品",position = 12)
    @TableField("is_packaged_goods")
    @Dict(dicCode = "yn")
    private String isPackagedGoods;
    @ApiModelProperty(value = "是否贵重药品",position = 13)
    @TableField("valuable_medicine")
    @Dict(dicCode = "yn")
    private String valuableMedicine;
    @ApiModelProperty(value = "是否玻璃瓶液体",position = 14)
    @TableField("whether_glass_bottle_liquid")
    @Dict(dicCode = "yn")
    private String whetherGlassBottleLiquid;
    @ApiModelProperty(value = "GSP类别",position = 15)
    @TableField("gsp_category")
    @JsonProperty(value = "GSPCategory")
    private String GSPCategory;
    /**
     * Uses dictionary code ZZYHCS instead of "yn", so its values come from a different dictionary
     * than the yes/no flags.
     */
    @ApiModelProperty(value = "养护措施",position = 16)
    @TableField("conservation_measure")
    @Dict(dicCode = "ZZYHCS")
    private String conservationMeasure;
    /**
     * Kept as free text. Any date or duration format is up to whoever reads or writes it, since no
     * parsing happens here.
     */
    @ApiModelProperty(value = "执行标准效期",position = 17)
    @TableField("impl_standard_validity_period")
    private String implStandardValidityPeriod;
    @ApiModelProperty(value = "药品标志",position = 18)
    @TableField("drug_label")
    @Dict(dicCode = "yn")
    private String drugLabel;
    @ApiModelProperty(value = "是否处方",position = 19)
    @TableField("is_prescription")
    @Dict(dicCode = "yn")
    private String isPrescription;
    @ApiModelProperty(value = "参与处方划价",position = 20)
    @TableField("participate_prescription_pricing")
    private String participatePrescriptionPricing;
    @ApiModelProperty(value = "重点养护",position = 21)
    @TableField("key_maintenance")
    private String keyMaintenance;
    @ApiModelProperty(value = "冷藏品种",position = 22)
    @TableField("refrigerated_variety")
    private String refrigeratedVariety;
    @ApiModelProperty(value = "是否收集电子监管码",position = 23)
    @TableField("no_esc")
    @Dict(dicCode = "yn")
    private String noESC;
    @ApiModelProperty(value = "含麻标识",position = 24)
    @TableField("hemp_mark")
    @Dict(dicCode = "yn")
    private String hempMark;
    @ApiModelProperty(value = "含特标识",position = 25)
    @TableField("special_mark")
    @Dict(dicCode = "yn")
    private String specialMark;
    @ApiModelProperty(value = "进口标志",position = 26)
    @TableField("entry_mark")
    @Dict(dicCode = "yn")
    private String entryMark;
    @ApiModelProperty(value = "中药标志",position = 27)
    @TableField("traditional_chinese_medicine_mark")
    @Dict(dicCode = "yn")
    private String traditionalChineseMedicineMark;
    @ApiModelProperty(value = "出库可不收集电子监管码",position = 164)
    @TableField("no_esc_warehouse")
    private String noESCWarehouse;
    @ApiModelProperty(value = "是否医保",position = 29)
    @TableField("is_medical_insurance")
    @Dict(dicCode = "yn")
    private String isMedicalInsurance;
    @ApiModelProperty(value = "批次管理需求",position = 30)
    @TableField("batch_management_requirements")
    private String batchManagementRequirements;
    @ApiModelProperty(value = "专利号",position = 31)
    @TableField("patent_number")
    private String patentNumber;

    /**
     * The patent validity and the residual and total validity periods below are also plain
     * strings, so comparing them as dates requires parsing by the caller.
     */
    @ApiModelProperty(value = "专利有效期",position = 32)
    @TableField("validity_patent")
    private String validityPatent;
    @ApiModelProperty(value = "防疫商品",position = 33)
    @TableField("epidemic_prevention_commodities")
    private String epidemicPreventionCommodities;
    @ApiModelProperty(value = "剩余效期",position = 34)
    @TableField("residual_validity_period")
    private String residualValidityPeriod;
    @ApiModelProperty(value = "总效期",position = 35)
    @TableField("total_effect_period")
    private String totalEffectPeriod;
    @ApiModelProperty(value = "期间标识",position = 36)
    @TableField("period_identification")
    private String periodIdentification;
    @ApiModelProperty(value = "备注",position = 37)
    @TableField("remark")
    private String remark;
    /**
     * existNumber and storageType have no Swagger label, but both are still mapped columns with
     * their own dictionary codes.
     */
    @TableField(value = "exist_number")
    @Dict(dicCode = "yn")
    private String existNumber;
    @TableField(value = "storage_type")
    @Dict(dicCode = "storageType")
    private String storageType;
    /**
     * exist = false keeps this field out of the SQL that MyBatis-Plus generates for this table. It
     * must be filled by other code, and setting it never persists anything.
     */
    @ApiModelProperty(value = "物料编码",position = 5)
    @TableField(exist = false)
    private String materialNumber;
    /**
     * Like materialNumber, this field is non-persistent. It is only carried in the object, such as
     * in API responses.
     */
    @ApiModelProperty(value = "旧物料号",position = 63)
    @TableField(exist = false)
    private String oldMaterialNumber;
}
