/*
 * Carries the password-policy values a client submits for saving: complexity, minimum length,
 * change interval in months, error-lock count, repeat-login flag and lock duration. Bean
 * Validation @Min checks reject negative numbers, except errorLockTime, whose floor is -1; their
 * messages are i18n enum keys.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.vo.base.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value="elsPwSecuritySaveVo", description="密码策略保存对象")
@EqualsAndHashCode(callSuper = true)
public class ElsPwSecuritySaveVo extends BaseRequestVo {

	/**
	 * Changing this breaks deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**复杂度*/
    @ApiModelProperty(value = "复杂度",position = 2)
	private String complexity;
    /**最小长度*/
    @ApiModelProperty(value = "最小长度",position = 3)
    @Min(value = 0,message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH")
	private Integer minLength;
    /**修改周期：月*/
    @ApiModelProperty(value = "修改周期：月",position = 4)
    @Min(value = 0,message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL")
	private Integer modifyInterval;
    /**错误锁*/
    @ApiModelProperty(value = "错误锁",position = 5)
    @Min(value = 0,message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
	private Integer errorLock;
    /**是否允许重复登录*/
    @ApiModelProperty(value = "是否允许重复登录",position = 5)
	private Integer allowRepeatLogin;
    /**错误锁时长*/
    @ApiModelProperty(value = "错误锁时长",position = 5)
    @Min(value = -1,message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLockTime;

}
