/*
 * Maps one row of the password policy table to a Java object per sub-account, holding the lock
 * status, the reminder period in weeks, when the password was created, how many times it was
 * changed, the reminder display flags and the last error lock time. MyBatis-Plus binds each field
 * to the column named in its TableField annotation. Jackson and Spring format the two dates.
 * SrmLength caps the length of each value, using the given i18n key and title for that check.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode for the fields below. Because
 * callSuper is false, equality and hashing compare only the fields declared in this class. Two
 * policies that differ only in inherited BaseEntity fields therefore count as equal and hash
 * alike. The table name ties the class to els_password_policy for MyBatis-Plus queries.
 */
@TableName("els_password_policy")
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_password_policy对象", description="密码策略信息")
public class ElsPasswordPolicy extends BaseEntity {
	/**
	 * A fixed serial version keeps serialized instances readable after fields are added. A field
	 * missing from an older stream is read back as null. Both date fields are written to JSON as
	 * yyyy-MM-dd HH:mm:ss in the GMT+8 zone. Spring parses request parameters with that same
	 * pattern.
	 */
	private static final long serialVersionUID = 1L;

	/**els子账号*/
	@ApiModelProperty(value = "els子账号", position = 2)
	@TableField("els_sub_account")
	@SrmLength(max = 50, scopeI18key = "i18n_field_elsSubAccount", scopeTitle = "els子账号")
    private java.lang.String elsSubAccount;
	/**账号名*/
	@ApiModelProperty(value = "账号名", position = 3)
	@TableField("user_name")
	@SrmLength(max = 100, scopeI18key = "i18n_title_accoutName", scopeTitle = "账号名")
    private java.lang.String userName;
	/**密码状态(锁定,非锁定)*/
	@ApiModelProperty(value = "密码状态(锁定,非锁定)", position = 4)
	@TableField("password_station")
	@SrmLength(max = 11)
    private java.lang.Integer passwordStation;
	/**密码周期(多长周期提示修改密码 周为单位)*/
	@ApiModelProperty(value = "密码周期(多长周期提示修改密码 周为单位)", position = 5)
	@TableField("password_period")
	@SrmLength(max = 11)
    private java.lang.Integer passwordPeriod;
	/**密码创建时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "密码创建时间", position = 8)
	@TableField("password_create_date")
    private java.util.Date passwordCreateDate;
	/**更改次数*/
	@ApiModelProperty(value = "更改次数", position = 9)
	@TableField("change_time")
	@SrmLength(max = 11)
    private java.lang.Integer changeTime;
	/**显示密码更改消息提醒*/
	@ApiModelProperty(value = "显示密码更改消息提醒", position = 10)
	@TableField("show_tip")
	@SrmLength(max = 11)
    private java.lang.Integer showTip;
	/**下次密码提醒显示*/
	@ApiModelProperty(value = "下次密码提醒显示", position = 11)
	@TableField("next_tip")
	@SrmLength(max = 11)
    private java.lang.Integer nextTip;
	/**上一次锁定时间*/
	@ApiModelProperty(value = "上一次锁定时间", position = 5)
	@TableField("last_error_lock_time")
    private java.util.Date lastErrorLockTime;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 12)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
    private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 13)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
    private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 14)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
    private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 15)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
    private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 16)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
    private java.lang.String fbk5;
}
