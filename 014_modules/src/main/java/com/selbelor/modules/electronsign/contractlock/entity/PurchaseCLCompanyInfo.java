/*
 * Holds one company's electronic-signing record: the company id returned by the interface, the
 * applicant's contact details, the certification and authorization page links, and the review
 * statuses with their failure reasons. MyBatis-Plus maps each field to the
 * purchase_cl_company_info column named in its @TableField, while BaseHeadEntity supplies the
 * shared columns. @SrmLength caps each string for validation, @Dict links coded values to the
 * named dictionaries, and @KeyWord marks the company name. loadingCompany is limited to one
 * character and read through the yn dictionary. No status value is checked here, so any Integer,
 * including null, is stored as given.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_cl_company_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_cl_company_info对象", description = "契约锁-企业信息")
public class PurchaseCLCompanyInfo  extends BaseHeadEntity {

	/**
	 * Fixed at 1L so serialized instances stay readable while the class changes compatibly;
	 * changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 默认印章id */
	@TableField(value = "default_seal_id")
	@SrmLength(max = 100, scopeTitle = "默认印章id" , scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
	private java.lang.String defaultSealId;
    /** 企业id-接口回传的 */
	@Schema(description = "企业id-接口回传的")
	@TableField(value = "company_id")
	@SrmLength(max = 50, scopeTitle = "企业id" , scopeI18key = "i18n_field_AEWW_250f0214")
	private java.lang.String companyId;
	/** 公司代码 */
	@Schema(description = "公司代码")
	@TableField(value = "company")
	@SrmLength(max = 100, scopeTitle = "公司代码" , scopeI18key = "i18n_field_company")
	private java.lang.String company;
	/** 公司名称 */
	@Schema(description = "公司名称")
	@TableField(value = "company_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "公司名称" , scopeI18key = "i18n_field_companyName")
	private java.lang.String companyName;
    /** 申请人联系方式 */
	@Schema(description = "申请人联系方式")
	@TableField(value = "apply_contact")
	@SrmLength(max = 100, scopeTitle = "申请人联系方式" , scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
	private java.lang.String applyContact;
    /** 申请人账号 */
	@Schema(description = "申请人账号")
	@TableField(value = "sub_account")
	@SrmLength(max = 50, scopeTitle = "申请人账号" , scopeI18key = "i18n_field_applicantId")
	private java.lang.String subAccount;
    /** 联系方式类型-MOBILE、EMAIL */
	@Schema(description = "联系方式类型-MOBILE、EMAIL")
	@TableField(value = "apply_contact_type")
	@Dict("contractLockContactType")
	@SrmLength(max = 100, scopeTitle = "联系方式类型" , scopeI18key = "i18n_field_KHCKAc_c8bf10d")
	private java.lang.String applyContactType;
    /** 申请人姓名 */
	@Schema(description = "申请人姓名")
	@TableField(value = "apply_user_name")
	@SrmLength(max = 100, scopeTitle = "申请人姓名" , scopeI18key = "i18n_field_UVLcR_b45f3d30")
	private java.lang.String applyUserName;
    /** 是否加载公司列表 */
    @TableField(value = "is_loading_company")
	@Schema(description = "是否加载公司列表")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否加载公司列表" , scopeI18key = "i18n_field_loadingCompany")
	private java.lang.String loadingCompany;
	/** 认证发起时间 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "认证发起时间")
	@TableField(value = "certification_start_time")
	private java.util.Date certificationStartTime;
	/** 认证链接地址 */
	@Schema(description = "认证链接地址")
	@TableField(value = "certification_page_url")
	@SrmLength(max = 1000, scopeTitle = "认证链接地址" , scopeI18key = "i18n_field_LiKynR_401734d4")
	private java.lang.String certificationPageUrl;
	/** 授权链接地址 */
	@Schema(description = "授权链接地址")
	@TableField(value = "auth_page_url")
	@SrmLength(max = 1000, scopeTitle = "授权链接地址" , scopeI18key = "i18n_field_lbKynR_cc38f5f2")
	private java.lang.String authPageUrl;
	/** 认证状态： -1（“无认证记录”） 1（“未提交认证申请”） 2（“认证通过”） 3（“认证不通过”） 4（“认证中”） */
	@Schema(description = "认证状态： -1（“无认证记录”） 1（“未提交认证申请”） 2（“认证通过”） 3（“认证不通过”） 4（“认证中”） ")
	@TableField(value = "certification_status")
	@Dict("contractLockCertificationStatus")
	private java.lang.Integer certificationStatus;
	/** 认证企业的工商注册号 */
	@Schema(description = "认证企业的工商注册号")
	@TableField(value = "register_no")
	@SrmLength(max = 100, scopeTitle = "认证企业的工商注册号" , scopeI18key = "i18n_field_LiAEjRXdiy_4a239b44")
	private java.lang.String registerNo;
	/** 认证企业的法人代表姓名 */
	@Schema(description = "认证企业的法人代表姓名")
	@TableField(value = "legal_person")
	@SrmLength(max = 100, scopeTitle = "认证企业的法人代表姓名" , scopeI18key = "i18n_field_LiAEjhLoBcR_e9b4572")
	private java.lang.String legalPerson;
	/** 基本信息不通过的原因 */
	@Schema(description = "基本信息不通过的原因")
	@TableField(value = "basic_reason")
	@SrmLength(max = 1000, scopeTitle = "基本信息不通过的原因" , scopeI18key = "i18n_field_tvVHxeRjjW_fb5d174b")
	private java.lang.String basicReason;
	/** 盖章授权审核失败原因 */
	@Schema(description = "盖章授权审核失败原因")
	@TableField(value = "oper_auth_reason")
	@SrmLength(max = 1000, scopeTitle = "盖章授权审核失败原因" , scopeI18key = "i18n_field_relbUnKmjW_69691ab1")
	private java.lang.String operAuthReason;
	/** 基础信息的状态 : 1:审核中 2:审核失败 3: 审核成功 */
	@Schema(description = "基础信息的状态 : 1:审核中 2:审核失败 3: 审核成功")
	@TableField(value = "basic_status")
	private Integer basicStatus;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,  scopeTitle = "fbk1" , scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2" , scopeI18key = "i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3" , scopeI18key = "i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4" , scopeI18key = "i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5" , scopeI18key = "i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6" , scopeI18key = "i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7" , scopeI18key = "i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8" , scopeI18key = "i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9" , scopeI18key = "i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10" , scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;
    @Schema(description = "请求id")
    @TableField(value = "request_id")
    @SrmLength(max = 50, scopeTitle = "请求id" , scopeI18key = "i18n_field_VVWW_41364d86")
    private java.lang.String requestId;
}
