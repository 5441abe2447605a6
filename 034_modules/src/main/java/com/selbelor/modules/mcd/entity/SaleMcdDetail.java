/*
 * Defines one detail row of an MCD collection form as a MyBatis-Plus entity mapped to table
 * sale_mcd_detail. Each field is bound to the snake_case form of its name by @TableField. Lombok
 * generates the accessors, with chained setters that return this, and an equals/hashCode that
 * ignores BaseEntity's fields. The @Excel annotations make most fields spreadsheet columns of
 * width 15, while headId has none and so stays out of the sheet. Every value, including the gram,
 * milligram, percent and ppm figures, is held as a String, so any arithmetic or comparison on them
 * needs parsing by the caller.
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: MCD资料收集单明细
 */
@Data
@TableName("sale_mcd_detail")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_mcd_detail对象", description = "MCD资料收集单明细")
public class SaleMcdDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relationid")
    @ApiModelProperty(value = "关联id", position = 2)
    private String relationid;

    /**
     * headid
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headid", position = 3)
    private String headId;

    /**
     * 供应商els账号
     */
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商els账号", position = 4)
    private String toElsAccount;

    /**
     * 材料组
     */
    @Excel(name = "材料组", width = 15)
    @TableField(value = "material_group")
    @ApiModelProperty(value = "材料组", position = 5)
    private String materialGroup;

    /**
     * 材料
     */
    @Excel(name = "材料", width = 15)
    @TableField(value = "material")
    @ApiModelProperty(value = "材料", position = 6)
    private String material;

    /**
     * 材料重量(g)
     */
    @Excel(name = "材料重量(g)", width = 15)
    @TableField(value = "material_weight")
    @ApiModelProperty(value = "材料重量(g)", position = 7)
    private String materialWeight;

    /**
     * 均质材料名称
     */
    @Excel(name = "均质材料名称", width = 15)
    @TableField(value = "homogeneous_material")
    @ApiModelProperty(value = "均质材料名称", position = 8)
    private String homogeneousMaterial;

    /**
     * 物料名称
     */
    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 9)
    private String materialName;

    /**
     * CAS NO
     */
    @Excel(name = "CAS NO", width = 15)
    @TableField(value = "casno")
    @ApiModelProperty(value = "CAS NO", position = 10)
    private String casno;

    /**
     * GP groupid
     */
    @Excel(name = "GP groupid", width = 15)
    @TableField(value = "gp_groupid")
    @ApiModelProperty(value = "GP groupid", position = 11)
    private String gpGroupid;

    /**
     * 物料重量(mg)
     */
    @Excel(name = "物料重量(mg)", width = 15)
    @TableField(value = "material_weight_mg")
    @ApiModelProperty(value = "物料重量(mg)", position = 12)
    private String materialWeightMg;

    /**
     * Content Rate(%)
     */
    @Excel(name = "Content Rate(%)", width = 15)
    @TableField(value = "content_rate")
    @ApiModelProperty(value = "Content Rate(%)", position = 13)
    private String contentRate;

    /**
     * 是否满足标准
     */
    @Excel(name = "是否满足标准", width = 15)
    @TableField(value = "standard")
    @ApiModelProperty(value = "是否满足标准", position = 14)
    private String standard;

    /**
     * 均质材料中的含量ppm
     */
    @Excel(name = "均质材料中的含量ppm", width = 15)
    @TableField(value = "ppm_weight")
    @ApiModelProperty(value = "均质材料中的含量ppm", position = 15)
    private String ppmWeight;

    /**
     * 限量要求ppm
     */
    @Excel(name = "限量要求ppm", width = 15)
    @TableField(value = "ppm_standard_weight")
    @ApiModelProperty(value = "限量要求ppm", position = 16)
    private String ppmStandardWeight;

    /**
     * 物料含量ppm
     */
    @Excel(name = "物料含量ppm", width = 15)
    @TableField(value = "ppm_manual_weight")
    @ApiModelProperty(value = "物料含量ppm", position = 17)
    private String ppmManualWeight;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 18)
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 19)
    private String updateById;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 20)
    private String remark;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "扩展字段", position = 21)
    private String extendFields;

    /**
     * 备用字段1
     */
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段1", position = 22)
    private String fbk1;

    /**
     * 备用字段2
     */
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段2", position = 23)
    private String fbk2;

    /**
     * 均质材料名称(补充数据)
     */
    @Excel(name = "均质材料名称(补充数据)", width = 15)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "均质材料名称(补充数据)", position = 24)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段4", position = 25)
    private String fbk4;

    /**
     * 豁免项
     */
    @Excel(name = "豁免项", width = 15)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "豁免项", position = 26)
    private String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段6", position = 27)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段7", position = 28)
    private String fbk7;

    /**
     * 限量要求ppm
     */
    @Excel(name = "限量要求ppm", width = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "限量要求ppm-固定值1000", position = 29)
    private String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段9", position = 30)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段10", position = 31)
    private String fbk10;

    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "busAccount", position = 32)
    private String busAccount;

}
