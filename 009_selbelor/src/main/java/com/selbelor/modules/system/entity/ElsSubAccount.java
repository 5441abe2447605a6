/*
 * Maps one row of table els_subaccount_info to a Lombok bean whose setters return the object, so
 * calls can be chained. Field annotations drive the other tooling: @Excel marks export columns,
 * Dict translates the sex and status codes through the sex and user_status dictionaries, and
 * password and salt are write-only in JSON, so they are read from requests but never written into
 * responses. Equality and hash code use only the fields declared here and ignore those inherited
 * from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 子账号
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_subaccount_info")
public class ElsSubAccount extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**子账号*/
    @Excel(name = "子账号", width = 15)
    @KeyWord
    @TableField(value = "sub_account")
    private String subAccount;

	/**姓名*/
	@Excel(name = "姓名", width = 15)
	@KeyWord
	private String realname;

	/**输入密码*/
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String password;

	/**盐值*/
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private String salt;

	/**头像*/
	private String avatar;

	/**生日*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date birthday;

	/**性别*/
	@com.selbelor.common.aspect.annotation.Dict(dicCode = "sex")
	private Integer sex;

	/**电子邮件*/
	@Excel(name = "电子邮件", width = 15)
	private String email;

	/**电话*/
	@Excel(name = "电话", width = 15)
	private String phone;

	/**部门额ID*/
	@KeyWord
	private String orgCode;

	/**状态*/
	@Excel(name = "状态", width = 15, dicCode = "user_status")
	@com.selbelor.common.aspect.annotation.Dict(dicCode = "user_status")
	private Integer status;

	@Excel(name = "工号", width = 15)
	private String workNo;

	private String post;

	@Excel(name = "座机号", width = 15)
	private String telephone;

	/**
	 * This field has no annotations, so it gets the default column mapping and is neither exported
	 * nor translated through a dictionary.
	 */
	private String activitiSync;

	/**
	 * The explicit column name matches the field name, so this mapping does not depend on any
	 * naming conversion.
	 */
	@TableField(value = "postcode")
	private String postcode;

	@TableField(value = "address")
	private String address;

	/**
	 * fbk1 through fbk10 are plain string columns, each mapped by explicit name, with no export,
	 * JSON or dictionary handling.
	 */
	@TableField(value = "fbk1")
	private String fbk1;

	@TableField(value = "fbk2")
	private String fbk2;

	@TableField(value = "fbk3")
	private String fbk3;

	@TableField(value = "fbk4")
	private String fbk4;

	@TableField(value = "fbk5")
	private String fbk5;

	@TableField(value = "fbk6")
	private String fbk6;

	@TableField(value = "fbk7")
	private String fbk7;

	@TableField(value = "fbk8")
	private String fbk8;

	@TableField(value = "fbk9")
	private String fbk9;

	@TableField(value = "fbk10")
	private String fbk10;

}
