/*
 * Holds one enterprise real-name certification record for e签宝 and maps it to the
 * els_enterprise_certification_info table through MyBatis-Plus, with each field bound to its
 * column by @TableField. Every string field carries an @SrmLength maximum, from 1 for
 * loadingCompany up to 1000 for the two certification links, plus a title and i18n key for
 * reporting a length failure. @Dict fields are translated through dictionaries, and companyName
 * looks up purchase_organization_info rows whose org_code equals the stored value and whose
 * org_category_code is companyCode, showing org_code and org_name joined by an underscore.
 * certificationStartTime is read and written as yyyy-MM-dd in GMT+8, so any time of day is dropped
 * in JSON.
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
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, a no-argument constructor, and equals and hashCode
 * over this class's own fields only, because callSuper is false. So two records with the same
 * certification data but different BaseEntity fields compare equal, which matters if they are put
 * in a set or used as map keys. Chained accessors make each setter return this, so calls can be
 * written as new ElsEnterpriseCertificationInfo().setBusAccount(a).setCompany(c).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_enterprise_certification_info")
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value="els_enterprise_certification_info对象", description="(e签宝)企业认证")
public class ElsEnterpriseCertificationInfo extends BaseEntity {

    /**
     * Fixed version id that Java serialization checks when an instance is read back, if the class
     * is serializable through its hierarchy. Changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**业务账号*/
	@ApiModelProperty(value = "业务账号",position = 2)
	@TableField(value = "bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private java.lang.String busAccount;
	
	/**企业id*/
	@ApiModelProperty(value = "企业id",position = 3)
	@TableField(value = "enterprise_id")
	@SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
	private java.lang.String enterpriseId;
	
	/**企业名称*/
	@ApiModelProperty(value = "企业名称",position = 4)
	@TableField(value = "enterprise_name")
    @SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
	private java.lang.String enterpriseName;
	
	/**是否加载公司列表*/
	@ApiModelProperty(value = "是否加载公司列表",position = 5)
	@TableField(value = "is_loading_company")
	@Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否加载公司列表", scopeI18key = "i18n_field_loadingCompany")
	private java.lang.String loadingCompany;
	
	/**公司代码*/
	@ApiModelProperty(value = "公司代码",position = 6)
	@TableField(value = "company")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
	private java.lang.String company;
	
	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 7)
	@TableField(value = "company_name")
	@Dict(dicCode = "org_code = '${companyName}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
	private java.lang.String companyName;
	
	/**用户id*/
	@ApiModelProperty(value = "用户id",position = 8)
	@TableField(value = "sub_account_id")
	@SrmLength(max = 50, scopeTitle = "用户id", scopeI18key = "i18n_field_subAccountId")
	private java.lang.String subAccountId;
	
	/**用户账号*/
	@ApiModelProperty(value = "用户账号",position = 9)
	@TableField(value = "sub_account")
	@SrmLength(max = 50, scopeTitle = "用户账号", scopeI18key = "i18n_field_userAccount")
	private java.lang.String subAccount;
	
	/**e签宝用户id（创建人个人账号id）*/
	@ApiModelProperty(value = "e签宝用户id（创建人个人账号id）",position = 10)
	@TableField(value = "account_id")
	@SrmLength(max = 50, scopeTitle = "e签宝用户id", scopeI18key = "i18n_field_accountId")
	private java.lang.String accountId;
	
	/**证件类型*/
	@ApiModelProperty(value = "证件类型",position = 11)
	@TableField(value = "id_type")
	@Dict(dicCode = "srmCompanyEsignIdType")
    @SrmLength(max = 100, scopeTitle = "证件类型", scopeI18key = "i18n_field_certificateType")
	private java.lang.String idType;
	
	/**证件号*/
	@ApiModelProperty(value = "证件号",position = 12)
	@TableField(value = "id_number")
	@SrmLength(max = 100, scopeTitle = "证件号", scopeI18key = "i18n_field_certificateNumber")
	private java.lang.String idNumber;
	
	/**法定代表人证件号*/
	@ApiModelProperty(value = "法定代表人证件号",position = 13)
	@TableField(value = "org_legal_id_number")
	@SrmLength(max = 100, scopeTitle = "法定代表人证件号", scopeI18key = "i18n_field_orgLegalIdNumber")
	private java.lang.String orgLegalIdNumber;
	
	/**法定代表人名称*/
	@ApiModelProperty(value = "法定代表人名称",position = 14)
	@TableField(value = "org_legal_name")
	@SrmLength(max = 100, scopeTitle = "法定代表人名称", scopeI18key = "i18n_field_orgLegalName")
	private java.lang.String orgLegalName;
	
	/**e签宝机构账号id*/
	@ApiModelProperty(value = "e签宝机构账号id",position = 15)
	@TableField(value = "org_id")
	@SrmLength(max = 50, scopeTitle = "e签宝机构账号id", scopeI18key = "i18n_field_orgId")
	private java.lang.String orgId;
	
	/**认证状态:0-未认证，1-已认证*/
	@ApiModelProperty(value = "认证状态:0-未认证，1-已认证",position = 16)
	@TableField(value = "certification_status")
	@Dict(dicCode = "srmEsignCertificationStatus")
    @SrmLength(max = 100, scopeTitle = "认证状态", scopeI18key = "i18n_field_certificationStatus")
	private java.lang.String certificationStatus;
	
	/**实名认证短链接*/
	@ApiModelProperty(value = "实名认证短链接",position = 17)
	@TableField(value = "short_link")
    @SrmLength(max = 1000, scopeTitle = "实名认证短链接", scopeI18key = "i18n_field_shortLink")
	private java.lang.String shortLink;
	
	/**实名认证长链接*/
	@ApiModelProperty(value = "实名认证长链接",position = 18)
	@TableField(value = "long_link")
    @SrmLength(max = 1000, scopeTitle = "实名认证长链接", scopeI18key = "i18n_field_longLink")
	private java.lang.String longLink;
	
	/**实名认证的流程id*/
	@ApiModelProperty(value = "实名认证的流程id",position = 19)
	@TableField(value = "certification_flow_id")
    @SrmLength(max = 50, scopeTitle = "实名认证的流程id", scopeI18key = "i18n_field_certificationFlowId")
	private java.lang.String certificationFlowId;
	
	/**默认认证类型*/
	@ApiModelProperty(value = "默认认证类型",position = 20)
	@TableField(value = "auth_type")
	@Dict(dicCode = "srmCompanyCertificationType")
    @SrmLength(max = 100, scopeTitle = "默认认证类型", scopeI18key = "i18n_field_authType")
	private java.lang.String authType;
	
	/**指定页面认证方式*/
	@ApiModelProperty(value = "指定页面认证方式",position = 21)
	@TableField(value = "available_auth_types")
    @SrmLength(max = 100, scopeTitle = "指定页面认证方式", scopeI18key = "i18n_field_RIELLiCK_542d2813")
	private java.lang.String availableAuthTypes;
	
	/**接收实名认证链接短信通知的手机号*/
	@ApiModelProperty(value = "接收实名认证链接短信通知的手机号",position = 22)
	@TableField(value = "receive_url_mobile_no")
    @SrmLength(max = 100, scopeTitle = "接收实名认证链接短信通知的手机号", scopeI18key = "i18n_field_ylKRLiKyOVeRjlty_6fce7487")
	private java.lang.String receiveUrlMobileNo;
	
	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 23)
	@TableField(value = "template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
	private java.lang.String templateNumber;
	
	/**版本*/
	@ApiModelProperty(value = "版本",position = 24)
	@TableField(value = "template_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_title_versionN")
	private java.lang.String templateVersion;
	
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 25)
	@TableField(value = "template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private java.lang.String templateName;
	
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 26)
	@TableField(value = "template_account")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_accountTemplates")
	private java.lang.String templateAccount;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 27)
	@TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private java.lang.String fbk1;
	
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 28)
	@TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;
	
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 29)
	@TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;
	
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 30)
	@TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;
	
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 31)
	@TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 32)
	@TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 33)
	@TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 34)
	@TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 35)
	@TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 36)
	@TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private java.lang.String fbk10;
	
	/**认证结果校验码,用于串联e签宝其他业务*/
	@ApiModelProperty(value = "认证结果校验码,用于串联e签宝其他业务",position = 14)
	@TableField(value = "verify_code")
	@SrmLength(max = 100, scopeTitle = "认证结果校验码", scopeI18key = "i18n_field_LiyRJOo_8c81f890")
	private java.lang.String verifyCode;
	
	/**认证发起时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "认证发起时间",position = 16)
	@TableField(value = "certification_start_time")
	private Date certificationStartTime;
	
	/**创建账号(采购账号)*/
	@ApiModelProperty(value = "创建账号(采购账号)",position = 14)
	@TableField(value = "created_account")
	@SrmLength(max = 50, scopeTitle = "创建账号", scopeI18key = "i18n_column_ZjSujW3cSLbNiv5E")
	private java.lang.String createdAccount;
}
