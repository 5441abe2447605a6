/*
 * Maps one row of the els_subAccount_login_lock_record table, which records that a sub-account was
 * locked from logging in, when it happened and for how long. Like the password policy entity, it
 * relies on Lombok for chained setters and for equals/hashCode limited to its own fields. It uses
 * Swagger for field docs and SrmLength for String length limits.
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

import java.util.Date;

/**
 * @Description: 用户登录锁定记录表
 */
@TableName("els_subAccount_login_lock_record")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "用户登录锁定记录表", description = "用户登录锁定记录表")
public class ElsSubAccountLoginLockRecord extends BaseEntity {
	/**
	 * An explicit serial version id used by Java serialization.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Capped at 50 characters, half the limit of the other String fields.
     */
    @ApiModelProperty(value = "els子账号", position = 2)
    @TableField("els_sub_account")
    @SrmLength(max = 50, scopeTitle = "els子账号", scopeI18key = "i18n_field_Jey_16832e1")
	private String elsSubAccount;

    @ApiModelProperty(value = "账号名", position = 3)
    @TableField("user_name")
    @SrmLength(max = 100, scopeTitle = "账号名", scopeI18key = "i18n_title_accoutName")
	private String userName;

    /**
     * Stored as java.util.Date, so it carries both the date and the time of the lock.
     */
    @ApiModelProperty(value = "锁定时间", position = 3)
    @TableField("lock_date")
	private Date lockDate;

    /**
     * A boxed Integer, so an unset lock_time column maps to null.
     */
    @ApiModelProperty(value = "锁定时长", position = 3)
    @TableField("lock_time")
	private Integer lockTime;
    
	/**
	 * fbk1 to fbk5 reuse the same SrmLength limits and i18n keys as the password policy entity.
	 */
	@ApiModelProperty(value = "fbk1", position = 12)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 13)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 14)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 15)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 16)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

}
