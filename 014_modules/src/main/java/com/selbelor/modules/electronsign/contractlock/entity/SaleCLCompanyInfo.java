/*
 * Holds one company's enterprise record for the contract-lock e-signature flow, mapped by
 * MyBatis-Plus to table sale_cl_company_info, with each field bound to a column through
 * @TableField. It records who applied and how to reach them, the purchase-side account, the
 * certification and authorization page links, and the review states with their failure reasons.
 * Lombok generates the accessors, so the class has no behaviour of its own. Most string fields
 * carry @SrmLength with a max, a display title and an i18n key.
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

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because of callSuper = false, the generated equals and hashCode compare only the fields declared
 * here. Two records that differ only in fields inherited from BaseHeadEntity therefore count as
 * equal.
 */
@Data
@TableName("sale_cl_company_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name="sale_cl_company_info对象", description="契约锁-企业信息")
public class SaleCLCompanyInfo extends BaseHeadEntity {


	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID =  1L;
	/**默认印章id*/
	@TableField("default_seal_id")
	@SrmLength(max = 100, scopeTitle = "默认印章id",scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
	private String defaultSealId;
	/**企业id-接口回传的*/
	@Schema(description = "企业id-接口回传的")
	@TableField("company_id")
	@SrmLength(max = 50, scopeTitle = "企业id",scopeI18key = "i18n_field_AEWW_250f0214")
	private String companyId;
	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField("company")
	@SrmLength(max = 100, scopeTitle = "公司代码",scopeI18key = "i18n_field_company")
	private String company;
	/**公司名称*/
	@Schema(description = "公司名称")
	@TableField("company_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName")
	private String companyName;

	/**
	 * Whether this value is a phone number or an email address is decided by applyContactType.
	 */
	@Schema(description = "申请人联系方式")
	@TableField("apply_contact")
	@SrmLength(max = 100, scopeTitle = "申请人联系方式",scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
	private String applyContact;

	/**
	 * The account limit is 50, tighter than the 100 allowed for the contact and name fields around
	 * it.
	 */
	@Schema(description = "申请人账号")
	@TableField("sub_account")
	@SrmLength(max = 50, scopeTitle = "申请人账号",scopeI18key = "i18n_field_applicantId")
	private String subAccount;

	@Schema(description = "采购ELS号")
	@TableField("purchase_account")
	@SrmLength(max = 50, scopeTitle = "采购ELS号",scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private String purchaseAccount;

	@TableField("purchase_name")
	@SrmLength(max = 100, scopeTitle = "采购名称",scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private String purchaseName;

	@Schema(description = "联系方式类型-MOBILE、EMAIL")
	@TableField("apply_contact_type")
	@Dict("contractLockContactType")
	@SrmLength(max = 100, scopeTitle = "联系方式类型",scopeI18key = "i18n_field_KHCKAc_c8bf10d")
	private String applyContactType;

	@Schema(description = "申请人姓名")
	@TableField("apply_user_name")
	@SrmLength(max = 100, scopeTitle = "申请人姓名",scopeI18key = "i18n_field_UVLcR_b45f3d30")
	private String applyUserName;

	/**
	 * This is a one-character flag, as max = 1 enforces, with values taken from the yn dictionary.
	 */
	@TableField("is_loading_company")
	@Schema(description = "是否加载公司列表")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否加载公司列表",scopeI18key = "i18n_field_loadingCompany")
	private String loadingCompany;

	@Schema(description = "认证发起时间")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("certification_start_time")
	private Date certificationStartTime;

	/**
	 * The 1000-character limit, shared with authPageUrl, leaves room for long links with query
	 * strings.
	 */
	@Schema(description = "认证链接地址")
	@TableField("certification_page_url")
	@SrmLength(max = 1000, scopeTitle = "认证链接地址",scopeI18key = "i18n_field_LiKynR_401734d4")
	private String certificationPageUrl;

	@Schema(description = "授权链接地址")
	@TableField("auth_page_url")
	@SrmLength(max = 1000, scopeTitle = "授权链接地址",scopeI18key = "i18n_field_lbKynR_cc38f5f2")
	private String authPageUrl;

	/**
	 * According to its schema, the codes are: -1 no certification record, 1 application not
	 * submitted, 2 passed, 3 failed, 4 in progress. Because the type is Integer, null means no
	 * status has been stored. No length check applies here.
	 */
	@Schema(description = "认证状态： -1（“无认证记录”） 1（“未提交认证申请”） 2（“认证通过”） 3（“认证不通过”） 4（“认证中”） ")
	@TableField("certification_status")
	@Dict("contractLockCertificationStatus")
	private Integer certificationStatus;

    @Schema(description = "认证企业的工商注册号")
	@TableField("register_no")
	@SrmLength(max = 100, scopeTitle = "认证企业的工商注册号",scopeI18key = "i18n_field_LiAEjRXdiy_4a239b44")
	private String registerNo;

	@Schema(description = "认证企业的法人代表姓名")
	@TableField("legal_person")
	@SrmLength(max = 100, scopeTitle = "认证企业的法人代表姓名",scopeI18key = "i18n_field_LiAEjhLoBcR_e9b4572")
	private String legalPerson;

	/**
	 * According to their schema descriptions, this reason and operAuthReason explain failed
	 * reviews, of basic information and of seal authorization respectively. Each allows up to 1000
	 * characters.
	 */
	@Schema(description = "基本信息不通过的原因")
	@TableField("basic_reason")
	@SrmLength(max = 1000, scopeTitle = "基本信息不通过的原因",scopeI18key = "i18n_field_tvVHxeRjjW_fb5d174b")
	private String basicReason;

	@Schema(description = "盖章授权审核失败原因")
	@TableField("oper_auth_reason")
	@SrmLength(max = 1000, scopeTitle = "盖章授权审核失败原因",scopeI18key = "i18n_field_relbUnKmjW_69691ab1")
	private String operAuthReason;

	/**
	 * According to its schema, the codes are: 1 under review, 2 review failed, 3 review succeeded.
	 * No dictionary is attached, unlike certificationStatus.
	 */
	@Schema(description = "基础信息的状态 : 1:审核中 2:审核失败 3: 审核成功")
	@TableField("basic_status")
	private Integer basicStatus;

	/**
	 * fbk1 through fbk10 are ten spare string columns, each with the same 100-character limit.
	 * Only their i18n keys differ.
	 */
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;


	/**
	 * The request id is limited to 50 characters, like companyId.
	 */
	@Schema(description = "fbk10")
	@TableField("request_id")
	@SrmLength(max = 50, scopeTitle = "请求id", scopeI18key = "i18n_field_VVWW_41364d86")
	private String requestId;
}
