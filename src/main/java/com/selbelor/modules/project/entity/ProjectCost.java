/*
 * Maps one cost line of a project to a row of the bp_project_cost table through MyBatis-Plus, with
 * each field bound to its column by its TableField annotation. Lombok generates the getters,
 * setters, equals, hashCode and toString, and its chained accessors make every setter return this,
 * so calls such as new ProjectCost().setProjectId(id).setSortIndex(1) can be strung together.
 * Because equality ignores the superclass, two instances whose own fields match compare equal even
 * when fields inherited from BaseEntity differ, which matters if they are put in a set or used as
 * map keys. Every field except projectId carries an Excel annotation giving its column header and
 * a width of 15, so projectId is left out of those spreadsheet columns. The ApiModelProperty
 * positions, running from 2 to 19, fix the order in which the fields appear in the Swagger model
 * description. The estimated amount is held as a BigDecimal, so it keeps exact decimal values
 * rather than binary floating-point approximations.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: bp_project_cost
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("bp_project_cost")
@ApiModel(value = "bp_project_cost对象", description = "项目费用")
@ReadConfig(value = ReadConfigType.ITEM)
public class ProjectCost extends BaseEntity {

    /**
     * Fixed version number used by Java serialization if the class is serialized; changing it
     * makes instances serialized under the old value fail to deserialize. Adding or removing
     * fields while keeping the value at 1 lets older serialized forms still load, with absent
     * fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目基本信息id
     */
    @TableField(value = "project_id")
    @ApiModelProperty(value = "项目基本信息id", position = 2)
    private String projectId;
    /**
     * 项目名称
     */
    @Excel(name = "项目名称", width = 15)
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 3)
    private String projectName;
    /**
     * 费用类别，取数据字典
     */
    @Excel(name = "费用类别，取数据字典", width = 15)
    @TableField(value = "cost_category")
    @ApiModelProperty(value = "费用类别，取数据字典", position = 4)
    private String costCategory;
    /**
     * 预计金额
     */
    @Excel(name = "预计金额", width = 15)
    @TableField(value = "estimated_amount")
    @ApiModelProperty(value = "预计金额", position = 5)
    private java.math.BigDecimal estimatedAmount;
    /**
     * 说明
     */
    @Excel(name = "说明", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "说明", position = 6)
    private String remark;
    /**
     * 排序
     */
    @Excel(name = "排序", width = 15)
    @TableField(value = "sort_index")
    @ApiModelProperty(value = "排序", position = 7)
    private Integer sortIndex;
    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 8)
    private String createById;
    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 9)
    private String updateById;
    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 10)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 11)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 12)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 13)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 14)
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 15)
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 16)
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 17)
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 18)
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 19)
    private String fbk10;

}
