/*
 * Persists one row of table els_third_account, linking a local system user id to an account from
 * an external login source, with that account's external user id, department id, avatar, real name
 * and a status where 1 is normal and 2 is frozen. Lombok generates getters, setters that return
 * this for chaining, and equals/hashCode that ignore fields inherited from BaseEntity. The @Excel
 * annotations give spreadsheet column headers at width 15.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方登录账号表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_third_account")
@ApiModel(value = "els_third_account对象", description = "第三方登录账号表")
public class ThirdAccount extends BaseEntity {

    /**
     * Pins the serialization version so serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 本方系统用户id
     */
    @Excel(name = "本方系统用户id", width = 15)
    @ApiModelProperty(value = "本方系统用户id")
    private String userId;
    /**
     * 登录来源
     */
    @Excel(name = "登录来源", width = 15)
    @ApiModelProperty(value = "登录来源")
    private String thirdType;
    /**
     * 头像
     */
    @Excel(name = "头像", width = 15)
    @ApiModelProperty(value = "头像")
    private String avatar;
    /**
     * 状态(1-正常,2-冻结)
     */
    @Excel(name = "状态(1-正常,2-冻结)", width = 15)
    @ApiModelProperty(value = "状态(1-正常,2-冻结)")
    private Integer status;
    /**
     * 真实姓名
     */
    @Excel(name = "真实姓名", width = 15)
    @ApiModelProperty(value = "真实姓名")
    private String realname;
    /**
     * 第三方系统用户id
     */
    @Excel(name = "第三方系统用户id", width = 15)
    @ApiModelProperty(value = "第三方系统用户id")
    private String thirdUserUuid;
    /**
     * 第三方系统用户部门id
     */
    @ApiModelProperty(value = "第三方系统用户部门id")
    private Long thirdDeptId;

    private String busAccount;
}
