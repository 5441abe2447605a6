/*
 * Maps one row of the els_alert_record table to a MyBatis-Plus entity. Each field is bound to its
 * column by @TableField, so one object carries an alert's config id, time, business id and the
 * fbk1 to fbk5 columns between the database, JSON, Swagger docs and Excel import or export. Lombok
 * generates getters, setters that return this for chaining, toString, and equals and hashCode.
 * Equality compares only the fields declared here and ignores those inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: els_alert_record预警记录
*/
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_alert_record")
@ApiModel(value="els_alert_record对象", description="预警记录")
public class ElsAlertRecord extends BaseEntity {
	
	/**
	 * Fields appear in Swagger in their position order, from 2 upward, and as Excel columns of the
	 * given width. alertTime uses the yyyy-MM-dd HH:mm:ss pattern for JSON output in GMT+8, for
	 * request binding and for the Excel column alike, so one text form passes through all three.
	 */
	private static final long serialVersionUID = 1L;

	/**预警配置id*/
	@Excel(name = "预警配置id", width = 15)
	@ApiModelProperty(value = "预警配置id", position = 2)
	@TableField(value = "alert_cofig_id")
	private String alertCofigId;
	/**预警时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Excel(name = "预警时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "预警时间", position = 3)
	@TableField(value = "alert_time")
	private Date alertTime;
	/**业务id*/
	@Excel(name = "业务id", width = 15)
	@ApiModelProperty(value = "业务id", position = 4)
	@TableField(value = "business_id")
	private String businessId;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@ApiModelProperty(value = "fbk1", position = 5)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@ApiModelProperty(value = "fbk2", position = 6)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@ApiModelProperty(value = "fbk3", position = 7)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@ApiModelProperty(value = "fbk4", position = 8)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@ApiModelProperty(value = "fbk5", position = 9)
	@TableField(value = "fbk5")
	private String fbk5;
}
