/*
 * Maps one row of the purchase_factory_calendar_item table to an object through MyBatis-Plus. Each
 * row carries headId, a string of up to 50 characters that points to a
 * purchase_factory_calendar_head record, and a single dayOff date, so one head can own many such
 * rows. It also has a status, extendFields and ten fbk columns with the same length limits and
 * Lombok chained accessors as the head entity. On output, Jackson writes dayOff as yyyy-MM-dd in
 * the GMT+8 timezone. For example, an instant at 20:00 UTC is written as the next calendar day,
 * because in GMT+8 it is already 04:00 the following day. On input, Spring's DateTimeFormat parses
 * request parameters in that same day-only pattern.
 */
package com.selbelor.modules.calendar.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_factory_calendar_item对象
 */
@Data
@TableName("purchase_factory_calendar_item")
@ApiModel(value = "purchase_factory_calendar_item对象", description = "工厂日历行表")
@Accessors(chain = true)
public class PurchaseFactoryCalendarItem extends BaseEntity {
	/**
	 * Keeps the serialization version stable at 1. Changing it would make serialized items from
	 * before the change unreadable, and Java serialization would raise an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头表ID*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**休息日*/
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "day_off")
	@ApiModelProperty(value = "休息日", position = 3)
	private Date dayOff;
	/**状态*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态", position = 4)
	@SrmLength(max = 50)
	private String status;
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
}
