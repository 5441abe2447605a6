/*
 * Maps one signer row of the purchase_esign_signers table through MyBatis-Plus, binding each field
 * to the column named in its @TableField. The row links back to a parent record through headId. It
 * holds the signer's account and enterprise identity, the certification and signing status codes,
 * and the placement settings: file, seal ids, sign type, keyword and X_Y area. Every column is a
 * String except reason, which is an Object and carries no length limit. The code columns (status,
 * person type, subject type, id type, loading flag) are tagged with @Dict dictionary names, and
 * their values follow the codes given in the field comments, such as "0" or "1". Length caps set
 * with @SrmLength run from 1 for the flag columns up to 1000 for sealIds. Lombok's @Data generates
 * the accessors, and by default its equals and hashCode use only the fields declared here, not
 * those inherited from BaseEntity.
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
 * @Description: purchase_esign_signers
 */
@Data
@TableName("purchase_esign_signers")
@Tag(name = "purchase_esign_signers对象", description = "采方签署人")
public class PurchaseEsignSigners extends BaseEntity {
    /**
     * Java serialization compares this fixed value when reading a stored instance back, so keep it
     * unchanged across compatible field edits; a different value makes previously serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "headId", scopeI18key = "i18n_field_WWWWWW_b734df1b")
    private String headId;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /**
     * 企业id
     */
    @TableField(value = "enterprise_id")
    @Schema(description = "企业id")
    @SrmLength(max = 50, scopeTitle = "企业id", scopeI18key = "i18n_field_AEWW_250f0214")
    private String enterpriseId;
    /**
     * 企业名称
     */
    @TableField(value = "enterprise_name")
    @Schema(description = "企业名称")
    @SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
    private String enterpriseName;
    /**
     * 是否加载公司列表
     */
    @TableField(value = "is_loading_company")
    @Schema(description = "是否加载公司列表")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否加载公司列表", scopeI18key = "i18n_field_loadingCompany")
    private String loadingCompany;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
    private String company;
    /**
     * 签署公司名称
     */
    @TableField(value = "company_name")
    @Schema(description = "签署公司名称")
    @SrmLength(max = 100, scopeTitle = "签署公司名称", scopeI18key = "i18n_field_PWRCRL_e54f7e43")
    private String companyName;
    /**
     * 用户id
     */
    @TableField(value = "sub_account_id")
    @Schema(description = "用户id")
    @SrmLength(max = 50, scopeTitle = "用户id", scopeI18key = "i18n_field_subAccountId")
    private String subAccountId;
    /**
     * 用户账号
     */
    @TableField(value = "sub_account")
    @Schema(description = "用户账号")
    @SrmLength(max = 50, scopeTitle = "用户账号", scopeI18key = "i18n_field_userAccount")
    private String subAccount;
    /**
     * e签宝用户id（创建人个人账号id）
     */
    @TableField(value = "account_id")
    @Schema(description = "e签宝用户id（创建人个人账号id）")
    @SrmLength(max = 50, scopeTitle = "e签宝用户id", scopeI18key = "i18n_field_accountId")
    private String accountId;
    /**
     * 证件类型
     */
    @TableField(value = "id_type")
    @Schema(description = "证件类型")
    @Dict("srmCompanyEsignIdType")
    @SrmLength(max = 100, scopeTitle = "证件类型", scopeI18key = "i18n_field_certificateType")
    private String idType;
    /**
     * 证件号
     */
    @TableField(value = "id_number")
    @Schema(description = "证件号")
    @SrmLength(max = 100, scopeTitle = "证件号", scopeI18key = "i18n_field_certificateNumber")
    private String idNumber;
    /**
     * 法定代表人证件号
     */
    @TableField(value = "org_legal_id_number")
    @Schema(description = "法定代表人证件号")
    @SrmLength(max = 100, scopeTitle = "法定代表人证件号", scopeI18key = "i18n_field_orgLegalIdNumber")
    private String orgLegalIdNumber;
    /**
     * 法定代表人名称
     */
    @TableField(value = "org_legal_name")
    @Schema(description = "法定代表人名称")
    @SrmLength(max = 100, scopeTitle = "法定代表人名称", scopeI18key = "i18n_field_orgLegalName")
    private String orgLegalName;
    /**
     * e签宝机构账号id
     */
    @TableField(value = "org_id")
    @Schema(description = "e签宝机构账号id")
    @SrmLength(max = 50, scopeTitle = "e签宝机构账号id", scopeI18key = "i18n_field_orgId")
    private String orgId;
    /**
     * 认证状态:0-未认证，1-已认证
     */
    @TableField(value = "certification_status")
    @Schema(description = "认证状态:0-未认证，1-已认证")
    @Dict("srmEsignCertificationStatus")
    @SrmLength(max = 100, scopeTitle = "认证状态", scopeI18key = "i18n_field_certificationStatus")
    private String certificationStatus;
    /**
     * 0-主签人，1-抄送
     */
    @TableField(value = "person_type")
    @Schema(description = "0-主签人，1-抄送")
    @Dict("srmEsignPersonType")
    @SrmLength(max = 100, scopeTitle = "签署人类型", scopeI18key = "i18n_column_Jw4cGjnuDCPCSekJ")
    private String personType;
    /**
     * 签署文件名称
     */
    @TableField(value = "files_name")
    @Schema(description = "签署文件名称")
    @SrmLength(max = 100, scopeTitle = "签署文件名称", scopeI18key = "i18n_field_PWQIRL_ee6063c6")
    private String filesName;
    /**
     * 文件id(e签宝返回值)
     */
    @TableField(value = "files_id")
    @Schema(description = "文件id(e签宝返回值)")
    @SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_title_fileID")
    private String filesId;
    /**
     * 印章ids
     */
    @TableField(value = "seal_ids")
    @Schema(description = "印章ids")
    @SrmLength(max = 1000, scopeTitle = "印章ids", scopeI18key = "i18n_field_WeWWW_cfa5cb48")
    private String sealIds;
    /**
     * 签署类型(0-不限，1-单页签署，2-骑缝签署)
     */
    @TableField(value = "sign_type")
    @Schema(description = "签署类型(0-不限，1-单页签署，2-骑缝签署)")
    @SrmLength(max = 100, scopeTitle = "签署类型", scopeI18key = "i18n_title_signedTypes")
    private String signType;
    /**
     * 关键字
     */
    @TableField(value = "sign_word")
    @Schema(description = "关键字")
    @SrmLength(max = 100, scopeTitle = "关键字", scopeI18key = "i18n_title_keyword")
    private String signWord;
    /**
     * 签署区域(X_Y)
     */
    @TableField(value = "sign_area")
    @Schema(description = "签署区域(X_Y)")
    @SrmLength(max = 100, scopeTitle = "签署区域", scopeI18key = "i18n_title_signAreaKeyword")
    private String signArea;
    /**
     * 是否平台自动签署
     */
    @TableField(value = "is_auto_sign")
    @Schema(description = "是否平台自动签署")
    @SrmLength(max = 1, scopeTitle = "是否平台自动签署", scopeI18key = "i18n_field_KQUEJOPW_36c6be26")
    private String autoSign;
    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50, scopeTitle = "流程id", scopeI18key = "i18n_title_processId")
    private String flowId;
    /**
     * 0-未签署，1-已签署，2-失败，3-拒签
     */
    @TableField(value = "esign_status")
    @Schema(description = "0-未签署，1-已签署，2-失败，3-拒签")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
    private String esignStatus;
    /**
     * 签约主题是否为机构:1-个人，2-公司
     */
    @TableField(value = "actor_indentity_type")
    @Schema(description = "签约主题是否为机构:1-个人，2-公司")
    @Dict("srmEsignSubject")
    @SrmLength(max = 100, scopeTitle = "签约主题是否为机构", scopeI18key = "i18n_field_PZdDKQLtR_8da02c88")
    private String actorIndentityType;
    /**
     * 拒签或失败原因
     */
    @TableField(value = "reason")
    @Schema(description = "拒签或失败原因")
    private Object reason;
    /**
     *   fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     *   fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     *   fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     *   fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     *   fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**
     *   fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**
     *   fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**
     *   fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**
     *   fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
