/*
 * Holds one password change record per row of the password record table: the sub-account, the user
 * name, the password with its md5 salt and five fbk text fields. Lombok builds the accessors and
 * MyBatis-Plus maps the rows. Jackson reads the password and salt from input but never writes them
 * back out.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Like the policy entity, equals and hashCode ignore inherited BaseEntity fields because callSuper
 * is false. Records are compared only by sub-account, user name, password, salt and the five fbk
 * fields.
 */
@TableName("els_password_record")
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_password_record对象", description="密码修改记录")
public class ElsPasswordRecord extends BaseEntity {
	/**
	 * Password and salt carry no TableField annotation, so MyBatis-Plus maps them by its default
	 * field-name convention. Their WRITE_ONLY access keeps both out of every JSON response, while
	 * request bodies can still set them.
	 */
	private static final long serialVersionUID = 1L;

	/**els子账号*/
	@ApiModelProperty(value = "els子账号", position = 2)
	@TableField("els_sub_account")
	@SrmLength(max = 50, scopeI18key = "i18n_field_elsSubAccount", scopeTitle = "els子账号")
    private String elsSubAccount;
	/**用户姓名*/
	@ApiModelProperty(value = "用户姓名", position = 3)
	@TableField("user_name")
	@SrmLength(max = 100, scopeI18key = "i18n_field_userRealName", scopeTitle = "用户姓名")
    private String userName;
	/**密码*/
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	@SrmLength(max = 100, scopeI18key = "i18n_title_password", scopeTitle = "密码")
    private String password;
	/**md5密码盐*/
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWwoO_c10102f7", scopeTitle = "md5密码盐")
    private String salt;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 4)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
    private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 5)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
    private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 6)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
    private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 7)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
    private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 8)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
    private String fbk5;
}
