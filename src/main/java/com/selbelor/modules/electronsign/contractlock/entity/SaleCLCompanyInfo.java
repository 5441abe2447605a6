/*
 * Maps one row of table sale_cl_company_info through MyBatis-Plus, with each field bound to its
 * column by @TableField. A row records a company's standing with the electronic-signature service:
 * the ids the service returns, the applicant and how to reach them, the certification and
 * authorization page links, status codes with failure reasons, ten spare fbk columns and a request
 * id. The class holds data only and has no logic of its own, so callers read and write it through
 * the generated accessors. Each string field except the first carries @SrmLength with a maximum
 * length, a title and an i18n key; applyContact, for example, is capped at 100 characters. @Dict
 * ties applyContactType, loadingCompany and certificationStatus to named dictionaries.
 * certificationStartTime is written to JSON as yyyy-MM-dd in GMT+8, and Spring binds request
 * values to it using the same pattern.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("sale_cl_company_info")
@ApiModel(value = "sale_cl_company_info对象", description = "契约锁-企业信息")
public class SaleCLCompanyInfo extends BaseHeadEntity {
	/**
	 * A fixed serialVersionUID keeps the serialized form stable when fields are added. Changing
	 * the value makes Java serialization reject instances written under the old value with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 默认印章id
     */
    @TableField(value = "default_seal_id")
    @SrmLength(max = 100, scopeTitle = "默认印章id", scopeI18key = "i18n_field_CLWeRL_e5d8a2bf")
    private java.lang.String defaultSealId;

    /**
     * 企业id-接口回传的
     */
    @ApiModelProperty(value = "企业id-接口回传的", position = 2)
    @TableField(value = "company_id")
    @SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
    private java.lang.String companyId;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 3)
    @TableField(value = "company")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
    private java.lang.String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 4)
    @TableField(value = "company_name")
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    @KeyWord
    private java.lang.String companyName;
    /**
     * 申请人联系方式
     */
    @ApiModelProperty(value = "申请人联系方式", position = 5)
    @TableField(value = "apply_contact")
    @SrmLength(max = 100, scopeTitle = "申请人联系方式", scopeI18key = "i18n_field_UVLKHCK_2babc4f3")
    private java.lang.String applyContact;

    /**
     * 申请人账号
     */
    @ApiModelProperty(value = "申请人账号", position = 5)
    @TableField(value = "sub_account")
    @SrmLength(max = 50, scopeTitle = "申请人账号", scopeI18key = "i18n_field_applicantId")
    private java.lang.String subAccount;

    /**
     * 采购ELS号
     */
    @ApiModelProperty(value = "采购ELS号", position = 5)
    @TableField(value = "purchase_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
    private java.lang.String purchaseAccount;

    /**
     * 采购名称
     */
    @TableField(value = "purchase_name")
    @SrmLength(max = 100, scopeTitle = "采购名称", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
    private java.lang.String purchaseName;

    /**
     * 联系方式类型-MOBILE、EMAIL
     */
    @ApiModelProperty(value = "联系方式类型-MOBILE、EMAIL", position = 6)
    @TableField(value = "apply_contact_type")
    @Dict(dicCode = "contractLockContactType")
    @SrmLength(max = 100, scopeTitle = "联系方式类型", scopeI18key = "i18n_field_KHCKAc_c8bf10d")
    private java.lang.String applyContactType;

    /**
     * 申请人姓名
     */
    @ApiModelProperty(value = "申请人姓名", position = 7)
    @TableField(value = "apply_user_name")
    @SrmLength(max = 100, scopeTitle = "申请人姓名", scopeI18key = "i18n_field_UVLcR_b45f3d30")
    private java.lang.String applyUserName;

    /**
     * 是否加载公司列表
     */
    @TableField(value = "is_loading_company")
    @ApiModelProperty(value = "是否加载公司列表", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否加载公司列表", scopeI18key = "i18n_field_loadingCompany")
    private java.lang.String loadingCompany;

    /**
     * 认证发起时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "认证发起时间", position = 8)
    @TableField(value = "certification_start_time")
    private java.util.Date certificationStartTime;

    /**
     * 认证链接地址
     */
    @ApiModelProperty(value = "认证链接地址", position = 9)
    @TableField(value = "certification_page_url")
    @SrmLength(max = 1000, scopeTitle = "认证链接地址", scopeI18key = "i18n_field_LiKynR_401734d4")
    private java.lang.String certificationPageUrl;

    /**
     * 授权链接地址
     */
    @ApiModelProperty(value = "授权链接地址", position = 10)
    @TableField(value = "auth_page_url")
    @SrmLength(max = 1000, scopeTitle = "授权链接地址", scopeI18key = "i18n_field_lbKynR_cc38f5f2")
    private java.lang.String authPageUrl;

    /**
     * 认证状态： -1（“无认证记录”） 1（“未提交认证申请”） 2（“认证通过”） 3（“认证不通过”） 4（“认证中”）
     */
    @ApiModelProperty(value = "认证状态： -1（“无认证记录”） 1（“未提交认证申请”） 2（“认证通过”） 3（“认证不通过”） 4（“认证中”） ", position = 11)
    @TableField(value = "certification_status")
    @Dict(dicCode = "contractLockCertificationStatus")
    private java.lang.Integer certificationStatus;

    /**
     * 认证企业的工商注册号
     */
    @ApiModelProperty(value = "认证企业的工商注册号", position = 12)
    @TableField(value = "register_no")
    @SrmLength(max = 100, scopeTitle = "认证企业的工商注册号", scopeI18key = "i18n_field_LiAEjRXdiy_4a239b44")
    private java.lang.String registerNo;

    /**
     * 认证企业的法人代表姓名
     */
    @ApiModelProperty(value = "认证企业的法人代表姓名", position = 13)
    @TableField(value = "legal_person")
    @SrmLength(max = 100, scopeTitle = "认证企业的法人代表姓名", scopeI18key = "i18n_field_LiAEjhLoBcR_e9b4572")
    private java.lang.String legalPerson;

    /**
     * 基本信息不通过的原因
     */
    @ApiModelProperty(value = "基本信息不通过的原因", position = 14)
    @TableField(value = "basic_reason")
    @SrmLength(max = 1000, scopeTitle = "基本信息不通过的原因", scopeI18key = "i18n_field_tvVHxeRjjW_fb5d174b")
    private java.lang.String basicReason;

    /**
     * 盖章授权审核失败原因
     */
    @ApiModelProperty(value = "盖章授权审核失败原因", position = 15)
    @TableField(value = "oper_auth_reason")
    @SrmLength(max = 1000, scopeTitle = "盖章授权审核失败原因", scopeI18key = "i18n_field_relbUnKmjW_69691ab1")
    private java.lang.String operAuthReason;

    /**
     * 基础信息的状态 : 1:审核中 2:审核失败 3: 审核成功
     */
    @ApiModelProperty(value = "基础信息的状态 : 1:审核中 2:审核失败 3: 审核成功", position = 16)
    @TableField(value = "basic_status")
    private java.lang.Integer basicStatus;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 17)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 18)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 22)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 23)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 24)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 25)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 26)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;
    /**
     * 请求id
     */
    @ApiModelProperty(value = "fbk10", position = 27)
    @TableField(value = "request_id")
    @SrmLength(max = 50, scopeTitle = "请求id", scopeI18key = "i18n_field_VVWW_41364d86")
    private java.lang.String requestId;

}
