/*
 * Carries the password-policy settings submitted for saving, and inherits the common request
 * fields from BaseRequestVo. The @Min bounds apply only when bean validation runs on it, and each
 * failure message is an i18n enum reference rather than literal text.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.vo.base.BaseRequestVo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Tag(name = "elsPwSecuritySaveVo", description = "密码策略保存对象")
public class ElsPwSecuritySaveVo extends BaseRequestVo {

    @Schema(description = "复杂度")
    private String complexity;

    @Schema(description = "最小长度")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH")
    private Integer minLength;

    @Schema(description = "修改周期：月")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL")
    private Integer modifyInterval;

    @Schema(description = "错误锁")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLock;

    @Schema(description = "是否允许重复登录")
    private Integer allowRepeatLogin;

    /**
     * Unlike the other bounded fields, this one accepts -1, so -1 passes and -2 fails. It reports
     * the same message key as errorLock.
     */
    @Schema(description = "错误锁时长")
    @Min(value = -1, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLockTime;

    @Schema(description = "强制密码历史")
    private Integer forcePwdHis;

}
