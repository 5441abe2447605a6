/*
 * Maps one row of the els_password_security table to a MyBatis-Plus entity that holds password
 * policy settings. Lombok generates the accessors, and its setters return this so that calls can
 * be chained. Lombok also builds equals/hashCode only from the fields declared here, ignoring
 * those inherited from BaseEntity. Swagger annotations describe each field for API docs, and
 * SrmLength caps the length of the String fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 密码策略信息
 */
@TableName("els_password_security")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_password_security对象", description = "密码策略信息")
public class ElsPasswordSecurity extends BaseEntity {
	/**
	 * An explicit serial version id, so Java serialization does not fall back to one computed from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**复杂度*/
	@ApiModelProperty(value = "复杂度", position = 2)
	@TableField("complexity")
	@SrmLength(max = 100,scopeTitle = "复杂度",scopeI18key = "i18n_field_BBz_15b2971")
	private String complexity;

	/**最小长度*/
	@ApiModelProperty(value = "最小长度", position = 3)
	@TableField("min_length")
	private Integer minLength;

	/**修改周期：天*/
	@ApiModelProperty(value = "修改周期：天", position = 4)
	@TableField("modify_interval")
	private Integer modifyInterval;

	/**
	 * This is a boxed Integer, so an unset column reads as null rather than 0; its API label calls
	 * it an error lock.
	 */
	@ApiModelProperty(value = "错误锁", position = 5)
	@TableField("error_lock")
	private Integer errorLock;

	/**
	 * The documented values are 0 for not allowed and 1 for allowed, but the type itself accepts
	 * any integer or null.
	 */
	@ApiModelProperty(value = "是否允许重复登录（0：不允许；1：允许）", position = 5)
	@TableField("allow_repeat_login")
	private Integer allowRepeatLogin;

	/**
	 * This is also a boxed Integer, left null when error_lock_time has no value.
	 */
	@ApiModelProperty(value = "错误锁时长", position = 5)
	@TableField("error_lock_time")
	private Integer errorLockTime;

	@ApiModelProperty(value = "强制密码历史", position = 5)
	@TableField("force_pwd_his")
	private Integer forcePwdHis;

	/**
	 * Each of the five fbk fields from here on is a free String column capped at 100 characters,
	 * with its own i18n key passed to SrmLength.
	 */
	@ApiModelProperty(value = "fbk1", position = 6)
	@TableField("fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 7)
	@TableField("fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 8)
	@TableField("fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 9)
	@TableField("fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 10)
	@TableField("fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

}
