/*
 * Defines a MyBatis-Plus entity for table purchase_material_head_knowledge that holds drug
 * knowledge text for one record, such as indications, dosage, adverse reactions,
 * contraindications, interactions, storage and use in special populations. Every field is a
 * String, dosage counts and amounts included, and each one maps to the column named in its
 * @TableField. The character and storage columns are wrapped in backticks so the database reads
 * them as quoted identifiers, not keywords. Lombok's @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so one object can be filled with chained
 * calls. The @Dict annotation tags essentialDrugList with the DrugCatalogue dictionary code.
 */
package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 商品首营（新）商品知识信息
 */
@Data
@Accessors(chain = true)
@TableName("purchase_material_head_knowledge")
@ApiModel(value = "purchase_material_head_knowledge对象", description = "商品首营（新）商品知识信息")
public class PurchaseMaterialHeadKnowledge extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    private String busAccount;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;
    /**
     * 供应商方账号
     */
    @ApiModelProperty(value = "供应商方账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**
     * 头id
     */
    @ApiModelProperty(value = "头id", position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**
     * 功能主治/适应症
     */
    @ApiModelProperty(value = "功能主治/适应症", position = 3)
    @TableField(value = "functional_indications")
    private String functionalIndications;
    /**
     * 用法用量
     */
    @ApiModelProperty(value = "用法用量", position = 4)
    @TableField(value = "usage_dosage")
    private String usageDosage;
    /**
     * 最小日服用次数
     */
    @ApiModelProperty(value = "最小日服用次数", position = 5)
    @TableField(value = "min_daily_dose")
    private String minDailyDose;
    /**
     * 单次服用量
     */
    @ApiModelProperty(value = "单次服用量", position = 6)
    @TableField(value = "single_dose")
    private String singleDose;
    /**
     * 最小日服用量
     */
    @ApiModelProperty(value = "最小日服用量", position = 7)
    @TableField(value = "min_daily_dosage")
    private String minDailyDosage;
    /**
     * 服用时间
     */
    @ApiModelProperty(value = "服用时间", position = 8)
    @TableField(value = "duration_administration")
    private String durationAdministration;
    /**
     * 不良反应
     */
    @ApiModelProperty(value = "不良反应", position = 9)
    @TableField(value = "adverse_reaction")
    private String adverseReaction;
    /**
     * 禁忌
     */
    @ApiModelProperty(value = "禁忌", position = 10)
    @TableField(value = "taboo")
    private String taboo;
    /**
     * 禁忌药物
     */
    @ApiModelProperty(value = "禁忌药物", position = 11)
    @TableField(value = "contraindicated_drug")
    private String contraindicatedDrug;
    /**
     * 药物相互作用
     */
    @ApiModelProperty(value = "药物相互作用", position = 12)
    @TableField(value = "drug_interaction")
    private String drugInteraction;
    /**
     * 注意事项
     */
    @ApiModelProperty(value = "注意事项", position = 13)
    @TableField(value = "matters_needing_attention")
    private String mattersNeedingAttention;
    /**
     * 疗程用药
     */
    @ApiModelProperty(value = "疗程用药", position = 14)
    @TableField(value = "course_medication")
    private String courseMedication;
    /**
     * 关联（联合）用药
     */
    @ApiModelProperty(value = "关联（联合）用药", position = 15)
    @TableField(value = "associated_drug_use")
    private String associatedDrugUse;
    /**
     * 产品卖点
     */
    @ApiModelProperty(value = "产品卖点", position = 16)
    @TableField(value = "product_selling_point")
    private String productSellingPoint;
    /**
     * 性状
     */
    @ApiModelProperty(value = "性状", position = 19)
    @TableField(value = "`character`")
    private String character;
    /**
     * 贮藏
     */
    @ApiModelProperty(value = "贮藏", position = 20)
    @TableField(value = "`storage`")
    private String storage;
    /**
     * 药理毒理
     */
    @ApiModelProperty(value = "药理毒理", position = 21)
    @TableField(value = "pharmacology_toxicology")
    private String pharmacologyToxicology;
    /**
     * 药代动力学
     */
    @ApiModelProperty(value = "药代动力学", position = 22)
    @TableField(value = "pharmacokinetics")
    private String pharmacokinetics;
    /**
     * 药物过量
     */
    @ApiModelProperty(value = "药物过量", position = 23)
    @TableField(value = "drug_overdose")
    private String drugOverdose;
    /**
     * 孕妇及哺乳期妇女用药
     */
    @ApiModelProperty(value = "孕妇及哺乳期妇女用药", position = 24)
    @TableField(value = "pregnant_lactating_women")
    private String pregnantLactatingWomen;
    /**
     * 儿童用药
     */
    @ApiModelProperty(value = "儿童用药", position = 25)
    @TableField(value = "children_medicine")
    private String childrenMedicine;
    /**
     * 老年用药
     */
    @ApiModelProperty(value = "老年用药", position = 26)
    @TableField(value = "geriatric_medicine")
    private String geriatricMedicine;
    /**
     * 其他特殊人群
     */
    @ApiModelProperty(value = "其他特殊人群", position = 27)
    @TableField(value = "other_special_populations")
    private String otherSpecialPopulations;
    /**
     * 基本药物目录
     */
    @ApiModelProperty(value = "基本药物目录", position = 8)
    @TableField(value = "essential_drug_list")
    @Dict(dicCode = "DrugCatalogue")
    private String essentialDrugList;


}
