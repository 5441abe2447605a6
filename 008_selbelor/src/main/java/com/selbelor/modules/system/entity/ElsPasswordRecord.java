/*
 * Maps one row of els_password_record for MyBatis-Plus, using the same Lombok, export and API
 * documentation setup as the policy entity. Beyond the columns inherited from BaseEntity, it holds
 * only an account, a user name and five spare string columns.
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
import lombok.experimental.Accessors;

/**
 * Equality ignores the inherited BaseEntity fields, as callSuper is false, and setters return this
 * for chaining.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_password_record")
@ApiModel(value="els_password_record对象", description="密码修改记录")
public class ElsPasswordRecord extends BaseEntity {

    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;


	
	/**
	 * Doc positions start at 2 here and run to 8 across this class's fields.
	 */
	@Excel(name = "els子账号", width = 15)
    @ApiModelProperty(value = "els子账号", position = 2)
	@TableField("els_sub_account")
	private String elsSubAccount;
	/**用户姓名*/
	@Excel(name = "用户姓名", width = 15)
    @ApiModelProperty(value = "用户姓名", position = 3)
	@TableField("user_name")
	private String userName;


	
	/**
	 * Spare string columns, exported and documented under their raw names.
	 */
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 4)
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 5)
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 6)
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 7)
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 8)
	@TableField("fbk5")
	private String fbk5;
}
