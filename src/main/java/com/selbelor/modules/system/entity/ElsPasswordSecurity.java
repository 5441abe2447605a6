/*
 * Holds one password-policy record, mapped by MyBatis-Plus to the els_password_security table,
 * with each field bound to the column named in its @TableField. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. @Accessors(chain = true) makes each setter return
 * this, so calls chain, e.g. new ElsPasswordSecurity().setMinLength(8).setErrorLock(5). The
 * Swagger annotations only shape API documentation. The fields carry values such as the minimum
 * length, the change interval in months and the 0/1 repeat-login flag, but nothing here enforces
 * them.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description els_password_security对象
 *
 */
@Data
@Accessors(chain = true)
@TableName("els_password_security")
@ApiModel(value="els_password_security对象", description="密码策略信息")
public class ElsPasswordSecurity extends BaseEntity {

    /**
     * Pinned so the Java serialized form stays stable across recompiles; changing it makes earlier
     * serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**复杂度*/
    @ApiModelProperty(value = "复杂度",position = 2)
    @TableField("complexity")
    private String complexity;
    /**最小长度*/
    @ApiModelProperty(value = "最小长度",position = 3)
    @TableField("min_length")
    private Integer minLength;
    /**修改周期：月*/
    @ApiModelProperty(value = "修改周期：月",position = 4)
    @TableField("modify_interval")
    private Integer modifyInterval;
    /**错误锁*/
    @ApiModelProperty(value = "错误锁",position = 5)
    @TableField("error_lock")
    private Integer errorLock;
    /**是否允许重复登录（0：不允许；1：允许）*/
    @ApiModelProperty(value = "是否允许重复登录（0：不允许；1：允许）",position = 5)
    @TableField("allow_repeat_login")
    private Integer allowRepeatLogin;
    /**错误锁时长*/
    @ApiModelProperty(value = "错误锁时长",position = 5)
    @TableField("error_lock_time")
    private Integer errorLockTime;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 6)
    @TableField("fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 7)
    @TableField("fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 8)
    @TableField("fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 9)
    @TableField("fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 10)
    @TableField("fbk5")
    private String fbk5;

}
