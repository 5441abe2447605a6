/*
 * Maps one row of table els_password_security, a password policy, to a Java object through
 * MyBatis-Plus, with each field bound to the column named in its @TableField. Lombok generates
 * getters, setters that return this so calls can be chained, and a no-argument constructor. It
 * also generates equals and hashCode from only the fields declared here, so inherited BaseEntity
 * fields do not affect equality. Every field except errorLockTime carries @Excel with width 15.
 * Swagger positions order the properties in API documentation, and errorLock, allowRepeatLogin and
 * errorLockTime all share position 5.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: els_password_security
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@TableName("els_password_security")
@ApiModel(value = "els_password_security对象", description = "密码策略信息")
public class ElsPasswordSecurity extends BaseEntity {
    /**
     * Explicit serialization version; keeping it fixed at 1 means adding or removing fields does
     * not change the identifier, so Java serialization will not reject older serialized instances
     * over a version mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 复杂度
     */
    @Excel(name = "复杂度", width = 15)
    @ApiModelProperty(value = "复杂度", position = 2)
    @TableField(value = "complexity")
    private String complexity;

    /**
     * 最小长度
     */
    @Excel(name = "最小长度", width = 15)
    @ApiModelProperty(value = "最小长度", position = 3)
    @TableField(value = "min_length")
    private Integer minLength;

    /**
     * 修改周期：月
     */
    @Excel(name = "修改周期：月", width = 15)
    @ApiModelProperty(value = "修改周期：月", position = 4)
    @TableField(value = "modify_interval")
    private Integer modifyInterval;

    /**
     * 错误锁
     */
    @Excel(name = "错误锁", width = 15)
    @ApiModelProperty(value = "错误锁", position = 5)
    @TableField(value = "error_lock")
    private Integer errorLock;

    /**
     * 是否允许重复登录（0：不允许；1：允许）
     */
    @Excel(name = "是否允许重复登录（0：不允许；1：允许）", width = 15)
    @ApiModelProperty(value = "是否允许重复登录（0：不允许；1：允许）", position = 5)
    @TableField(value = "allow_repeat_login")
    private Integer allowRepeatLogin;

    /**
     * 错误锁时长
     */
    @ApiModelProperty(value = "错误锁时长", position = 5)
    @TableField(value = "error_lock_time")
    private Integer errorLockTime;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 6)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 7)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 8)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 9)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 10)
    @TableField(value = "fbk5")
    private String fbk5;
}
