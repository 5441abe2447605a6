package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.vo.base.BaseRequestEditVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 定义通用密码相关的入参模型
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ApiModel(value="elsPwSecurityUpdateVo", description="密码策略更新对象")
public class ElsPwSecurityEditVo extends BaseRequestEditVo {

    /**
     * 校验密码 复杂度
     */
    @ApiModelProperty(value = "复杂度",position = 2)
    private String complexity;

    /**
     * 校验密码 最小长度
     */
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH")
    @ApiModelProperty(value = "最小长度",position = 3)
    private Integer minLength;

    /**
     * 校验 密码修改间隔：月
     */
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL")
    @ApiModelProperty(value = "修改周期：月",position = 4)
    private Integer modifyInterval;

    /**
     * 校验 密码错误锁 锁定间隔
     */
    @Min(value = 0, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    @ApiModelProperty(value = "错误锁",position = 5)
    private Integer errorLock;

    /**
     * 校验 是否允许重复登录
     */
    @ApiModelProperty(value = "是否允许重复登录",position = 5)
    private Integer allowRepeatLogin;


    /**
     * 校验 密码错误锁时长
     */
    @Min(value = -1, message = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK")
    @ApiModelProperty(value = "错误锁时长",position = 5)
    private Integer errorLockTime;

    /**
     * 校验 强制密码历史
     */
    @ApiModelProperty(value = "强制密码历史",position = 5)
    private Integer forcePwdHis;


}
