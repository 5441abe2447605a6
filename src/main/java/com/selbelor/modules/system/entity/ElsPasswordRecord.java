/*
 * Holds one row of the els_password_record table for MyBatis-Plus, pairing a sub-account with a
 * user name and five free string columns fbk1 to fbk5. Lombok supplies getters, chainable setters
 * and toString, and its equals and hashCode cover only these seven fields, not those inherited
 * from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 密码修改记录
 */
@TableName("els_password_record")
@ApiModel(value = "els_password_record对象", description = "密码修改记录")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsPasswordRecord extends BaseEntity {

    /**
     * An explicit serial version keeps serialized instances readable after recompiling, as long as
     * it is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    /** els子账号 */
    @ApiModelProperty(value = "els子账号", position = 2)
    @TableField("els_sub_account")
    private String elsSubAccount;

    /** 用户姓名 */
    @ApiModelProperty(value = "用户姓名", position = 3)
    @TableField("user_name")
    private String userName;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 4)
    @TableField("fbk1")
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 5)
    @TableField("fbk2")
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 6)
    @TableField("fbk3")
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 7)
    @TableField("fbk4")
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 8)
    @TableField("fbk5")
    private String fbk5;
}
