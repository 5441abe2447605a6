/*
 * Maps one row of the els_password_policy table to a Java object for MyBatis-Plus: each field is
 * bound to its column by @TableField, and the columns common to all rows come from BaseEntity. The
 * same fields drive spreadsheet export through @Excel and API documentation through
 * @ApiModelProperty. Lombok generates the accessors, and each setter returns this so calls can be
 * chained. The two Date fields use the pattern yyyy-MM-dd HH:mm:ss, with JSON output in GMT+8.
 * lastErrorLockTime has no @Excel, so it is left out of exports.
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
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * objects that differ only in BaseEntity columns compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_password_policy")
@ApiModel(value="els_password_policy对象", description="密码策略信息")
public class ElsPasswordPolicy extends BaseEntity {

    /**
     * A fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;


	
	/**
	 * Position values order the properties in the generated API docs, counting up from 2 in this
	 * class; Integer fields below stay null when their column is null.
	 */
	@Excel(name = "els子账号", width = 15)
    @ApiModelProperty(value = "els子账号", position = 2)
	@TableField("els_sub_account")
	private String elsSubAccount;
	/**账号名*/
	@Excel(name = "账号名", width = 15)
    @ApiModelProperty(value = "账号名", position = 3)
	@TableField("user_name")
	private String userName;
	/**密码状态(锁定,非锁定)*/
	@Excel(name = "密码状态(锁定,非锁定)", width = 15)
    @ApiModelProperty(value = "密码状态(锁定,非锁定)", position = 4)
	@TableField("password_station")
	private Integer passwordStation;
	/**密码周期(多长周期提示修改密码 周为单位)*/
	@Excel(name = "密码周期(多长周期提示修改密码 周为单位)", width = 15)
    @ApiModelProperty(value = "密码周期(多长周期提示修改密码 周为单位)", position = 5)
	@TableField("password_period")
	private Integer passwordPeriod;

	/**密码创建时间*/
	@Excel(name = "密码创建时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "密码创建时间", position = 8)
	@TableField("password_create_date")
	private Date passwordCreateDate;
	/**更改次数*/
	@Excel(name = "更改次数", width = 15)
    @ApiModelProperty(value = "更改次数", position = 9)
	@TableField("change_time")
	private Integer changeTime;
	/**显示密码更改消息提醒*/
	@Excel(name = "显示密码更改消息提醒", width = 15)
    @ApiModelProperty(value = "显示密码更改消息提醒", position = 10)
	@TableField("show_tip")
	private Integer showTip;
	/**下次密码提醒显示*/
	@Excel(name = "下次密码提醒显示", width = 15)
    @ApiModelProperty(value = "下次密码提醒显示", position = 11)
	@TableField("next_tip")
	private Integer nextTip;

	/**上一次锁定时间*/
    @ApiModelProperty(value = "上一次锁定时间", position = 5)
	@TableField("last_error_lock_time")
	private Date lastErrorLockTime;

	
	/**
	 * The five fbk columns are plain strings with no logic in this class; each is exported and
	 * documented under its raw column name.
	 */
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 12)
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 13)
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 14)
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 15)
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 16)
	@TableField("fbk5")
	private String fbk5;
	
}
