/*
 * Entity for the els_third_account table linking a local user id to an account from a third-party
 * login source. It holds that account's user id, avatar, real name and a status. Lombok supplies
 * getters, chained setters and toString, and equals and hashCode leave out the BaseEntity fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 第三方登录账号表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("els_third_account")
@ApiModel(value="els_third_account对象", description="第三方登录账号表")
public class ThirdAccount extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**本方系统用户id*/
    @Excel(name = "本方系统用户id", width = 15)
    @ApiModelProperty(value = "本方系统用户id")
    private java.lang.String userId;
    /**登录来源*/
    @Excel(name = "登录来源", width = 15)
    @ApiModelProperty(value = "登录来源")
    private java.lang.String thirdType;
    /**头像*/
    @Excel(name = "头像", width = 15)
    @ApiModelProperty(value = "头像")
    private java.lang.String avatar;
    /**状态(1-正常,2-冻结)*/
    @Excel(name = "状态(1-正常,2-冻结)", width = 15)
    @ApiModelProperty(value = "状态(1-正常,2-冻结)")
    private java.lang.Integer status;
    /**真实姓名*/
    @Excel(name = "真实姓名", width = 15)
    @ApiModelProperty(value = "真实姓名")
    private java.lang.String realname;
    /**第三方系统用户id*/
    @Excel(name = "第三方系统用户id", width = 15)
    @ApiModelProperty(value = "第三方系统用户id")
    private java.lang.String thirdUserUuid;
}
