/*
 * Carries the fields of a supplier self-registration request as plain strings, and the class is
 * Serializable. Each field has an @SrmLength annotation that gives a maximum length, a display
 * title and an i18n key. Most limits are 100, while loginAccount, templateAccount, account and
 * subAccount are capped at 50. Lombok supplies the accessors, both constructors and toString, so
 * the class holds no logic of its own.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.validator.SrmLength;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * The all-args constructor takes the fields in declaration order, so inserting or reordering a
 * field changes its parameter list for every caller. Because callSuper is set, the toString output
 * also includes Object.toString, which is the class name and hash code.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierRegisterVO implements Serializable {

	/**
	 * This value is fixed at 1, so adding or removing fields does not change it automatically, and
	 * serialized forms stay tied to this constant.
	 */
	private static final long serialVersionUID = 1L;
	
	/**企业名称*/
	@SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_enterpriseName")
    private String companyName;

    /**联系人姓名*/
	@SrmLength(max = 100, scopeTitle = "联系人姓名", scopeI18key = "i18n_title_ContactName")
    private String contactsName;

    /**手机号*/
	@SrmLength(max = 100, scopeTitle = "联系人电话", scopeI18key = "i18n_title_receivePhone")
    private String phoneNumber;

    /**密码*/
	@SrmLength(max = 100, scopeTitle = "密码", scopeI18key = "i18n_title_password")
    private String password;

    /**确认密码*/
	@SrmLength(max = 100, scopeTitle = "确认密码", scopeI18key = "i18n_title_pleaseWriteConfirmPassword")
    private String comfirmPasswrod;

    /**供应商类型*/
	@SrmLength(max = 100, scopeTitle = "供应商类型", scopeI18key = "i18n_field_supplierType")
    private String supplierType;

    /**国家地区*/
	@SrmLength(max = 100, scopeTitle = "区域", scopeI18key = "i18n_field_areaName")
    private String area;

    /**短信验证码*/
	@SrmLength(max = 100, scopeTitle = "短信验证码", scopeI18key = "i18n_dict_OVOio_c09dddd8")
    private String noteCode;

    /**来源类型*/
	@SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    /**邀请码*/
	@SrmLength(max = 100, scopeTitle = "邀请码", scopeI18key = "i18n_field_inviteCode")
    private String invitationCode;

    /**登入账号*/
	@SrmLength(max = 50, scopeTitle = "登入账号", scopeI18key = "")
    private String loginAccount;

    /**模板编号*/
	@SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumbe;

    /**
     * Holds the template version alongside templateNumbe and templateName. Like the other template
     * fields except templateAccount, it is limited to 100 characters.
     */
    @SrmLength(max = 100, scopeTitle = "版本号", scopeI18key = "i18n_title_versionN")
    private String templateVersion;

    /**模板名称*/
	@SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;

    /**模板账号*/
	@SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    /**供应商类别*/
	@SrmLength(max = 100, scopeTitle = "供应商类别", scopeI18key = "")
    private String addAs;

    /**账号*/
	@SrmLength(max = 50, scopeTitle = "账号", scopeI18key = "i18n_title_account")
    private String account;

    /**子账号*/
	@SrmLength(max = 50, scopeTitle = "子账号", scopeI18key = "i18n_field_subAccount")
    private String subAccount;

    /**邮箱*/
	@SrmLength(max = 100, scopeTitle = "邮箱", scopeI18key = "i18n_field_email")
    private String email;

    /**是否散户/是否非工商注册*/
	@SrmLength(max = 100, scopeTitle = "是否散户/是否非工商注册", scopeI18key = "i18n_field_KQIDKQuRXdi_727f9188")
    private String isPerson;
	
}
