/*
 * Maps one row of the els_third_auth table with the connection and credential settings for an
 * external application: type, URL, account, key, secret, public key, license, five generic fbk
 * slots and a free-text extended parameter. Lombok @Data generates the accessors, equals, hashCode
 * and toString. Because callSuper is false, equality ignores the fields inherited from BaseEntity,
 * so two rows with different base fields but the same values here compare equal. Each column
 * carries an SrmLength cap with its own title and message key. The Swagger position values set the
 * order of properties in the API model, and appType is also tagged with the appType dictionary.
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

/**
 * <p>
 * 第三方系统凭证配置
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_third_auth")
@ApiModel(value="els_third_auth对象", description="第三方系统凭证配置")
public class ThirdAuth extends BaseEntity {

	/**
	 * Fixed version id for Java serialization; changing it breaks deserialization of instances
	 * written with the old value.
	 */
	private static final long serialVersionUID = 1L;

    /**应用类型，0:接口平台*/
	@ApiModelProperty(value = "应用类型，0:接口平台" , position = 2)
    @TableField("app_type")
    @Dict("appType")
    @SrmLength(max = 100, scopeTitle="应用类型", scopeI18key = "i18n_field_djAc_2cc55e84")
	private String appType;

    /**应用URL*/
	@ApiModelProperty(value = "应用URL" , position = 3)
    @TableField("app_url")
    @SrmLength(max = 1000, scopeTitle="应用URL", scopeI18key = "i18n_field_djWWW_6a09d7bb")
	private String appUrl;

    /**应用账号*/
	@ApiModelProperty(value = "应用账号" , position = 4)
    @TableField("app_account")
    @SrmLength(max = 50, scopeTitle="应用账号", scopeI18key = "i18n_field_djey_2cc75fa5")
	private String appAccount;

    /**应用key*/
	@ApiModelProperty(value = "应用key" , position = 5)
    @TableField("app_key")
    @SrmLength(max = 100, scopeTitle="应用key", scopeI18key = "i18n_field_djWWW_6a0a2ccb")
	private String appKey;

    /**应用secret*/
	@ApiModelProperty(value = "应用secret" , position = 6)
    @TableField("app_secret")
    @SrmLength(max = 1000, scopeTitle="应用secret", scopeI18key = "i18n_field_djWWWWWW_3b118c4")
	private String appSecret;

    /**公钥*/
	@ApiModelProperty(value = "公钥" , position = 5)
    @TableField("publish_key")
    @SrmLength(max = 500, scopeTitle="公钥", scopeI18key = "i18n_field_djWWW_6a0a2ccb")
	private String publishKey;

    /**证书*/
	@ApiModelProperty(value = "证书" , position = 6)
    @TableField("license")
    @SrmLength(max = 500, scopeTitle="证书", scopeI18key = "i18n_field_djWWWWWW_3b118c4")
	private String license;

    /**fbk1*/
	@ApiModelProperty(value = "fbk1" , position = 7)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle="fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

    /**fbk2*/
	@ApiModelProperty(value = "fbk2" , position = 8)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle="fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

    /**fbk3*/
	@ApiModelProperty(value = "fbk3" , position = 9)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle="fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

    /**fbk4*/
	@ApiModelProperty(value = "fbk4" , position = 10)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle="fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

    /**fbk5*/
	@ApiModelProperty(value = "fbk5" , position = 11)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle="fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

    /**拓展参数*/
	@ApiModelProperty(value = "拓展参数" , position = 12)
    @TableField("option_param")
    @SrmLength(max = 4000, scopeTitle="拓展参数", scopeI18key = "i18n_field_optionParam")
	private String optionParam;

	/**
	 * Leaves every field null. Reflection-based frameworks that build rows or request bodies need
	 * this constructor. Because it is declared, Lombok adds no constructor of its own, so keep it
	 * if you add others.
	 */
	public ThirdAuth() {
	}
}
