/*
 * Maps one row of the els_calendar_item table through MyBatis-Plus: a line that points to its head
 * record by headId and carries a day-off date, status, day type, times, an extension text and ten
 * spare text columns. Lombok's @Data generates the getters, setters and toString. SrmLength caps
 * the length of most text fields. dayOff is read from request parameters as yyyy-MM-dd and written
 * to JSON as yyyy-MM-dd in GMT+8, so an instant late in the UTC evening is written as the next
 * calendar day.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Equality and hashCode use only the fields declared here, because callSuper is false, so items
 * differing only in fields inherited from BaseEntity compare equal.
 */
@TableName("els_calendar_item")
@Tag(name = "els_calendar_item对象", description = "工厂日历行表")
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsCalendarItem extends BaseEntity {
    /**
     * A fixed version id keeps serialized instances readable across recompiles of this class.
     */
    private static final long serialVersionUID = 1L;

    /** 头表ID */
    @SrmLength(max = 50)
    @TableField("head_id")
    @Schema(description = "头表ID")
    private java.lang.String headId;

    /** 休息日 */
    @KeyWord
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @TableField("day_off")
    @Schema(description = "休息日")
    private java.util.Date dayOff;

    /** 状态 */
    @SrmLength(max = 50)
    @TableField("status")
    @Schema(description = "状态")
    private java.lang.String status;

    /** 日期类型 */
    @TableField("day_type")
    private String dayType;

    /**
     * Unlike its neighbours, this field carries no SrmLength limit and no Schema description.
     */
    @TableField("times")
    private String times;

    /** 扩展字段 */
    @SrmLength(max = 1000)
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private java.lang.String extendFields;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    private java.lang.String fbk1;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    private java.lang.String fbk2;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    private java.lang.String fbk3;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    private java.lang.String fbk4;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    private java.lang.String fbk5;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    private java.lang.String fbk6;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    private java.lang.String fbk7;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    private java.lang.String fbk8;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    private java.lang.String fbk9;

    /** 备用字段 */
    @SrmLength(max = 100)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    private java.lang.String fbk10;

}
