/*
 * Holds the parameters of a supplier registration as a serializable form object. Most text fields
 * carry an SrmLength annotation that gives a maximum length, a display title and an i18n key used
 * when that limit is checked and reported. Fields from the supplier register type onward carry no
 * length annotation, so nothing in this class limits them. Lombok generates getters, setters, a
 * no-arg constructor and an all-args constructor that takes the fields in declaration order.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 注册参数VO类
 *
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class RegisterVO implements Serializable {
  

    /**
     * Fixed at 1 so that Java serialization accepts instances written before fields were added or
     * removed; changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A limit of 100 characters applies to most text fields here; the account-style fields further
     * down use 50, and the business license uses 225.
     */
    @SrmLength(max=100, scopeTitle="企业名称", scopeI18key = "i18n_title_enterpriseName")
    private String companyName;

    @SrmLength(max=100, scopeTitle="联系人姓名", scopeI18key = "i18n_title_ContactName")
    private String contactsName;

    @SrmLength(max=100, scopeTitle="联系人电话", scopeI18key = "i18n_title_receivePhone")
    private String phoneNumber;

    @SrmLength(max=100, scopeTitle="密码", scopeI18key = "i18n_title_password")
    private String password;

    /**
     * Holds the repeated password as a separate value; this class does not compare it with the
     * password, so any equality check has to happen wherever the form is validated.
     */
    @SrmLength(max=100, scopeTitle="确认密码", scopeI18key = "i18n_title_pleaseWriteConfirmPassword")
    private String comfirmPasswrod;

    @SrmLength(max=100, scopeTitle="供应商类型", scopeI18key = "i18n_field_supplierType")
    private String supplierType;

    @SrmLength(max=100, scopeTitle="区域", scopeI18key = "i18n_field_areaName")
    private String area;

    @SrmLength(max=100, scopeTitle="短信验证码", scopeI18key = "i18n_dict_OVOio_c09dddd8")
    private String noteCode;

    @SrmLength(max=100, scopeTitle="来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    @SrmLength(max=100, scopeTitle="邀请码",  scopeI18key = "i18n_field_inviteCode")
    private String invitationCode;

    /**
     * The login account is capped at 50 characters, tighter than the 100 used by contact and
     * company fields.
     */
    @SrmLength(max=50, scopeTitle="登入账号", scopeI18key = "")
    private String loginAccount;
    /**
     * 模板相关信息
     * */
    @SrmLength(max=100, scopeTitle="模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumbe;

    @SrmLength(max=100, scopeTitle="版本号", scopeI18key = "i18n_title_versionN")
    private String templateVersion;

    @SrmLength(max=100, scopeTitle="模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;

    /**
     * Like the other account-style identifiers (template account, account, sub-account), this is
     * limited to 50 characters.
     */
    @SrmLength(max=50, scopeTitle="模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;


    @SrmLength(max=100, scopeTitle="供应商类别", scopeI18key = "")
    private String addAs;

    /**
     * The account and sub-account share the same 50-character limit, so a value accepted for one
     * fits the other.
     */
    @SrmLength(max=50, scopeTitle="账号", scopeI18key = "i18n_title_account")
    private String account;

    @SrmLength(max=50, scopeTitle="子账号", scopeI18key = "i18n_field_subAccount")
    private String subAccount;

    @SrmLength(max=100, scopeTitle="邮箱", scopeI18key = "i18n_field_email")
    private String email;

    @SrmLength(max=100, scopeTitle="是否散户/是否非工商注册", scopeI18key = "i18n_field_KQIDKQuRXdi_727f9188")
    private String isPerson;

    @SrmLength(max=100, scopeTitle="社会统一信用代码", scopeI18key = "i18n_dict_GMeIVjoo_f2cb0442")
    private String creditCode;

    // 营业执照
    @SrmLength(max=225, scopeTitle="营业执照", scopeI18key = "i18n_field_dERY_3d435935")
    private String businessLicense;

    /**
     * The annotation applies to the field below even though a line comment sits between them, so
     * the 100-character limit covers the coordination mode.
     */
    @SrmLength(max=100, scopeTitle="供应商协同方式", scopeI18key = "i18n_dict_RdXMeCK_5095b760")
    //供应商协同方式
    private String needCoordination;

    //供应商注册类型
    private String supplierRegisterType;
    /**
     * 附件信息
     */
    private PurchaseAttachmentDTO attachmentDTO;

    /** 来源单据ID（代注册单） */
    private String sourceId;

    /** 供应商分类 */
    private String supplierClassify;

    /** 是否一次性供应商(1:是) */
    private String oneTimeUse;

    /** 用途 */
    private String useShip;

    /** 供应商编码 */
    private String supplierCode;

    /** 注册地址 */
    private String regLocation;

    /** 国家 */
    private String country;

    /** 城市 */
    private String city;

    /** 创建人 */
    private String createBy;
}
