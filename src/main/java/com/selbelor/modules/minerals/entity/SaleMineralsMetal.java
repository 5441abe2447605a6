/*
 * Maps one metal line of a mineral resource collection sheet to the sale_minerals_metal table
 * through MyBatis-Plus, with each field bound to its column by @TableField. The same fields also
 * carry @Excel column names for spreadsheet handling, @Schema text for the API document and
 * @SrmLength maximum lengths. Fields such as headId and relationId hold plain string keys that tie
 * the line to other records, and toElsAccount, supplierCode and supplierName hold the supplier it
 * belongs to. Two fields name dictionaries through @Dict: metal uses "mineralMetal" and
 * materialWeight uses "yn". Despite its column name material_weight, materialWeight is described
 * as a 是否存在 flag. The class holds no logic of its own, only state read and written through the
 * Lombok accessors.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sale_minerals_metal")
@Tag(name = "sale_minerals_metal对象", description = "矿产资源收集单金属明细表")
public class SaleMineralsMetal extends BaseEntity {

    /**
     * Pins the serialization version to 1L so that, when instances are serialized, recompiling the
     * class with added or reordered fields does not by itself change the stream identifier.
     * Changing this value makes previously serialized copies fail to deserialize against the new
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 20)
    private String relationId;

    /**
     * headid
     */
    @TableField(value = "head_id")
    @Schema(description = "headid")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商els账号
     */
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商els账号")
    @SrmLength(max = 255)
    private String toElsAccount;

    /**
     * 金属名称
     */
    @Excel(name = "金属名称", width = 15)
    @TableField(value = "metal")
    @Dict("mineralMetal")
    @Schema(description = "金属名称")
    @SrmLength(max = 100)
    private String metal;

    /**
     * 供应商ERP编码
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 255)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 255)
    private String supplierName;

    /**
     * 是否存在
     */
    @Excel(name = "是否存在", width = 15)
    @TableField(value = "material_weight")
    @Dict("yn")
    @Schema(description = "是否存在")
    private String materialWeight;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

    /**
     * 备用字段1
     */
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 备用字段11
     */
     @Excel(name = "备用字段11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 备用字段12
     */
     @Excel(name = "备用字段12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 备用字段13
     */
     @Excel(name = "备用字段13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 备用字段14
     */
     @Excel(name = "备用字段14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 备用字段15
     */
     @Excel(name = "备用字段15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 备用字段16
     */
     @Excel(name = "备用字段16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 备用字段17
     */
     @Excel(name = "备用字段17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 备用字段18
     */
     @Excel(name = "备用字段18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 备用字段19
     */
     @Excel(name = "备用字段19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段20
     */
     @Excel(name = "备用字段20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * busAccount
     */
     @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 20)
    private String busAccount;

}
