/*
 * Maps one row of the purchase_cost_item table to a MyBatis-Plus entity, and Lombok's @Data
 * generates its accessors, equals, hashCode and toString. A row belongs to a head record through
 * headId and may point to a parent row through parentId, with the parent's code and name kept
 * beside it. Column names are given explicitly, which matters for compute, whose column is
 * is_compute. Every field except headId carries an @Excel name with width 15. Generated equality
 * compares only fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.cost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 成本BOM配置行
 */
@Data
@TableName("purchase_cost_item")
@Tag(name = "purchase_cost_item对象", description = "成本BOM配置行")
public class PurchaseCostItem extends BaseEntity {

    /**
     * When instances are serialized, Java checks this fixed identifier on deserialization; without
     * it the identifier would be computed from the class structure, so adding or removing any of
     * the fields below would make earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**成本编码*/
    @Excel(name = "成本编码", width = 15)
    @TableField(value = "cost_code")
    @Schema(description = "成本编码")
    @SrmLength(max = 100)
    private String costCode;

    /**成本名称*/
    @Excel(name = "成本名称", width = 15)
    @TableField(value = "cost_name")
    @Schema(description = "成本名称")
    @SrmLength(max = 100)
    private String costName;

    /**父级id*/
    @Excel(name = "父级id", width = 15)
    @TableField(value = "parent_id")
    @Schema(description = "父级id")
    @SrmLength(max = 50)
    private String parentId;

    /**父级编码*/
    @Excel(name = "父级编码", width = 15)
    @TableField(value = "parent_code")
    @Schema(description = "父级编码")
    @SrmLength(max = 100)
    private String parentCode;

    /**父级名称*/
    @Excel(name = "父级名称", width = 15)
    @TableField(value = "parent_name")
    @Schema(description = "父级名称")
    @SrmLength(max = 100)
    private String parentName;

    /**排序*/
    @Excel(name = "排序", width = 15)
    @TableField(value = "sort")
    @Schema(description = "排序")
    @SrmLength(max = 12)
    private BigDecimal sort;

    /**是否计算字段*/
    @Excel(name = "是否计算字段", width = 15)
    @TableField(value = "is_compute")
    @Schema(description = "是否计算字段")
    @SrmLength(max = 100)
    private String compute;

    /**计算公式*/
    @Excel(name = "计算公式", width = 15)
    @TableField(value = "formula")
    @Schema(description = "计算公式")
    @SrmLength(max = 100)
    private String formula;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**fbk21*/
    @Excel(name = "fbk21", width = 15)
    @TableField(value = "fbk21")
    @Schema(description = "fbk21")
    @SrmLength(max = 100)
    private String fbk21;

    /**fbk22*/
    @Excel(name = "fbk22", width = 15)
    @TableField(value = "fbk22")
    @Schema(description = "fbk22")
    @SrmLength(max = 100)
    private String fbk22;

    /**fbk23*/
    @Excel(name = "fbk23", width = 15)
    @TableField(value = "fbk23")
    @Schema(description = "fbk23")
    @SrmLength(max = 100)
    private String fbk23;

    /**fbk24*/
    @Excel(name = "fbk24", width = 15)
    @TableField(value = "fbk24")
    @Schema(description = "fbk24")
    @SrmLength(max = 100)
    private String fbk24;

    /**fbk25*/
    @Excel(name = "fbk25", width = 15)
    @TableField(value = "fbk25")
    @Schema(description = "fbk25")
    @SrmLength(max = 100)
    private String fbk25;

    /**fbk26*/
    @Excel(name = "fbk26", width = 15)
    @TableField(value = "fbk26")
    @Schema(description = "fbk26")
    @SrmLength(max = 100)
    private String fbk26;

    /**fbk27*/
    @Excel(name = "fbk27", width = 15)
    @TableField(value = "fbk27")
    @Schema(description = "fbk27")
    @SrmLength(max = 100)
    private String fbk27;

    /**fbk28*/
    @Excel(name = "fbk28", width = 15)
    @TableField(value = "fbk28")
    @Schema(description = "fbk28")
    @SrmLength(max = 100)
    private String fbk28;

    /**fbk29*/
    @Excel(name = "fbk29", width = 15)
    @TableField(value = "fbk29")
    @Schema(description = "fbk29")
    @SrmLength(max = 100)
    private String fbk29;

    /**fbk30*/
    @Excel(name = "fbk30", width = 15)
    @TableField(value = "fbk30")
    @Schema(description = "fbk30")
    @SrmLength(max = 100)
    private String fbk30;
}
