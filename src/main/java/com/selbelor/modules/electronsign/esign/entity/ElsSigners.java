/*
 * Maps one row of the els_signers table to a MyBatis-Plus entity whose fields each name their
 * column through @TableField, with Lombok @Data generating the accessors. A row ties a signer to a
 * parent record through headId and holds who signs (company, user, ID document, legal
 * representative), the e-sign platform ids returned for it (accountId, orgId, filesId, flowId),
 * where and how it signs (signType, signArea, signWord, sealIds) and its outcome (esignStatus plus
 * reason). Every field is a String, including codes such as esignStatus "0" to "3" and personType
 * "0" or "1", so callers must compare against string codes. @SrmLength caps each value and gives
 * an i18n key for the error text; reason is the only field without a cap.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: e签宝电子签章签署人
 */
@Data
@TableName("els_signers")
@Tag(name = "els_signers对象", description = "签署人")
public class ElsSigners extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField("head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50, scopeTitle = "headId", scopeI18key = "i18n_field_WWWWWW_b734df1b")
	private java.lang.String headId;
	/**业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private java.lang.String busAccount;
	/**企业id*/
	@TableField("enterprise_id")
	@Schema(description = "企业id")
	@SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
	private java.lang.String enterpriseId;
	/**关联id*/
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a1c")
	private java.lang.String relationId;
	/**企业名称*/
	@TableField("enterprise_name")
	@Schema(description = "企业名称")
	@SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_enterpriseName")
	private java.lang.String enterpriseName;
	/**是否加载公司列表*/
	@TableField("is_loading_company")
	@Schema(description = "是否加载公司列表")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否加载公司列表", scopeI18key = "i18n_field_loadingCompany")
	private java.lang.String loadingCompany;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
	private java.lang.String company;
	/**公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
	private java.lang.String companyName;
	/**用户id*/
	@TableField("sub_account_id")
	@Schema(description = "用户id")
	@SrmLength(max = 50, scopeTitle = "用户id", scopeI18key = "i18n_field_subAccountId")
	private java.lang.String subAccountId;
	/**用户账号*/
	@TableField("sub_account")
	@Schema(description = "用户账号")
	@SrmLength(max = 50, scopeTitle = "用户账号", scopeI18key = "i18n_field_userAccount")
	private java.lang.String subAccount;
	/**e签宝用户id（创建人个人账号id）*/
	@TableField("account_id")
	@Schema(description = "e签宝用户id（创建人个人账号id）")
	@SrmLength(max = 50, scopeTitle = "e签宝用户id", scopeI18key = "i18n_field_accountId")
	private java.lang.String accountId;
	/**证件类型*/
	@TableField("id_type")
	@Schema(description = "证件类型")
	@Dict("srmCompanyEsignIdType")
	@SrmLength(max = 100, scopeTitle = "证件类型", scopeI18key = "i18n_field_certificateType")
	private java.lang.String idType;
	/**证件号*/
	@TableField("id_number")
	@Schema(description = "证件号")
	@SrmLength(max = 100, scopeTitle = "证件号", scopeI18key = "i18n_field_certificateNumber")
	private java.lang.String idNumber;
	/**法定代表人证件号*/
	@TableField("org_legal_id_number")
	@Schema(description = "法定代表人证件号")
	@SrmLength(max = 100, scopeTitle = "法定代表人证件号", scopeI18key = "i18n_field_orgLegalIdNumber")
	private java.lang.String orgLegalIdNumber;
	/**法定代表人名称*/
	@TableField("org_legal_name")
	@Schema(description = "法定代表人名称")
	@SrmLength(max = 100, scopeTitle = "法定代表人名称", scopeI18key = "i18n_field_orgLegalName")
	private java.lang.String orgLegalName;
	/**是否自动盖章*/
	@TableField("is_auto_archive")
	@Schema(description = "是否自动盖章")
	@Dict("yn")
	@SrmLength(max = 100, scopeTitle = "是否自动盖章", scopeI18key = "i18n_field_KQJOre_3ca4559f")
	private java.lang.String autoArchive;
	/**e签宝机构账号id*/
	@TableField("org_id")
	@Schema(description = "e签宝机构账号id")
	@SrmLength(max = 50, scopeTitle = "e签宝机构账号id", scopeI18key = "i18n_field_orgId")
	private java.lang.String orgId;
	/**认证状态:0-未认证，1-已认证*/
	@TableField("certification_status")
	@Schema(description = "认证状态:0-未认证，1-已认证")
	@Dict("srmEsignCertificationStatus")
	@SrmLength(max = 100, scopeTitle = "认证状态", scopeI18key = "i18n_field_certificationStatus")
	private java.lang.String certificationStatus;
	/**0-主签人，1-抄送*/
	@TableField("person_type")
	@Schema(description = "0-主签人，1-抄送")
	@Dict("srmEsignPersonType")
	@SrmLength(max = 100, scopeTitle = "签署人类型", scopeI18key = "i18n_column_Jw4cGjnuDCPCSekJ")
	private java.lang.String personType;
	/**上传文件名称*/
	@TableField("files_name")
	@Schema(description = "上传文件名称")
	@SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
	private java.lang.String filesName;
	/**文件id(e签宝返回值)*/
	@TableField("files_id")
	@Schema(description = "文件id(e签宝返回值)")
	@SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_title_fileID")
	private java.lang.String filesId;
	/**签署人角色*/
	@TableField("role_type")
	@Schema(description = "签署人角色")
	@SrmLength(max = 100, scopeTitle = "签署人角色", scopeI18key = "i18n_field_PWLKy_7623ae6")
	private java.lang.String roleType;
	/**印章ids*/
	@TableField("seal_ids")
	@Schema(description = "印章ids")
	@SrmLength(max = 1000, scopeTitle = "印章ids", scopeI18key = "i18n_field_WeWWW_cfa5cb48")
	private java.lang.String sealIds;
	/**签署类型(0-不限，1-单页签署，2-骑缝签署)*/
	@TableField("sign_type")
	@Schema(description = "签署类型(0-不限，1-单页签署，2-骑缝签署)")
	@Dict("srmSealType")
	@SrmLength(max = 100, scopeTitle = "签署类型", scopeI18key = "i18n_title_signedTypes")
	private java.lang.String signType;
	/**签署区域(X_Y)*/
	@TableField("sign_area")
	@Schema(description = "签署区域(X_Y)")
	@SrmLength(max = 100, scopeTitle = "签署区域", scopeI18key = "i18n_title_zoneSigningKey")
	private java.lang.String signArea;
	/**签署区域(X_Y)*/
	@TableField("sign_word")
	@Schema(description = "签署区域(X_Y)")
	@SrmLength(max = 100, scopeTitle = "签署区域", scopeI18key = "i18n_title_zoneSigningKey")
	private java.lang.String signWord;
	/**是否平台自动签署*/
	@TableField("is_auto_sign")
	@Schema(description = "是否平台自动签署")
	@SrmLength(max = 1, scopeTitle = "是否平台自动签署", scopeI18key = "i18n_field_KQUEJOPW_36c6be26")
	private java.lang.String autoSign;
	/**流程id*/
	@TableField("flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50, scopeTitle = "流程id", scopeI18key = "i18n_baseForm4f89_flowId")
	private java.lang.String flowId;
	/**签署状态（0-未签署，1-已签署，2-失败，3-拒签）*/
	@TableField("esign_status")
	@Schema(description = "签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
	@Dict("srmEsignSignerStatus")
	@SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
	private java.lang.String esignStatus;
	/**拒签或失败原因*/
	@TableField("reason")
	@Schema(description = "拒签或失败原因")
	private java.lang.String reason;
	/**签约主体是否为机构*/
	@TableField("actor_indentity_type")
	@Schema(description = "签约主体是否为机构")
	@Dict("yn")
	@SrmLength(max = 100, scopeTitle = "签约主体是否为机构", scopeI18key = "i18n_field_PZdDKQLtR_861c72ad")
	private java.lang.String actorIndentityType;
	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private java.lang.String fbk10;
}
