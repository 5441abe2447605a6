/*
 * MyBatis-Plus entity for els_third_account that links a local user id to a user id in an external
 * login source, named by thirdType. With no @TableField annotations, columns follow the mapper's
 * default naming. Status is an Integer, unlike the String status in the tenant entity. Equality
 * and hash code ignore the inherited BaseEntity fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方登录账号
 */
@Data
@TableName("els_third_account")
@ApiModel(value = "els_third_account对象", description = "第三方登录账号表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ThirdAccount extends BaseEntity {
    /**
     * Fixed serial version so field changes do not break reading of previously serialized
     * accounts.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 本方系统用户id
     */
    @ApiModelProperty(value = "本方系统用户id")
    private String userId;

    /**
     * 登录来源
     */
    @ApiModelProperty(value = "登录来源")
    private String thirdType;

    /**
     * 头像
     */
    @ApiModelProperty(value = "头像")
    private String avatar;

    /**
     * 状态(1-正常,2-冻结)
     */
    @ApiModelProperty(value = "状态(1-正常,2-冻结)")
    private Integer status;

    /**
     * 真实姓名
     */
    @ApiModelProperty(value = "真实姓名")
    private String realname;

    /**
     * 第三方系统用户id
     */
    @ApiModelProperty(value = "第三方系统用户id")
    private String thirdUserUuid;
    /**
     * 绑定所属的业务账号
     */
    private String busAccount;

}
