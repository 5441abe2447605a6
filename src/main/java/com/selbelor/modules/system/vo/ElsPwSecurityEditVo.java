/*
 * Carries the editable password-policy settings on top of the inherited edit-request fields.
 * Lombok generates the accessors, with setters returning this for chaining, and equals/hashCode
 * also compare the superclass state. Bean Validation @Min checks reject values below their limit,
 * and each rejection message is given as an i18n enum key rather than literal text.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.vo.base.BaseRequestEditVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ToString
@ApiModel(value="elsPwSecurityUpdateVo", description="密码策略更新对象")
public class ElsPwSecurityEditVo extends BaseRequestEditVo {
    private static final long serialVersionUID = 1L;

    /**
     * No constraint is declared, so any string, including null or empty, passes validation.
     */
    @ApiModelProperty(value = "复杂度", position = 2)
    private String complexity;
    /**
     * 0 is allowed and means no minimum length.
     */
    @ApiModelProperty(value = "最小长度", position = 3)
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH")
    private Integer minLength;
    /**
     * 0 is allowed and means no interval limit.
     */
    @ApiModelProperty(value = "修改周期：月", position = 4)
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL")
    private Integer modifyInterval;
    @ApiModelProperty(value = "错误锁", position = 5)
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLock;
    /**
     * Not range-checked, unlike the other numeric fields.
     */
    @ApiModelProperty(value = "是否允许重复登录", position = 5)
    private Integer allowRepeatLogin;
    /**
     * The only field allowing -1; it reuses the errorLock message key.
     */
    @ApiModelProperty(value = "错误锁时长", position = 5)
    @Min(value = -1, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLockTime;
}
