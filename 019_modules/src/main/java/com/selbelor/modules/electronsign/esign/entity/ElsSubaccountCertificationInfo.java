/*
 * Maps one row of the els_subaccount_certification_info table to an object holding a sub-account's
 * personal real-name certification record with the e-signature provider: identity documents,
 * contact details, the provider's account and flow ids, the certification links, the template used
 * and ten spare columns named fbk1 to fbk10. Lombok's @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so updates can be written as one chained
 * call. Because @EqualsAndHashCode(callSuper = false) is used, equals and hashCode compare only
 * the fields declared here and ignore everything inherited from BaseEntity. Status fields hold
 * string codes such as "0" and "1" rather than booleans or enums, and those tagged with @Dict name
 * the dictionary that their codes belong to. The start time is written to JSON as a date only, in
 * GMT+8, so its time of day is dropped when the value is serialized.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * els_subaccount_certification_info子账号认证信息表
 */
@Data
@TableName("els_subaccount_certification_info")
@ApiModel(value="els_subaccount_certification_info对象", description="(e签宝)个人认证")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsSubaccountCertificationInfo extends BaseEntity {

	/**
	 * Fixed serialization version for this entity; if instances go through Java serialization,
	 * changing the value makes data serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "业务账号",position = 2)
	@TableField(value = "bus_account")
	@SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
	private String busAccount;

	/**
	 * Company name, allowed up to 100 characters, twice the limit set on busAccount.
	 */
	@ApiModelProperty(value = "公司名称",position = 2)
	@TableField(value = "company_name")
	@SrmLength(max = 100,scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName")
	private String companyName;

    /**用户id*/
	@ApiModelProperty(value = "用户id",position = 3)
	@TableField(value = "sub_account_id")
	@SrmLength(max = 50,scopeTitle = "用户id",scopeI18key = "i18n_field_subAccountId")
	private String subAccountId;
    /**用户账号*/
	@ApiModelProperty(value = "用户账号",position = 4)
	@TableField(value = "sub_account")
	@SrmLength(max = 50,scopeTitle = "用户账号",scopeI18key = "i18n_field_userAccount")
	private String subAccount;
    /**用户名称*/
	@ApiModelProperty(value = "用户名称",position = 5)
	@TableField(value = "name")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "用户名称",scopeI18key = "i18n_field_name")
	private String name;
    /**证件类型*/
	@ApiModelProperty(value = "证件类型",position = 6)
	@TableField(value = "id_type")
	@Dict(dicCode = "srmEsignIdType")
	@SrmLength(max = 100,scopeTitle = "证件类型",scopeI18key = "i18n_field_certificateType")
	private String idType;
    /**证件号*/
	@ApiModelProperty(value = "证件号",position = 7)
	@TableField(value = "id_number")
	@SrmLength(max = 100,scopeTitle = "证件号",scopeI18key = "i18n_field_certificateNumber")
	private String idNumber;
    /**手机号*/
	@ApiModelProperty(value = "手机号",position = 8)
	@TableField(value = "mobile")
	@SrmLength(max = 100,scopeTitle = "手机号",scopeI18key = "i18n_field_phone")
	private String mobile;
    /**邮箱*/
	@ApiModelProperty(value = "邮箱",position = 9)
	@TableField(value = "email")
	@SrmLength(max = 100,scopeTitle = "邮箱",scopeI18key = "i18n_field_email")
	private String email;
    /**e签宝用户id*/
	@ApiModelProperty(value = "e签宝用户id",position = 10)
	@TableField(value = "account_id")
	@SrmLength(max = 50,scopeTitle = "e签宝用户id",scopeI18key = "i18n_field_accountId")
	private String accountId;
	/**e签宝认证流程id*/
	@ApiModelProperty(value = "e签宝认证流程id",position = 10)
	@TableField(value = "esign_flow_id")
	@SrmLength(max = 50,scopeTitle = "e签宝认证流程id",scopeI18key = "i18n_field_WPsLiQLWW_46f585a6")
	private String esignFlowId;
    /**认证状态:0-未认证，1-已认证*/
	@ApiModelProperty(value = "认证状态:0-未认证，1-已认证",position = 11)
	@TableField(value = "certification_status")
	@Dict(dicCode = "srmEsignCertificationStatus")
	@SrmLength(max = 100,scopeTitle = "认证状态",scopeI18key = "i18n_field_certificationStatus")
	private String certificationStatus;
    /**静默授权状态:0-未静默授权 1-已静默授权*/
	@ApiModelProperty(value = "静默授权状态:0-未静默授权 1-已静默授权",position = 11)
	@TableField(value = "silent_auth_status")
	@Dict(dicCode = "srmEsignSilentAuthStatus")
	@SrmLength(max = 100,scopeTitle = "静默授权状态",scopeI18key = "i18n_field_OClbzE_30db0125")
	private String silentAuthStatus;
    /**认证类型*/
	@ApiModelProperty(value = "认证类型",position = 6)
	@TableField(value = "certification_type")
	@Dict(dicCode = "srmCertificationType")
	@SrmLength(max = 100,scopeTitle = "认证类型",scopeI18key = "i18n_field_certificationType")
	private String certificationType;
    /**个人银行卡号（银联卡）*/
	@ApiModelProperty(value = "个人银行卡号（银联卡）",position = 6)
	@TableField(value = "bank_card_no")
	@SrmLength(max = 100,scopeTitle = "个人银行卡号",scopeI18key = "i18n_field_mLWEmy_fcd32f1c")
	private String bankCardNo;
    /**实名认证短链接*/
	@ApiModelProperty(value = "实名认证短链接",position = 12)
	@TableField(value = "short_link")
	@SrmLength(max = 1000,scopeTitle = "实名认证短链接",scopeI18key = "i18n_field_shortLink")
	private String shortLink;
    /**实名认证长链接*/
	@ApiModelProperty(value = "实名认证长链接",position = 13)
	@TableField(value = "long_link")
	@SrmLength(max = 1000,scopeTitle = "实名认证长链接",scopeI18key = "i18n_field_longLink")
	private String longLink;
    /**实名认证的流程id*/
	@ApiModelProperty(value = "实名认证的流程id",position = 14)
	@TableField(value = "certification_flow_id")
	@SrmLength(max = 50,scopeTitle = "实名认证的流程id",scopeI18key = "i18n_field_certificationFlowId")
	private String certificationFlowId;
    /**认证结果校验码,用于串联e签宝其他业务*/
	@ApiModelProperty(value = "认证结果校验码,用于串联e签宝其他业务",position = 14)
	@TableField(value = "verify_code")
	@SrmLength(max = 100,scopeTitle = "认证结果校验码",scopeI18key = "i18n_field_LiyRJOo_8c81f890")
	private String verifyCode;
    /**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 15)
	@TableField(value = "template_number")
	@SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;
    /**版本*/
	@ApiModelProperty(value = "版本",position = 16)
	@TableField(value = "template_version")
	@SrmLength(max = 100,scopeTitle = "版本",scopeI18key = "i18n_field_version")
	private String templateVersion;
    /**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 17)
	@TableField(value = "template_name")
	@SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
	private String templateName;
    /**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 18)
	@TableField(value = "template_account")
	@SrmLength(max = 50,scopeTitle = "模板账号",scopeI18key = "i18n_title_accountTemplates")
	private String templateAccount;
    /**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 19)
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
    /**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 20)
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
    /**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 21)
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
    /**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 22)
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
    /**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 23)
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
    /**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 24)
	@TableField(value = "fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
    /**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 25)
	@TableField(value = "fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
    /**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 26)
	@TableField(value = "fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
    /**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 27)
	@TableField(value = "fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
    /**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 28)
	@TableField(value = "fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
    /**认证发起时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "认证发起时间",position = 16)
	@TableField(value = "certification_start_time")
	private Date certificationStartTime;
	/**
	 * Account that created the record, labelled as the purchasing account and capped at 50
	 * characters. Because it is declared in this class rather than inherited, it takes part in
	 * equals and hashCode, unlike any audit fields that come from BaseEntity.
	 */
	@ApiModelProperty(value = "创建账号(采购账号)",position = 14)
	@TableField(value = "created_account")
	@SrmLength(max = 50,scopeTitle = "创建账号",scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private String createdAccount;
}
