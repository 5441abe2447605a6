/*
 * MyBatis-Plus entity for one row of the els_calendar_item table, linked to a header record
 * through headId and mapped field by field with TableField. Lombok generates accessors, and
 * chained setters return the instance. Equality ignores fields inherited from BaseEntity. The
 * dayOff date is read and written as yyyy-MM-dd: Jackson formats it in GMT+8, and Spring web
 * binding parses the same pattern.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 工厂日历行表
 */
@Data
@TableName("els_calendar_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_calendar_item对象", description="工厂日历行表")
public class ElsCalendarItem extends BaseEntity {
    
	private static final long serialVersionUID = 1L;
    
	/**头表ID*/
	@TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**休息日*/
    @KeyWord
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "day_off")
    @ApiModelProperty(value = "休息日", position = 3)
	private Date dayOff;
	/**状态*/
	@TableField(value = "status")
    @ApiModelProperty(value = "状态", position = 4)
	@SrmLength(max = 50)
	private String status;
	/**日类别*/
	@TableField(value = "day_type")
	private String dayType;
	/**
	 * Like dayType, this column has no SrmLength limit and no ApiModelProperty, so that validator
	 * does not check its length and it gets no API description or position.
	 */
	@TableField(value = "times")
	private String times;
	/**扩展字段*/
	@TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 5)
	@SrmLength(max = 1000)
	private String extendFields;
	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 6)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk10;

    /**
     * Lombok does not generate a setter that is already declared, so this method replaces the
     * generated one. It keeps the chained return type and repeats the JsonFormat pattern for when
     * Jackson deserializes through the setter.
     */
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    public ElsCalendarItem setDayOff(Date dayOff) {
        // The Date reference is stored as passed, so a caller that mutates that Date afterwards
        // also changes this entity.
        this.dayOff = dayOff;
        // Returning this allows chains such as new ElsCalendarItem().setDayOff(d).setStatus(s).
        return this;
    }
}
