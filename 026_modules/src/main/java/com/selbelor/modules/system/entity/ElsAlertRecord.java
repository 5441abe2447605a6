/*
 * Maps a row of the els_alert_record table through MyBatis-Plus and inherits the common fields of
 * BaseEntity. Lombok generates the accessors, and its chained setters return this so they can be
 * strung together. alertTime is written to JSON and parsed from form input with the same
 * yyyy-MM-dd HH:mm:ss pattern, and JSON output uses GMT+8. The SrmLength annotations cap the two
 * id fields at 50 characters and each fbk field at 100.
 */
package com.selbelor.modules.system.entity;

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
 * 预警记录
 * @Description: 预警记录
 */
@Data
@TableName("els_alert_record")
@Accessors(chain = true)
@ApiModel(value="els_alert_record对象", description="预警记录")
public class ElsAlertRecord extends BaseEntity {

    /**
     * The fixed serial version keeps serialized instances readable for as long as this value stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

	/**预警配置id*/
	@ApiModelProperty(value = "预警配置id", position = 2)
	@TableField("alert_cofig_id")
	@SrmLength(max = 50)
    private String alertCofigId;

	/**预警时间*/
	@ApiModelProperty(value = "预警时间", position = 3)
	@TableField("alert_time")
	@JsonFormat(timezone = "GMT+8" , pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date alertTime;

	/**业务id*/
	@ApiModelProperty(value = "业务id", position = 4)
	@TableField("business_id")
	@SrmLength(max = 50)
    private String businessId;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 5)
	@TableField("fbk1")
	@SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 6)
	@TableField("fbk2")
	@SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 7)
	@TableField("fbk3")
	@SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 8)
	@TableField("fbk4")
	@SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 9)
	@TableField("fbk5")
	@SrmLength(max = 100)
    private String fbk5;
}
