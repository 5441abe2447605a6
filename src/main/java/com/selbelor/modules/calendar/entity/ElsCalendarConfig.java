/*
 * MyBatis-Plus entity mapped to the els_calendar_config table, storing factories, years, weeks,
 * days, times and a config type as plain String columns, with Lombok supplying accessors and
 * toString.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_calendar_config")
public class ElsCalendarConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("factories")
    private String factories;


    @TableField("years")
    private String years;


    @TableField("weeks")
    private String weeks;


    @TableField("days")
    private String days;


    @TableField("times")
    private String times;


    @TableField("config_type")
    private String configType;

}
