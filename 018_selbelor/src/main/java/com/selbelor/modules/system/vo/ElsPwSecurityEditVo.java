package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.vo.base.BaseRequestEditVo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 密码安全策略配置表 更新对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Tag(name = "elsPwSecurityUpdateVo", description = "密码策略更新对象")
public class ElsPwSecurityEditVo extends BaseRequestEditVo {

    /**
     * 复杂度
     */
    @Schema(description = "复杂度")
    private String complexity;

    /**
     * 最小长度
     */
    @Schema(description = "最小长度")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH")
    private Integer minLength;

    /**
     * 修改周期：月
     */
    @Schema(description = "修改周期：月")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL")
    private Integer modifyInterval;

    /**
     * 错误锁
     */
    @Schema(description = "错误锁")
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLock;

    /**
     * 是否允许重复登录
     */
    @Schema(description = "是否允许重复登录")
    private Integer allowRepeatLogin;

    /**
     * 错误锁时长
     */
    @Schema(description = "错误锁时长")
    @Min(value = -1, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    private Integer errorLockTime;

    /**
     * 强制密码历史
     */
    @Schema(description = "强制密码历史")
    private Integer forcePwdHis;
}
