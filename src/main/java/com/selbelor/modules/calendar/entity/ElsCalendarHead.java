/*
 * MyBatis-Plus entity for the els_calendar_head table, described in Swagger as the factory
 * calendar header, holding a factory, a year, a status, an extension field and ten spare columns.
 * Every column is a String, and each carries an SrmLength maximum: 1000 for extendFields and 100
 * for the rest. Lombok generates the accessors, toString, equals and hashCode.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, two heads whose own fields match compare equal even when their
 * inherited BaseEntity fields differ.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_calendar_head")
@Tag(name = "els_calendar_head对象", description = "工厂日历头表")
public class ElsCalendarHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**工厂*/
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /**年份*/
    @TableField("year")
    @Schema(description = "年份")
    @SrmLength(max = 100)
    private String year;

    /**状态*/
    @TableField("status")
    @Schema(description = "状态")
    @SrmLength(max = 100)
    private String status;

    /**扩展字段*/
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendFields;

    /**
     * fbk1 to fbk10 are ten spare columns sharing one description and limit, each mapped by
     * TableField to the column of the same name.
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * The last spare column; adding another needs its own TableField mapping and a matching column
     * in els_calendar_head.
     */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
