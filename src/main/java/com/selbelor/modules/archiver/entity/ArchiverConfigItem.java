/*
 * Holds one line of an archive configuration as a MyBatis-Plus entity mapped to the
 * archiver_config_item table, linked to its header record through headId and ordered by
 * itemNumber. Each line names a source table, a target table, the time column used as the cut-off
 * condition, a character set, an optional extra condition and a month count, which is kept as a
 * string rather than a number. The @Excel annotations set the column titles for spreadsheet import
 * and export, @Schema describes each field for the OpenAPI docs, and @Dict ties archiverMode to
 * the archiverMode dictionary. archiverDate is marked exist = false, so MyBatis-Plus leaves it out
 * of SQL and it only carries a value in memory. Lombok generates the accessors and toString, while
 * equals and hashCode compare only the fields declared here because callSuper is false, so two
 * rows differing only in inherited BaseEntity fields count as equal.
 */
package com.selbelor.modules.archiver.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 归档配置行表
 */
@lombok.Getter
@lombok.Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("archiver_config_item")
@Tag(name = "archiver_config_item对象", description = "归档配置行表")
public class ArchiverConfigItem extends BaseEntity {
    /**
     * Under Java serialization this fixed value is checked against the one in a serialized stream,
     * so changing it makes instances serialized earlier fail to load with InvalidClassException,
     * while leaving it at 1 lets compatible field changes still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** headId */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    private String headId;
    /** 行号 */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description = "行号")
    private Integer itemNumber;
    /** 源库表名 */
    @Excel(name = "源库表名", width = 15)
    @TableField(value = "source_table")
    @Schema(description = "源库表名")
    private String sourceTable;
    /** 目标库表名 */
    @Excel(name = "目标库表名", width = 15)
    @TableField(value = "target_table")
    @Schema(description = "目标库表名")
    private String targetTable;
    /** 时间条件字段 */
    @Excel(name = "时间条件字段", width = 15)
    @TableField(value = "time_field")
    @Schema(description = "时间条件字段")
    private String timeField;
    /** 数据库字符集 */
    @Excel(name = "数据库字符集", width = 15)
    @TableField(value = "charset")
    @Schema(description = "数据库字符集")
    private String charset;
    /** 归档月数 */
    @Excel(name = "归档月数", width = 15)
    @TableField(value = "archiver_months")
    @Schema(description = "归档月数")
    private String archiverMonths;
    /** 归档方式（deleteOnly：仅删除；archiveOnly：仅归档；archiveAndDelete：归档后删除） */
    @Excel(name = "归档方式（deleteOnly：仅删除；archiveOnly：仅归档；archiveAndDelete：归档后删除）", width = 15)
    @TableField(value = "archiver_mode")
    @Dict("archiverMode")
    @Schema(description = "归档方式（deleteOnly：仅删除；archiveOnly：仅归档；archiveAndDelete：归档后删除）")
    private String archiverMode;
    /** extraCondition */
    @Excel(name = "extraCondition", width = 15)
    @TableField(value = "extra_condition")
    @Schema(description = "extraCondition")
    private String extraCondition;
    /** fbk1 */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
    /** fbk2 */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
    /** fbk3 */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
    /** fbk4 */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
    /** fbk5 */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
    /** fbk6 */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    private String fbk6;
    /** fbk7 */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    private String fbk7;
    /** fbk8 */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    private String fbk8;
    /** fbk9 */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    private String fbk9;
    /** fbk10 */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    private String fbk10;
    /** 扩展字段 */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /** 归档日期 */
    @TableField(exist = false)
    private String archiverDate;
}
