/*
 * A MyBatis-Plus entity that maps one row of table els_contract_acceptance_signers to an object
 * with string fields only, inheriting shared columns from BaseEntity. Each field names its column
 * explicitly through @TableField. @SrmLength sets a length limit per field, @Dict names the
 * dictionary that translates a stored code into display text, and @ApiModelProperty describes the
 * field and orders it in the API model.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; chained accessors make each
 * setter return this, so calls like new ElsContractAcceptanceSigners().setHeadId(a).setFlowId(b)
 * compile. Because callSuper is false, fields inherited from BaseEntity are left out of equals and
 * hashCode, so two instances that differ only in those inherited fields compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_contract_acceptance_signers")
@ApiModel(value = "els_contract_acceptance_signers对象", description = "验收签署流程管理-签署人列表")
public class ElsContractAcceptanceSigners extends BaseEntity {
    /**
     * Fixed at 1 so the serialized form stays compatible; changing it makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Column head_id, declared limit of 50 characters.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position =2 )
    @SrmLength(max = 50, scopeTitle = "headId", scopeI18key = "i18n_field_WWWWWW_b734df1b")
    private String headId;

    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position =3 )
    @SrmLength(max = 50, scopeTitle = "业务账号" , scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    
    /**
     * This field and relationId share the same 50-character limit and position 4 in the API model.
     */
    @TableField("enterprise_id")
    @ApiModelProperty(value = "企业id", position =4 )
    @SrmLength(max = 50, scopeTitle = "企业id" , scopeI18key = "i18n_field_AEWW_250f0214")
    private String enterpriseId;
    
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position =4 )
    @SrmLength(max = 50, scopeTitle = "关联id" , scopeI18key = "i18n_field_RKWW_26e81a1c")
    private String relationId;
    
    @TableField("enterprise_name")
    @ApiModelProperty(value = "企业名称", position =5 )
    @SrmLength(max = 100, scopeTitle = "企业名称" , scopeI18key = "i18n_title_theNameFirm")
    private String enterpriseName;
    
    @TableField("is_loading_company")
    @ApiModelProperty(value = "是否加载公司列表", position =6 )
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否加载公司列表" , scopeI18key = "i18n_field_loadingCompany")
    private String loadingCompany;
    
    /**
     * Display text comes from a table dictionary rather than a code list: it looks up
     * purchase_organization_info rows whose org_code equals the ${companyName} placeholder and
     * whose org_category_code is companyCode. It then shows concat(org_code,'_',org_name), so
     * org_code 1000 with org_name Main displays as 1000_Main.
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position =7 )
    @Dict(dicCode = "org_code = '${companyName}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "公司代码" , scopeI18key = "i18n_field_company")
    private String company;
    
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position =8 )
    @SrmLength(max = 100, scopeTitle = "公司名称" , scopeI18key = "i18n_field_companyName")
    private String companyName;


    /**
     * Local user reference, kept apart from accountId, which holds the signing-service account id.
     */
    @TableField("sub_account_id")
    @ApiModelProperty(value = "用户id", position =9 )
    @SrmLength(max = 50, scopeTitle = "用户id", scopeI18key = "i18n_field_subAccountId")
    private String subAccountId;

    @TableField("sub_account")
    @ApiModelProperty(value = "用户账号", position =10 )
    @SrmLength(max = 50, scopeTitle = "用户账号" , scopeI18key = "i18n_field_userAccount")
    private String subAccount;

    @TableField("account_id")
    @ApiModelProperty(value = "e签宝用户id（创建人个人账号id）", position =11 )
    @SrmLength(max = 50, scopeTitle = "e签宝用户id" , scopeI18key = "i18n_field_accountId")
    private String accountId;
    
    /**
     * The certificate type is a code translated through the srmCompanyEsignIdType dictionary.
     * idNumber holds the matching number.
     */
    @TableField("id_type")
    @ApiModelProperty(value = "证件类型", position =12 )
    @Dict(dicCode = "srmCompanyEsignIdType")
    @SrmLength(max = 100, scopeTitle = "证件类型" , scopeI18key = "i18n_field_certificateType")
    private String idType;
    
    @TableField("id_number")
    @ApiModelProperty(value = "证件号", position =13 )
    @SrmLength(max = 100, scopeTitle = "证件号" , scopeI18key = "i18n_field_certificateNumber")
    private String idNumber;
    
    @TableField("org_legal_id_number")
    @ApiModelProperty(value = "法定代表人证件号", position =14 )
    @SrmLength(max = 100, scopeTitle = "法定代表人证件号" , scopeI18key = "i18n_field_orgLegalIdNumber")
    private String orgLegalIdNumber;
    
    // 法定代表人名称
    @TableField("org_legal_name")
    @ApiModelProperty(value = "法定代表人名称", position =15 )
    @SrmLength(max = 100, scopeTitle = "法定代表人名称" , scopeI18key = "i18n_field_orgLegalName")
    private String orgLegalName;
    
    /**
     * Yes/no code from the yn dictionary, mapped from column is_auto_archive. Unlike the other
     * yes/no fields, its declared limit is 100.
     */
    @TableField("is_auto_archive")
    @ApiModelProperty(value = "是否自动盖章", position =15 )
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否自动盖章" , scopeI18key = "i18n_field_KQJOre_3ca4559f")
    private String autoArchive;
    
    
    /**
     * Organisation account id on the signing service, as opposed to the personal accountId above.
     */
    @TableField("org_id")
    @ApiModelProperty(value = "e签宝机构账号id", position =16 )
    @SrmLength(max = 50, scopeTitle = "e签宝机构账号id" , scopeI18key = "i18n_field_orgId")
    private String orgId;

    /**
     * Kept as a string code (0 or 1 per the description) and translated for display through
     * srmEsignCertificationStatus.
     */
    @TableField("certification_status")
    @ApiModelProperty(value = "认证状态:0-未认证，1-已认证", position =17 )
    @Dict(dicCode = "srmEsignCertificationStatus")
    @SrmLength(max = 100, scopeTitle = "认证状态" , scopeI18key = "i18n_field_certificationStatus")
    private String certificationStatus;

    /**
     * String code where 0 marks the main signer and 1 a copy recipient, translated through
     * srmEsignPersonType.
     */
    @TableField("person_type")
    @ApiModelProperty(value = "0-主签人，1-抄送", position =18 )
    @Dict(dicCode = "srmEsignPersonType")
    @SrmLength(max = 100, scopeTitle = "签署人类型" , scopeI18key = "i18n_column_Jw4cGjnuDCPCSekJ")
    private String personType;
    
    @TableField("files_name")
    @ApiModelProperty(value = "上传文件名称", position =19 )
    @SrmLength(max = 100, scopeTitle = "上传文件名称" , scopeI18key = "i18n_field_filesName")
    private String filesName;
    
    /**
     * Holds the file id returned by the signing service for the file named in filesName.
     */
    @TableField("files_id")
    @ApiModelProperty(value = "文件id(e签宝返回值)", position =20 )
    @SrmLength(max = 50, scopeTitle = "文件id" , scopeI18key = "i18n_title_fileID")
    private String filesId;
    
    @TableField("role_type")
    @ApiModelProperty(value = "签署人角色", position =20 )
    @SrmLength(max = 100, scopeTitle = "签署人角色" , scopeI18key = "i18n_field_PWLKy_7623ae6")
    private String roleType;
    
    /**
     * Has the widest limit in the class, 1000 characters, because one column holds several seal
     * ids.
     */
    @TableField("seal_ids")
    @ApiModelProperty(value = "印章ids", position =21 )
    @SrmLength(max = 1000, scopeTitle = "印章ids" , scopeI18key = "i18n_field_WeWWW_cfa5cb48")
    private String sealIds;
    
    /**
     * Code 0, 1 or 2 as listed in the description, translated through the srmSealType dictionary.
     */
    @TableField("sign_type")
    @ApiModelProperty(value = "签署类型(0-不限，1-单页签署，2-骑缝签署)", position =22 )
    @Dict(dicCode = "srmSealType")
    @SrmLength(max = 100, scopeTitle = "签署类型" , scopeI18key = "i18n_title_signedTypes")
    private String signType;
    
    /**
     * Coordinates are packed into one string in X_Y form.
     */
    @TableField("sign_area")
    @ApiModelProperty(value = "签署区域(X_Y)", position =23 )
    @SrmLength(max = 100, scopeTitle = "签署区域" , scopeI18key = "i18n_title_zoneSigningKey")
    private String signArea;

    @TableField("sign_word")
    @SrmLength(max = 100, scopeTitle = "签署区域" , scopeI18key = "i18n_title_zoneSigningKey")
    private String signWord;
    
    @TableField("is_auto_sign")
    @ApiModelProperty(value = "是否平台自动签署", position =24 )
    @SrmLength(max = 1, scopeTitle = "是否平台自动签署" , scopeI18key = "i18n_field_KQUEJOPW_36c6be26")
    private String autoSign;
    
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position =24 )
    @SrmLength(max = 50, scopeTitle = "流程id" , scopeI18key = "i18n_PurchaseMassProdHeadList_resultFlowId")
    private String flowId;

    /**
     * Status code 0 to 3 per the description, translated through srmEsignSignerStatus. When the
     * status is failure or refusal, reason holds the explanation.
     */
    @TableField("esign_status")
    @ApiModelProperty(value = "签署状态（0-未签署，1-已签署，2-失败，3-拒签）", position =24 )
    @Dict(dicCode = "srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "签署状态" , scopeI18key = "i18n_field_purchaseEsignStatus")
    private String esignStatus;

    @ApiModelProperty(value = "拒签或失败原因", position =24)
    @TableField("reason")
    private String reason;
    
    //** 签约主体是否为机构 **//
    @TableField("actor_indentity_type")
    @ApiModelProperty(value = "签约主体是否为机构", position =24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "签约主体是否为机构" , scopeI18key = "i18n_field_PZdDKQLtR_861c72ad")
    private String actorIndentityType;

    /**
     * This field and fbk2 to fbk10 are ten plain string columns, each with a 100-character limit
     * and consecutive API positions 25 to 34.
     */
    @ApiModelProperty(value = "fbk1", position =25)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1" , scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position =26)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2" , scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position =27)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3" , scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position =28)
    @SrmLength(max = 100, scopeTitle = "fbk4" , scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position =29)
    @SrmLength(max = 100, scopeTitle = "fbk5" , scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position =30)
    @SrmLength(max = 100, scopeTitle = "fbk6" , scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position =31)
    @SrmLength(max = 100, scopeTitle = "fbk7" , scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position =32)
    @SrmLength(max = 100, scopeTitle = "fbk8" , scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position =33)
    @SrmLength(max = 100, scopeTitle = "fbk9" , scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * Last of the fbk columns. Its i18n key follows a different pattern from fbk1 to fbk9, so keep
     * that in mind if the keys are generated.
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position =34)
    @SrmLength(max = 100, scopeTitle = "fbk10" , scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
}
