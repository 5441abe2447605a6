/*
 * Holds one row of the els_password_policy table for MyBatis-Plus, with each field bound to the
 * column named in its TableField annotation. Lombok generates getters, setters that return this so
 * calls can be chained, and toString. Its equals and hashCode compare only the fields declared
 * here and ignore those inherited from BaseEntity. Jackson writes and reads passwordCreateDate as
 * yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request parameters to it with the same pattern.
 * lastErrorLockTime carries neither annotation, so it uses the default Date handling of both.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 密码策略信息
 */
@TableName("els_password_policy")
@ApiModel(value = "els_password_policy对象", description = "密码策略信息")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsPasswordPolicy extends BaseEntity {

    /**
     * Fixed at 1L so that Java serialization of this entity does not depend on a hash computed
     * from the class shape; keep it unchanged while older serialized instances must still be
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /** els子账号 */
    @ApiModelProperty(value = "els子账号", position = 2)
    @TableField("els_sub_account")
    private String elsSubAccount;

    /** 账号名 */
    @ApiModelProperty(value = "账号名", position = 3)
    @TableField("user_name")
    private String userName;

    /** 密码状态(锁定,非锁定) */
    @ApiModelProperty(value = "密码状态(锁定,非锁定)", position = 4)
    @TableField("password_station")
    private Integer passwordStation;

    /** 密码周期(多长周期提示修改密码 周为单位) */
    @ApiModelProperty(value = "密码周期(多长周期提示修改密码 周为单位)", position = 5)
    @TableField("password_period")
    private Integer passwordPeriod;

    /** 密码创建时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "密码创建时间", position = 8)
    @TableField("password_create_date")
    private Date passwordCreateDate;

    /** 更改次数 */
    @ApiModelProperty(value = "更改次数", position = 9)
    @TableField("change_time")
    private Integer changeTime;

    /** 显示密码更改消息提醒 */
    @ApiModelProperty(value = "显示密码更改消息提醒", position = 10)
    @TableField("show_tip")
    private Integer showTip;

    /** 下次密码提醒显示 */
    @ApiModelProperty(value = "下次密码提醒显示", position = 11)
    @TableField("next_tip")
    private Integer nextTip;

    /** 上一次锁定时间 */
    @ApiModelProperty(value = "上一次锁定时间", position = 5)
    @TableField("last_error_lock_time")
    private Date  lastErrorLockTime;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 12)
    @TableField("fbk1")
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 13)
    @TableField("fbk2")
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 14)
    @TableField("fbk3")
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 15)
    @TableField("fbk4")
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 16)
    @TableField("fbk5")
    private String fbk5;
}
