/*
 * Holds one sub-account login-lock record, mapped by MyBatis-Plus to the
 * els_subAccount_login_lock_record table, with each field bound to its @TableField column. It
 * stores the sub-account, the user name, when the lock happened, and a lock duration whose unit
 * this code does not fix. Lombok @Data supplies the accessors, and chained setters return this, so
 * a record can be built in one expression.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description 用户登录锁定记录表对象
 *
 */
@Data
@Accessors(chain = true)
@TableName("els_subAccount_login_lock_record")
@ApiModel(value="用户登录锁定记录表", description="用户登录锁定记录表")
public class ElsSubAccountLoginLockRecord extends BaseEntity {

    /**
     * Fixed so serialized copies of this entity stay readable across rebuilds.
     */
    private static final long serialVersionUID = 1L;

    /**els子账号*/
    @ApiModelProperty(value = "els子账号",position = 2)
    @TableField("els_sub_account")
    private String elsSubAccount;
    /**账号名*/
    @ApiModelProperty(value = "账号名",position = 3)
    @TableField("user_name")
    private String userName;
    /**锁定时间*/
    @ApiModelProperty(value = "锁定时间",position = 3)
    @TableField("lock_date")
    private Date lockDate;
    /**锁定时长*/
    @ApiModelProperty(value = "锁定时长",position = 3)
    @TableField("lock_time")
    private Integer lockTime;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 12)
    @TableField("fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 13)
    @TableField("fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 14)
    @TableField("fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 15)
    @TableField("fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 16)
    @TableField("fbk5")
    private String fbk5;

}
