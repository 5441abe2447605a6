/*
 * Maps one row of els_alert_record to an entity that records an alert firing: the config it came
 * from (through alertCofigId), when it fired, and the business id it concerns. alertTime is
 * written to JSON in GMT+8 as yyyy-MM-dd HH:mm:ss, and request parameters are parsed with the same
 * pattern. As in ElsAlertConfig, setters chain and equals/hashCode cover only this class's own
 * fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 预警记录
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_alert_record")
@ApiModel(value = "els_alert_record对象", description = "预警记录")
public class ElsAlertRecord extends BaseEntity {
	private static final long serialVersionUID = 1L;
    
	/**预警配置id*/
	@ApiModelProperty(value = "预警配置id", position = 2)
	@TableField("alert_cofig_id")
	private String alertCofigId;
	/**预警时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "预警时间", position = 3)
	@TableField("alert_time")
	private Date alertTime;
	/**业务id*/
	@ApiModelProperty(value = "业务id", position = 4)
	@TableField("business_id")
	private String businessId;
	
	/**
	 * As on the config entity, fbk1 to fbk5 are untyped String columns, here at Swagger positions
	 * 5 to 9.
	 */
	@ApiModelProperty(value = "fbk1", position = 5)
	@TableField("fbk1")
    private String fbk1;
    
    @ApiModelProperty(value = "fbk2", position = 6)
    @TableField("fbk2")
    private String fbk2;
    
    @ApiModelProperty(value = "fbk3", position = 7)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 8)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 9)
    @TableField("fbk5")
    private String fbk5;
}
