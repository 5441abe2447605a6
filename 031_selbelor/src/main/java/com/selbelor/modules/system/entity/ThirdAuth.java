/*
 * Maps each row of the els_third_auth table to the credentials used to reach a third-party
 * application: its type, URL, account, key, secret, public key and license. It also holds five
 * spare fbk columns and a free-form extension parameter string of up to 4000 characters. Every
 * field names its column explicitly through @TableField, and appType is also tied to the appType
 * dictionary code through @Dict. Lombok supplies accessors with chained setters, and
 * @ApiModelProperty positions order the fields in the Swagger model. @SrmLength bounds the length
 * of each string and carries an i18n key and title.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 第三方系统凭证配置
 */
@TableName("els_third_auth")
@ApiModel(value="els_third_auth对象", description="第三方系统凭证配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ThirdAuth extends BaseEntity {
    private static final long serialVersionUID = 1L;

	/**应用类型，0:接口平台*/
	@ApiModelProperty(value = "应用类型，0:接口平台",position = 2)
	@TableField("app_type")
	@Dict(dicCode = "appType")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_djAc_2cc55e84", scopeTitle = "应用类型")
	private String appType;
	/**应用URL*/
	@ApiModelProperty(value = "应用URL",position = 3)
	@TableField("app_url")
	@SrmLength(max = 1000 , scopeI18key = "i18n_field_djWWW_6a09d7bb", scopeTitle = "应用URL")
	private String appUrl;
	/**应用账号*/
	@ApiModelProperty(value = "应用账号",position = 4)
	@TableField("app_account")
	@SrmLength(max = 50 , scopeI18key = "i18n_field_djey_2cc75fa5", scopeTitle = "应用账号")
	private String appAccount;
	/**应用key*/
	@ApiModelProperty(value = "应用key",position = 5)
	@TableField("app_key")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_djWWW_6a0a2ccb", scopeTitle = "应用key")
	private String appKey;
	/**应用secret*/
	@ApiModelProperty(value = "应用secret",position = 6)
	@TableField("app_secret")
	@SrmLength(max = 1000 , scopeI18key = "i18n_field_djWWWWWW_3b118c4", scopeTitle = "应用secret")
	private String appSecret;
	/**公钥*/
	@ApiModelProperty(value = "公钥",position = 5)
	@TableField("publish_key")
	@SrmLength(max = 500 , scopeI18key = "i18n_field_djWWW_6a0a2ccb", scopeTitle = "公钥")
	private String publishKey;
	/**证书*/
	@ApiModelProperty(value = "证书",position = 6)
	@TableField("license")
	@SrmLength(max = 500 , scopeI18key = "i18n_field_djWWWWWW_3b118c4", scopeTitle = "证书")
	private String license;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 7)
	@TableField("fbk1")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 8)
	@TableField("fbk2")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 9)
	@TableField("fbk3")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 10)
	@TableField("fbk4")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 11)
	@TableField("fbk5")
	@SrmLength(max = 100 , scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
	private String fbk5;
	/**拓展参数*/
	@ApiModelProperty(value = "拓展参数",position = 12)
	@TableField("option_param")
	@SrmLength(max = 4000, scopeI18key = "i18n_field_optionParam", scopeTitle = "拓展参数")
	private String optionParam;

}
