package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 商品首营质检（新）
 */
@Data
@TableName("purchase_material_head_extend_qt")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_material_head_qt对象", description = "商品首营质检（新）")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialHeadExtendQt extends BaseEntity {

    /**
     * Fixed explicitly so the serial form is identified by this constant instead of a value
     * computed from the class structure; adding or removing columns in this class then does not by
     * itself break deserialization of previously serialized instances, whereas changing the number
     * would make them unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id",position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号",position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 头id
     */
    @ApiModelProperty(value = "头id",position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**
     * 商品助记码
     */
    @ApiModelProperty(value = "商品助记码",position = 5)
    @TableField(value = "mnemonic_code")
    private String mnemonicCode;

    /**
     * 配送不拆中包装
     */
    @ApiModelProperty(value = "配送不拆中包装",position = 6)
    @TableField(value = "distribution_not_open_package")
    @Dict(dicCode = "yn")
    private String distributionNotOpenPackage;

    /**
     * 零售开单不拆小包装标志
     */
    @ApiModelProperty(value = "零售开单不拆小包装标志",position = 7)
    @TableField(value = "retail_not_open_package")
    @Dict(dicCode = "yn")
    private String retailNotOpenPackage;

    /**
     * 拆零品种
     */
    @ApiModelProperty(value = "拆零品种",position = 8)
    @TableField(value = "disassembled_variety")
    private String disassembledVariety;

    /**
     * 是否金额品种
     */
    @ApiModelProperty(value = "是否金额品种",position = 9)
    @TableField(value = "whether_amount_variety")
    @Dict(dicCode = "yn")
    private String whetherAmountVariety;

    /**
     * 是否维价品种
     */
    @ApiModelProperty(value = "是否维价品种",position = 10)
    @TableField(value = "whether_price_varieties")
    @Dict(dicCode = "yn")
    private String whetherPriceVarieties;

    /**
     * 是否异形品
     */
    @ApiModelProperty(value = "是否异形品",position = 11)
    @TableField(value = "is_abnormality")
    @Dict(dicCode = "yn")
    private String isAbnormality;

    /**
     * 含套装商品
     */
    @ApiModelProperty(value = "含套装商品",position = 12)
    @TableField(value = "is_packaged_goods")
    @Dict(dicCode = "yn")
    private String isPackagedGoods;

    /**
     * 是否贵重药品
     */
    @ApiModelProperty(value = "是否贵重药品",position = 13)
    @TableField(value = "valuable_medicine")
    @Dict(dicCode = "yn")
    private String valuableMedicine;

    /**
     * 是否玻璃瓶液体
     */
    @ApiModelProperty(value = "是否玻璃瓶液体",position = 14)
    @TableField(value = "whether_glass_bottle_liquid")
    @Dict(dicCode = "yn")
    private String whetherGlassBottleLiquid;

    /**
     * GSP类别
     */
    @ApiModelProperty(value = "GSP类别",position = 15)
    @TableField(value = "gsp_category")
    @JsonProperty("GSPCategory")
    private String GSPCategory;

    /**
     * 养护措施
     */
    @ApiModelProperty(value = "养护措施",position = 16)
    @TableField(value = "conservation_measure")
    @Dict(dicCode = "ZZYHCS")
    private String conservationMeasure;

    /**
     * 执行标准有效期
     */
    @ApiModelProperty(value = "执行标准有效期",position = 17)
    @TableField(value = "impl_standard_validity_period")
    private String implStandardValidityPeriod;

    /**
     * 药品标志
     */
    @ApiModelProperty(value = "药品标志",position = 18)
    @TableField(value = "drug_label")
    @Dict(dicCode = "yn")
    private String drugLabel;

    /**
     * 是否处方
     */
    @ApiModelProperty(value = "是否处方",position = 19)
    @TableField(value = "is_prescription")
    @Dict(dicCode = "yn")
    private String isPrescription;

    /**
     * 参与处方划价
     */
    @ApiModelProperty(value = "参与处方划价",position = 20)
    @TableField(value = "participate_prescription_pricing")
    private String participatePrescriptionPricing;

    /**
     * 重点养护
     */
    @ApiModelProperty(value = "重点养护",position = 21)
    @TableField(value = "key_maintenance")
    private String keyMaintenance;

    /**
     * 冷藏品种
     */
    @ApiModelProperty(value = "冷藏品种",position = 22)
    @TableField(value = "refrigerated_variety")
    private String refrigeratedVariety;

    /**
     * 是否收集电子监管码
     */
    @ApiModelProperty(value = "是否收集电子监管码",position = 23)
    @TableField(value = "no_esc")
    @Dict(dicCode = "yn")
    private String noESC;

    /**
     * 含麻标识
     */
    @ApiModelProperty(value = "含麻标识",position = 24)
    @TableField(value = "hemp_mark")
    @Dict(dicCode = "yn")
    private String hempMark;

    /**
     * 含特标识
     */
    @ApiModelProperty(value = "含特标识",position = 25)
    @TableField(value = "special_mark")
    @Dict(dicCode = "yn")
    private String specialMark;

    /**
     * 进口标志
     */
    @ApiModelProperty(value = "进口标志",position = 26)
    @TableField(value = "entry_mark")
    @Dict(dicCode = "yn")
    private String entryMark;

    /**
     * 中药标志
     */
    @ApiModelProperty(value = "中药标志",position = 27)
    @TableField(value = "traditional_chinese_medicine_mark")
    @Dict(dicCode = "yn")
    private String traditionalChineseMedicineMark;

    /**
     * 出库可不收集电子监管码
     */
    @ApiModelProperty(value = "出库可不收集电子监管码",position = 164)
    @TableField(value = "no_esc_warehouse")
    private String noESCWarehouse;

    /**
     * 是否医保
     */
    @ApiModelProperty(value = "是否医保",position = 29)
    @TableField(value = "is_medical_insurance")
    @Dict(dicCode = "yn")
    private String isMedicalInsurance;

    /**
     * 批次管理需求
     */
    @ApiModelProperty(value = "批次管理需求",position = 30)
    @TableField(value = "batch_management_requirements")
    private String batchManagementRequirements;

    /**
     * 专利号
     */
    @ApiModelProperty(value = "专利号",position = 31)
    @TableField(value = "patent_number")
    private String patentNumber;

    /**
     * 专利有效期
     */
    @ApiModelProperty(value = "专利有效期",position = 32)
    @TableField(value = "validity_patent")
    private String validityPatent;

    /**
     * 防疫商品
     */
    @ApiModelProperty(value = "防疫商品",position = 33)
    @TableField(value = "epidemic_prevention_commodities")
    private String epidemicPreventionCommodities;

    /**
     * 剩余效期
     */
    @ApiModelProperty(value = "剩余效期",position = 34)
    @TableField(value = "residual_validity_period")
    private String residualValidityPeriod;

    /**
     * 总效期
     */
    @ApiModelProperty(value = "总效期",position = 35)
    @TableField(value = "total_effect_period")
    private String totalEffectPeriod;

    /**
     * 期间标识
     */
    @ApiModelProperty(value = "期间标识",position = 36)
    @TableField(value = "period_identification")
    private String periodIdentification;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 37)
    @TableField(value = "remark")
    private String remark;

    /**
     * 存在专利号
     */
    @TableField(value = "exist_number")
    @Dict(dicCode = "yn")
    private String existNumber;

    /**
     * 存储类型
     */
    @TableField(value = "storage_type")
    @Dict(dicCode = "storageType")
    private String storageType;

    @ApiModelProperty(value = "物料编码", position = 5)
    @TableField(exist = false)
    private String materialNumber;

    /**
     * 旧物料号
     */
    @ApiModelProperty(value = "旧物料号", position = 63)
    @TableField(exist = false)
    private String oldMaterialNumber;

}
