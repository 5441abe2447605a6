/*
 * Holds one sub-account's personal real-name certification record with an e-signature provider,
 * stored through MyBatis-Plus in the els_subaccount_certification_info table, with every field
 * bound to an explicitly named column. Lombok @Data generates the accessors, but callSuper=false
 * makes equals and hashCode compare only the fields declared here, so two records that differ only
 * in inherited BaseEntity state compare equal. Status and type codes are kept as strings and
 * tagged with @Dict dictionary names, and each string field carries an @SrmLength maximum with its
 * i18n key. certificationStartTime is read and written as yyyy-MM-dd in GMT+8, so its time of day
 * is dropped and an instant late in the UTC day shows as the next day.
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_subaccount_certification_info
 */
@Data
@TableName("els_subaccount_certification_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_subaccount_certification_info对象", description = "(e签宝)个人认证")
public class ElsSubaccountCertificationInfo extends BaseEntity {
	/**
	 * Pins the identifier that Java serialization compares when this class is serialized through
	 * its parent type; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@Schema(description =  "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50 ,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount" )
	private String busAccount;
	/**公司名称*/
	@Schema(description =  "公司名称")
	@TableField(value = "company_name")
	@SrmLength(max = 100 ,scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName" )
	private String companyName;
	/**用户id*/
	@Schema(description =  "用户id")
	@TableField(value = "sub_account_id")
	@SrmLength(max = 50 ,scopeTitle = "用户id",scopeI18key = "i18n_field_subAccountId" )
	private String subAccountId;
	/**用户账号*/
	@Schema(description =  "用户账号")
	@TableField(value = "sub_account")
	@SrmLength(max = 50 ,scopeTitle = "用户账号" ,scopeI18key = "i18n_field_userAccount")
	private String subAccount;
	/**用户名称*/
	@Schema(description =  "用户名称")
	@TableField(value = "name")
    @KeyWord
	@SrmLength(max = 100 ,scopeTitle = "用户名称",scopeI18key = "i18n_field_name" )
	private String name;
	/**证件类型*/
	@Schema(description =  "证件类型")
	@TableField(value = "id_type")
	@Dict("srmEsignIdType")
	@SrmLength(max = 100 ,scopeTitle = "证件类型",scopeI18key = "i18n_field_certificateType" )
	private String idType;
	/**证件号*/
	@Schema(description =  "证件号")
	@TableField(value = "id_number")
	@SrmLength(max = 100 ,scopeTitle = "证件号",scopeI18key = "i18n_field_certificateNumber" )
	private String idNumber;
	/**手机号*/
	@Schema(description =  "手机号")
	@TableField(value = "mobile")
	@SrmLength(max = 100 ,scopeTitle = "手机号",scopeI18key = "i18n_field_phone" )
	private String mobile;
	/**邮箱*/
	@Schema(description =  "邮箱")
	@TableField(value = "email")
	@SrmLength(max = 100 ,scopeTitle = "邮箱",scopeI18key = "i18n_field_email" )
	private String email;
	/**e签宝用户id*/
	@Schema(description =  "e签宝用户id")
	@TableField(value = "account_id")
	@SrmLength(max = 50 ,scopeTitle = "e签宝用户id",scopeI18key = "i18n_field_accountId" )
	private String accountId;
	/**e签宝认证流程id*/
	@Schema(description =  "e签宝认证流程id")
	@TableField(value = "esign_flow_id")
	@SrmLength(max = 50 ,scopeTitle = "e签宝认证流程id",scopeI18key = "i18n_field_WPsLiQLWW_46f585a6")
	private String esignFlowId;
	/**认证状态:0-未认证，1-已认证*/
	@Schema(description =  "认证状态:0-未认证，1-已认证")
	@TableField(value = "certification_status")
	@Dict("srmEsignCertificationStatus")
	@SrmLength(max = 100 ,scopeTitle = "认证状态",scopeI18key = "i18n_field_certificationStatus" )
	private String certificationStatus;
	/**静默授权状态:0-未静默授权 1-已静默授权*/
	@Schema(description =  "静默授权状态:0-未静默授权 1-已静默授权")
	@TableField(value = "silent_auth_status")
	@Dict("srmEsignSilentAuthStatus")
	@SrmLength(max = 100 ,scopeTitle = "静默授权状态" ,scopeI18key = "i18n_field_OClbzE_30db0125")
	private String silentAuthStatus;
	/**认证类型*/
	@Schema(description =  "认证类型")
	@TableField(value = "certification_type")
	@Dict("srmCertificationType")
	@SrmLength(max = 100 ,scopeTitle = "认证类型",scopeI18key = "i18n_field_certificationType" )
	private String certificationType;
	/**个人银行卡号（银联卡）*/
	@Schema(description =  "个人银行卡号（银联卡）")
	@TableField(value = "bank_card_no")
	@SrmLength(max = 100 ,scopeTitle = "个人银行卡号",scopeI18key = "i18n_field_mLWEmy_fcd32f1c")
	private String bankCardNo;
	/**实名认证短链接*/
	@Schema(description =  "实名认证短链接")
	@TableField(value = "short_link")
	@SrmLength(max = 1000 ,scopeTitle = "实名认证短链接",scopeI18key = "i18n_field_shortLink" )
	private String shortLink;
	/**实名认证长链接*/
	@Schema(description =  "实名认证长链接")
	@TableField(value = "long_link")
	@SrmLength(max = 1000 ,scopeTitle = "实名认证长链接",scopeI18key = "i18n_field_longLink" )
	private String longLink;
	/**实名认证的流程id*/
	@Schema(description =  "实名认证的流程id")
	@TableField(value = "certification_flow_id")
	@SrmLength(max = 50 ,scopeTitle = "实名认证的流程id",scopeI18key = "i18n_field_certificationFlowId" )
	private String certificationFlowId;
	/**认证结果校验码,用于串联e签宝其他业务*/
	@Schema(description =  "认证结果校验码,用于串联e签宝其他业务")  
	@TableField(value = "verify_code")
	@SrmLength(max = 100 ,scopeTitle = "认证结果校验码",scopeI18key = "i18n_field_LiyRJOo_8c81f890")
	private String verifyCode;
	/**模板编号*/
	@Schema(description =  "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100 ,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber" )
	private String templateNumber;
	/**版本*/
	@Schema(description =  "版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100 ,scopeTitle = "版本",scopeI18key = "i18n_field_version" )
	private String templateVersion;
	/**模板名称*/
	@Schema(description =  "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100 ,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName" )
	private String templateName;
	/**模板账号*/
	@Schema(description =  "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50 ,scopeTitle = "模板账号",scopeI18key = "i18n_title_accountTemplates" )
	private String templateAccount;
	/**fbk1*/
	@Schema(description =  "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100 ,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2" )
	private String fbk1;
	/**fbk2*/
	@Schema(description =  "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100 ,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3" )
	private String fbk2;
	/**fbk3*/
	@Schema(description =  "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100 ,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4" )
	private String fbk3;
	/**fbk4*/
	@Schema(description =  "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100 ,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5" )
	private String fbk4;
	/**fbk5*/
	@Schema(description =  "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100 ,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6" )
	private String fbk5;
	/**fbk6*/
	@Schema(description =  "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100 ,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7" )
	private String fbk6;
	/**fbk7*/
	@Schema(description =  "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100 ,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8" )
	private String fbk7;
	/**fbk8*/
	@Schema(description =  "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100 ,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9" )
	private String fbk8;
	/**fbk9*/
	@Schema(description =  "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100 ,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea" )
	private String fbk9;
	/**fbk10*/
	@Schema(description =  "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100 ,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e" )
	private String fbk10;
 	/**认证发起时间*/
	@Schema(description =  "认证发起时间")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@TableField(value = "certification_start_time")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date certificationStartTime;
	/**创建账号(采购账号)*/
	@Schema(description =  "创建账号(采购账号)")
	@TableField(value = "created_account")
	@SrmLength(max = 50 ,scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E" ,scopeTitle = "创建账号")
	private String createdAccount;
}
