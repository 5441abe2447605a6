/*
 * Maps one row of table material_classification_strategy through MyBatis-Plus, with each
 * @TableField naming its column, and links the row to a head record through headId. materialType
 * holds a short code (1 to 4 per the field's own comment) tagged with the dictionary code
 * materialTypeCode. @SrmLength caps each text field: 500 characters for the strategy and policy
 * texts, 100 for extendField, 50 for headId and 2 for materialType. Lombok generates accessors,
 * and chained setters return this. equals and hashCode compare only this class's fields and ignore
 * those inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 物资分类策略配置表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("material_classification_strategy")
@ApiModel(value = "material_classification_strategy对象", description = "物资分类策略配置行")
public class MaterialClassificationStrategy extends BaseEntity {

    /**
     * Fixed so the serialized version id stays the same when fields change; altering it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;



    /** 头表id */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 1)
    @SrmLength(max = 50)
    private String headId;

    /** 物资分类类别：
        战略类：1、瓶颈类：2、杠杆类：3、常规类：4*/
    @TableField("material_type")
    @ApiModelProperty(value = "物资分类类别：战略类：1、瓶颈类：2、杠杆类：3、常规类：4", position = 2)
    @SrmLength(max = 2)
    @Dict(dicCode = "materialTypeCode")
    private String materialType;

    /** 供应商合作策略 */
    @TableField("supplier_strategy")
    @ApiModelProperty(value = "供应商合作策略", position = 3)
    @SrmLength(max = 500)
    private String supplierStrategy;

    /** 合作政策 */
    @TableField("cooperation_policy")
    @ApiModelProperty(value = "合作政策", position = 4)
    @SrmLength(max = 500)
    private String cooperationPolicy;

    /** 绩效等级要求 */
    @TableField("performance_level")
    @ApiModelProperty(value = "绩效等级要求", position = 5)
    @SrmLength(max = 500)
    private String performanceLevel;

    /** 供应商管理策略HSE */
    @TableField("supplier_management_strategy_h")
    @ApiModelProperty(value = "供应商管理策略HSE", position = 6)
    @SrmLength(max = 500)
    private String supplierManagementStrategyH;

    /** 供应商管理策略Q */
    @TableField("supplier_management_strategy_q")
    @ApiModelProperty(value = "供应商管理策略Q", position = 7)
    @SrmLength(max = 500)
    private String supplierManagementStrategyQ;

    /** 供应商管理策略D */
    @TableField("supplier_management_strategy_d")
    @ApiModelProperty(value = "供应商管理策略D", position = 8)
    @SrmLength(max = 500)
    private String supplierManagementStrategyD;

    /** 供应商管理策略P */
    @TableField("supplier_management_strategy_p")
    @ApiModelProperty(value = "供应商管理策略P", position = 9)
    @SrmLength(max = 500)
    private String supplierManagementStrategyP;

    /** 扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 10)
    @SrmLength(max = 100)
    private String extendField;



}
