/*
 * Persistent record of one enterprise's real-name certification with an external e-signature
 * service, mapped by MyBatis-Plus to the table els_enterprise_certification_info with one column
 * per field through @TableField. It holds the certifying company, the personal and organization
 * account ids that the service issues, the certification flow id and its short and long links, the
 * status, the template and the timestamp. Lombok @Data generates the accessors and toString, while
 * BaseEntity supplies the shared base columns. @SrmLength gives each string column a maximum
 * length and a title for validation, and @Schema documents every field for the API.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("els_enterprise_certification_info")
@Tag(name = "els_enterprise_certification_info对象", description = "(e签宝)企业认证")
public class ElsEnterpriseCertificationInfo extends BaseEntity {

	/**
	 * Fixed at 1 so that serialized instances stay readable across builds, as long as this value
	 * is not changed.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The SrmLength maximums used throughout should match the column widths, for example 50
	 * characters here and 100 for the names.
	 */
	@Schema(description = "业务账号")
	@TableField("bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private String busAccount;
	@Schema(description = "企业id")
	@TableField("enterprise_id")
	@SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
	private String enterpriseId;
	@Schema(description = "企业名称")
	@TableField("enterprise_name")
	@SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
	private String enterpriseName;
    @Schema(description = "是否加载公司列表")
    @TableField("is_loading_company")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否加载公司列表", scopeI18key = "i18n_field_loadingCompany")
    private String loadingCompany;
    /**
     * The company code and the companyName below identify the company being certified, separately
     * from the enterprise fields above.
     */
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
    private String company;

    @Schema(description = "公司名称")
    @TableField("company_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;

    @Schema(description = "用户id")
	@TableField("sub_account_id")
	@SrmLength(max = 50, scopeTitle = "用户id", scopeI18key = "i18n_field_subAccountId")
	private String subAccountId;
	@Schema(description = "用户账号")
	@TableField("sub_account")
	@SrmLength(max = 50, scopeTitle = "用户账号", scopeI18key = "i18n_field_userAccount")
	private String subAccount;
	/**
	 * This is the personal account of the record's creator on the signing service, while orgId
	 * further down is the organization account, so the two ids must not be swapped.
	 */
	@Schema(description = "e签宝用户id（创建人个人账号id）")
	@TableField("account_id")
	@SrmLength(max = 50, scopeTitle = "e签宝用户id", scopeI18key = "i18n_field_accountId")
	private String accountId;
	@Schema(description = "证件类型")
    @TableField("id_type")
    @Dict("srmCompanyEsignIdType")
    @SrmLength(max = 100, scopeTitle = "证件类型", scopeI18key = "i18n_field_certificateType")
    private String idType;

    @Schema(description = "证件号")
	@TableField("id_number")
	@SrmLength(max = 100, scopeTitle = "证件号", scopeI18key = "i18n_field_certificateNumber")
	private String idNumber;
	@Schema(description = "法定代表人证件号")
	@TableField("org_legal_id_number")
	@SrmLength(max = 100, scopeTitle = "法定代表人证件号", scopeI18key = "i18n_field_orgLegalIdNumber")
	private String orgLegalIdNumber;
    @Schema(description = "法定代表人名称")
    @TableField("org_legal_name")
    @SrmLength(max = 100, scopeTitle = "法定代表人名称", scopeI18key = "i18n_field_orgLegalName")
    private String orgLegalName;
    @Schema(description = "e签宝机构账号id")
	@TableField("org_id")
	@SrmLength(max = 50, scopeTitle = "e签宝机构账号id", scopeI18key = "i18n_field_orgId")
	private String orgId;
    /**
     * According to the description, the status is stored as a string code, "0" for not certified
     * and "1" for certified, not as a number. Comparisons against it should therefore use string
     * values.
     */
    @Schema(description = "认证状态:0-未认证，1-已认证")
    @TableField("certification_status")
    @Dict("srmEsignCertificationStatus")
    @SrmLength(max = 100, scopeTitle = "认证状态", scopeI18key = "i18n_field_certificationStatus")
    private String certificationStatus;
	/**
	 * Both certification links allow up to 1000 characters, far more than any other field here, so
	 * that long service URLs fit.
	 */
	@Schema(description = "实名认证短链接")
	@TableField("short_link")
	@SrmLength(max = 1000, scopeTitle = "实名认证短链接", scopeI18key = "i18n_field_shortLink")
	private String shortLink;
	@Schema(description = "实名认证长链接")
	@TableField("long_link")
	@SrmLength(max = 1000, scopeTitle = "实名认证长链接", scopeI18key = "i18n_field_longLink")
	private String longLink;
	/**
	 * This is the flow id of the certification process started with the service, and the short and
	 * long links above belong to it.
	 */
	@Schema(description = "实名认证的流程id")
	@TableField("certification_flow_id")
	@SrmLength(max = 50, scopeTitle = "实名认证的流程id", scopeI18key = "i18n_field_certificationFlowId")
	private String certificationFlowId;
	@Schema(description = "默认认证类型")
	@TableField("auth_type")
	@Dict("srmCompanyCertificationType")
	@SrmLength(max = 100, scopeTitle = "默认认证类型", scopeI18key = "i18n_field_authType")
	private String authType;
	/**
	 * Several page authentication methods share this single 100-character column.
	 */
	@Schema(description = "指定页面认证方式")
	@TableField("available_auth_types")
	@SrmLength(max = 100, scopeTitle = "指定页面认证方式", scopeI18key = "i18n_field_RIELLiCK_542d2813")
	private String availableAuthTypes;
	/**
	 * Up to 100 characters are allowed for this SMS phone number.
	 */
	@Schema(description = "接收实名认证链接短信通知的手机号")
	@TableField("receive_url_mobile_no")
	@SrmLength(max = 100, scopeTitle = "接收实名认证链接短信通知的手机号", scopeI18key = "i18n_field_ylKRLiKyOVeRjlty_6fce7487")
	private String receiveUrlMobileNo;
    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    @Schema(description = "版本")
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_title_versionN")
    private String templateVersion;
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_accountTemplates")
    private String templateAccount;
	/**
	 * The columns fbk1 through fbk10 are generic extension columns, each limited to 100
	 * characters, and this class gives them no fixed meaning.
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
     * Per its description, this code comes from the certification result and links other business
     * on the signing service to this certification.
     */
    @Schema(description = "认证结果校验码,用于串联e签宝其他业务")
    @TableField("verify_code")
    @SrmLength(max = 100, scopeTitle = "认证结果校验码", scopeI18key = "i18n_field_LiyRJOo_8c81f890")
    private String verifyCode;
    /**
     * Responses print the date as yyyy-MM-dd in GMT+8, so the time of day is dropped. An instant
     * late in a UTC day therefore appears as the following day. Request parameters are parsed with
     * the same pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "认证发起时间")
    @TableField("certification_start_time")
    private Date certificationStartTime;
    /**
     * This is the purchasing account that created the record. It is stored separately from
     * subAccount, the user account field above.
     */
    @Schema(description = "创建账号(采购账号)")
    @TableField("created_account")
    @SrmLength(max = 50, scopeTitle = "创建账号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
    private String createdAccount;
}
