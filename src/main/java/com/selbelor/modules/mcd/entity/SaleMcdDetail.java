/*
 * Describes one detail row of an MCD data collection form as a MyBatis-Plus entity bound to table
 * sale_mcd_detail, with each field naming its column through @TableField. Every field except
 * headId also carries an @Excel header of width 15, and fbk8 reuses the header of
 * ppmStandardWeight, so two columns share that label. All values, including the weights in g and
 * mg, the content rate and the ppm figures, are held as strings, so any arithmetic or comparison
 * must parse them first. The extension field, fbk1 to fbk10 and busAccount carry @SrmLength(max =
 * 100).
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode here. With chained accessors
 * each setter returns this, so calls like setMaterial(..).setCasno(..) can fill a row in one
 * expression. Because callSuper is false, fields inherited from BaseEntity are left out of equals
 * and hashCode. Two instances whose declared fields all match therefore compare equal even when
 * their inherited values differ, which matters if these objects are put in sets or used as map
 * keys.
 */
@TableName("sale_mcd_detail")
@Tag(name = "sale_mcd_detail对象", description = "MCD资料收集单明细")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleMcdDetail extends BaseEntity {

    /**
     * Kept fixed so that instances serialized earlier still deserialize after fields change.
     * Altering the value makes those stored or transmitted forms fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relationid")
    @Schema(description = "关联id")
    private java.lang.String relationid;
    /**headid*/
    @TableField(value = "head_id")
    @Schema(description = "headid")
    private java.lang.String headId;
    /**供应商els账号*/
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商els账号")
    private java.lang.String toElsAccount;
    /**材料组*/
    @Excel(name = "材料组", width = 15)
    @TableField(value = "material_group")
    @Schema(description = "材料组")
    private java.lang.String materialGroup;
    /**材料*/
    @Excel(name = "材料", width = 15)
    @TableField(value = "material")
    @Schema(description = "材料")
    private java.lang.String material;
    /**材料重量(g)*/
    @Excel(name = "材料重量(g)", width = 15)
    @TableField(value = "material_weight")
    @Schema(description = "材料重量(g)")
    private java.lang.String materialWeight;
    /**均质材料名称*/
    @Excel(name = "均质材料名称", width = 15)
    @TableField(value = "homogeneous_material")
    @Schema(description = "均质材料名称")
    private java.lang.String homogeneousMaterial;
    /**物料名称*/
    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    private java.lang.String materialName;
    /**CAS NO*/
    @Excel(name = "CAS NO", width = 15)
    @TableField(value = "casno")
    @Schema(description = "CAS NO")
    private java.lang.String casno;
    /**GP groupid*/
    @Excel(name = "GP groupid", width = 15)
    @TableField(value = "gp_groupid")
    @Schema(description = "GP groupid")
    private java.lang.String gpGroupid;
    /**物料重量(mg)*/
    @Excel(name = "物料重量(mg)", width = 15)
    @TableField(value = "material_weight_mg")
    @Schema(description = "物料重量(mg)")
    private java.lang.String materialWeightMg;
    /**Content Rate(%)*/
    @Excel(name = "Content Rate(%)", width = 15)
    @TableField(value = "content_rate")
    @Schema(description = "Content Rate(%)")
    private java.lang.String contentRate;
    /**是否满足标准*/
    @Excel(name = "是否满足标准", width = 15)
    @TableField(value = "standard")
    @Schema(description = "是否满足标准")
    private java.lang.String standard;
    /**均质材料中的含量ppm*/
    @Excel(name = "均质材料中的含量ppm", width = 15)
    @TableField(value = "ppm_weight")
    @Schema(description = "均质材料中的含量ppm")
    private java.lang.String ppmWeight;
    /**限量要求ppm*/
    @Excel(name = "限量要求ppm", width = 15)
    @TableField(value = "ppm_standard_weight")
    @Schema(description = "限量要求ppm")
    private java.lang.String ppmStandardWeight;
    /**物料含量ppm*/
    @Excel(name = "物料含量ppm", width = 15)
    @TableField(value = "ppm_manual_weight")
    @Schema(description = "物料含量ppm")
    private java.lang.String ppmManualWeight;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private java.lang.String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private java.lang.String updateById;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    private java.lang.String remark;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private java.lang.String extendFields;
    /**备用字段1*/
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段2*/
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**均质材料名称(补充数据)*/
    @Excel(name = "均质材料名称(补充数据)", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "均质材料名称(补充数据)")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段4*/
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**豁免项*/
    @Excel(name = "豁免项", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "豁免项")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段6*/
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段7*/
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**限量要求ppm*/
    @Excel(name = "限量要求ppm", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "限量要求ppm-固定值1000")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段9*/
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段10*/
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**busAccount*/
    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 100)
    private java.lang.String busAccount;
}
