/*
 * Serializable password policy holder for Swagger docs; chained accessors let setters return this.
 * The fields cover complexity, minimum length, modify interval in months, error lock, error lock
 * time, and a 0/1 repeat-login flag.
 */
package com.selbelor.modules.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value="elsPasswordSecurityVo", description="密码策略数据模型")
public class ElsPasswordSecurityVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "记录ID")
    private String id;

    @ApiModelProperty(value = "复杂度", position = 2)
    private String complexity;
    @ApiModelProperty(value = "最小长度", position = 3)
    private Integer minLength;
    @ApiModelProperty(value = "修改周期：月", position = 4)
    private Integer modifyInterval;
    @ApiModelProperty(value = "错误锁", position = 5)
    private Integer errorLock;
    @ApiModelProperty(value = "是否允许重复登录（0：不允许；1：允许）", position = 6)
    private Integer allowRepeatLogin;
    /**
     * Shares position 5 with errorLock, so this position does not decide which of the two comes
     * first.
     */
    @ApiModelProperty(value = "错误锁时长", position = 5)
    private Integer errorLockTime;

}
