/*
 * Sub-account view object that extends the ElsSubAccount entity and declares the account fields
 * again with their own annotations for table mapping, Excel export, dictionary codes and keywords.
 * It also adds two fields that MyBatis-Plus treats as non-columns. Lombok generates the accessors.
 * Jackson accepts password and salt on input but never writes them out, and writes birthday as a
 * yyyy-MM-dd date in GMT+8.
 */
package com.selbelor.modules.system.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsSubAccountVO extends ElsSubAccount{

	/**
	 * Fixed serialization version, so serialized instances stay readable as long as this value is
	 * kept.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 登录账号
     */
    @Excel(name = "子账号", width = 15)
    @KeyWord
    @TableField("sub_account")
    private String subAccount;
    /**
     * 真实姓名
     */
    @Excel(name = "姓名", width = 15)
    @KeyWord
    private String realname;
	/**
     * 密码
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;
    /**
     * 密码盐
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String salt;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 生日
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date birthday;
    /**
     * 性别
     */
    @Dict(dicCode = "sex")
    private Integer sex;
    /**
     * 电子邮件
     */
    @Excel(name = "电子邮件", width = 15)
    private String email;
    /**
     * 电话
     */
    @Excel(name = "电话", width = 15)
    private String phone;
    /**
     * 机构编码
     */
    @KeyWord
    private String orgCode;
    /**
     * 状态
     */
    @Excel(name = "状态", width = 15,dicCode = "user_status")
    @Dict(dicCode = "user_status")
    private Integer status;
    /**
     * 工号
     */
    @Excel(name = "工号", width = 15)
    private String workNo;
    /**
     * 职务
     */
    private String post;
    /**
     * 座机号
     */
    @Excel(name = "座机号", width = 15)
    private String telephone;
    /**
     * 同步工作流引擎
     */
    private String activitiSync;
    /**
     * 邮编
     */
    @TableField("postcode")
    private String postcode;
    /**
     * 联系地址
     */
    @TableField("address")
    private String address;
    /**
     * 备用字段01
     */
    @TableField("fbk1")
    private String fbk1;
    /**
     * 备用字段02
     */
    @TableField("fbk2")
    private String fbk2;
    /**
     * 备用字段03
     */
    @TableField("fbk3")
    private String fbk3;
    /**
     * 备用字段04
     */
    @TableField("fbk4")
    private String fbk4;
    /**
     * 备用字段05
     */
    @TableField("fbk5")
    private String fbk5;
    /**
     * 备用字段06
     */
    @TableField("fbk6")
    private String fbk6;
    /**
     * 备用字段07
     */
    @TableField("fbk7")
    private String fbk7;
    /**
     * 备用字段08
     */
    @TableField("fbk8")
    private String fbk8;
    /**
     * 备用字段09
     */
    @TableField("fbk9")
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField("fbk10")
    private String fbk10;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of the SQL it builds for the table. Its
     * value comes only through the setter or JSON binding, and it still carries the keyword
     * annotation like the account and name fields.
     */
    @TableField(exist = false)
    @KeyWord
    private String supplierName;
    /**
     * Also not a table column; it travels with the object only through accessors and JSON, and has
     * no export or dictionary annotation.
     */
    @TableField(exist = false)
    private String toElsAccount;
}
