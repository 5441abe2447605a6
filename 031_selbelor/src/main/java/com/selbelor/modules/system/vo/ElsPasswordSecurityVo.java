/*
 * Carries the stored password-policy settings to the front end. Lombok generates the accessors,
 * and chained setters return this so values can be set in one expression. The policy covers the
 * complexity string, the minimum length, the change interval, error locking with its duration,
 * whether repeat login is allowed (0 or 1), and the enforced password history.
 */
package com.selbelor.modules.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 密码安全校验模块 返回到前台的数据模型
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value="elsPasswordSecurityVo", description="密码策略数据模型")
public class ElsPasswordSecurityVo implements Serializable {

    @ApiModelProperty(value = "记录ID")
    private String id;

    @ApiModelProperty(value = "复杂度",position = 2)
    private String complexity;

    @ApiModelProperty(value = "最小长度",position = 3)
    private Integer minLength;

    @ApiModelProperty(value = "修改周期：月",position = 4)
    private Integer modifyInterval;

    @ApiModelProperty(value = "错误锁",position = 5)
    private Integer errorLock;

    @ApiModelProperty(value = "是否允许重复登录（0：不允许；1：允许）",position = 6)
    private Integer allowRepeatLogin;

    @ApiModelProperty(value = "错误锁时长",position = 5)
    private Integer errorLockTime;

    @ApiModelProperty(value = "强制密码历史",position = 6)
    private Integer forcePwdHis;

}
