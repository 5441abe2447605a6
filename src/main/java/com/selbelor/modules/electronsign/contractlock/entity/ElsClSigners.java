/*
 * Maps each row of the els_cl_signers table to one signer record, with every field bound to its
 * column by @TableField and inheriting shared columns from BaseHeadEntity. Before saving,
 * @SrmLength limits each string to the stated maximum and reports overruns under the given title
 * and i18n key. @Dict marks contact type, tenant type and the auto-sign flag as codes that are
 * translated through the named dictionaries. Java names and column names differ for autoSign
 * (is_auto_sign) and personal (is_personal), so queries must use the column names. Lombok @Data
 * generates the accessors, and its equals and hashCode compare only the fields declared here and
 * not the inherited ones.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

/**
 * @Description: els_cl_signers
 */
@Data
@TableName("els_cl_signers")
@Tag(name = "els_cl_signers对象", description = "契约锁签署人信息")
public class ElsClSigners extends BaseHeadEntity {
    /**
     * Because this value is set explicitly, Java does not compute a default from the class shape.
     * That default would change whenever a field above is added or removed, so an explicit value
     * matters once this class is serializable through its parent. Keep it at 1L when adding
     * columns, so that serialized copies made before the change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /** headId */
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50,scopeTitle = "headId",scopeI18key = "i18n_field_WWWWWW_b734df1b")
    private String headId;
    /** 业务账号 */
    @Schema(description = "业务账号")
    @TableField("bus_account")
    @SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /** 关联id */
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_field_RKWW_26e81a1c")
    private String relationId;
    /** 企业id */
    @Schema(description = "企业id")
    @TableField("company_id")
    @SrmLength(max = 50,scopeTitle = "企业id",scopeI18key = "i18n_field_AEWW_250f0214")
    private String companyId;
    /** 签署人账号 */
    @Schema(description = "签署人账号")
    @TableField("sub_account")
    @SrmLength(max = 50,scopeTitle = "签署人账号",scopeI18key = "i18n_field_PWLey_7627397")
    private String subAccount;
    /** 签署人id */
    @Schema(description = "签署人id")
    @TableField("signatory_id")
    @SrmLength(max = 50,scopeTitle = "签署人id",scopeI18key = "i18n_field_PWLWW_7511521")
    private String signatoryId;
    /** 签署人联系方式 */
    @Schema(description = "签署人联系方式")
    @TableField("signatory_contact")
    @SrmLength(max = 100,scopeTitle = "签署人联系方式",scopeI18key = "i18n_field_PWLKHCK_b366a863")
    private String signatoryContact;
    /** 签署人姓名 */
    @Schema(description = "签署人姓名")
    @TableField("signatory_name")
    @SrmLength(max = 100,scopeTitle = "签署人姓名",scopeI18key = "i18n_field_PWLcR_75c3ca0")
    private String signatoryName;
    /** 签署人联系方式类型 */
    @Schema(description = "签署人联系方式类型")
    @TableField("signatory_contact_type")
    @Dict("contractSignatoryContactType")
    @SrmLength(max = 100,scopeTitle = "签署人联系方式类型",scopeI18key = "i18n_field_PWLKHCKAc_746d8613")
    private String signatoryContactType;
    /** 企业名称 */
    @Schema(description = "企业名称")
    @TableField("company_name")
    @SrmLength(max = 100,scopeTitle = "企业名称",scopeI18key = "i18n_title_theNameFirm")
    private String companyName;
    /** 签署方ID（接口返回值) */
    @Schema(description = "签署方ID（接口返回值)")
    @TableField("sign_id")
    @SrmLength(max = 50,scopeTitle = "签署方ID",scopeI18key = "i18n_field_PWCWW_7a76460")
    private String signId;
    /** 签署方状态（接口返回值） */
    @Schema(description = "签署方状态（接口返回值）")
    @TableField("sign_status")
    @SrmLength(max = 100,scopeTitle = "签署方状态",scopeI18key = "i18n_field_PWCzE_7b59f50")
    private String signStatus;
    /** 印章ids */
    @Schema(description = "印章ids")
    @TableField("seal_ids")
    @SrmLength(max = 1000,scopeTitle = "印章ids",scopeI18key = "i18n_field_WeWWW_cfa5cb48")
    private String sealIds;
    /** 印章id */
    @Schema(description = "印章id")
    @TableField("seal_id")
    @SrmLength(max = 100,scopeTitle = "印章id",scopeI18key = "i18n_field_WeWW_27bb068b")
    private String sealId;
    /** 签署方类型：COMPANY（公司）,PERSONAL（个人） */
    @Schema(description = "签署方类型：COMPANY（公司）,PERSONAL（个人）")
    @TableField("tenant_type")
    @Dict("contractLockTenantType")
    @SrmLength(max = 100,scopeTitle = "签署方类型",scopeI18key = "i18n_field_PWCAc_7b6c5b5")
    private String tenantType;
    /** 关键字 */
    @Schema(description = "关键字")
    @TableField("sign_word")
    @SrmLength(max = 100,scopeTitle = "关键字",scopeI18key = "i18n_title_keyword")
    private String signWord;
    /** 签署顺序 */
    @Schema(description = "签署顺序")
    @TableField("serial_no")
    private Integer serialNo;
    /** 角色（0-采购，1-销售） */
    @Schema(description = "角色（0-采购，1-销售）")
    @TableField("role_type")
    @SrmLength(max = 100,scopeTitle = "角色",scopeI18key = "i18n_title_role")
    private String roleType;
    /** 拒签或失败原因 */
    @Schema(description = "拒签或失败原因")
    @TableField("reason")
    private String reason;
    /** 签署节点ID */
    @Schema(description = "签署节点ID")
    @TableField("action_id")
    @SrmLength(max = 50,scopeTitle = "签署节点ID",scopeI18key = "i18n_field_PWyCWW_fc00ff86")
    private String actionId;
    /** 是否自动签 */
    @Schema(description = "是否自动签")
    @TableField("is_auto_sign")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "是否自动签",scopeI18key = "i18n_title_isAutomaticSignature")
    private String autoSign;
    /** 关键字索引 */
    @Schema(description = "关键字索引")
    @TableField("keyword_index")
    @SrmLength(max = 1,scopeTitle = "关键字索引",scopeI18key = "i18n_title_isAutomaticSignature")
    private Integer keywordIndex;
    /** x坐标 */
    @Schema(description = "x坐标")
    @TableField("offset_x")
    @SrmLength(max = 100,scopeTitle = "x坐标",scopeI18key = "i18n_field_WkB_cbd2f")
    private String offsetX;
    /** y坐标 */
    @Schema(description = "y坐标")
    @TableField("offset_y")
    @SrmLength(max = 100,scopeTitle = "y坐标",scopeI18key = "i18n_field_WkB_cc0f0")
    private String offsetY;
    /** 页码 */
    @Schema(description = "页码")
    @TableField("page")
    @SrmLength(max = 100,scopeTitle = "页码",scopeI18key = "i18n_field_Eo_12ee2c")
    private String page;
    /** 签字时间 */
    @TableField("sign_time")
    private Date signTime;
    /** 是否为个人 */
    @TableField("is_personal")
    private Boolean personal;
    /** fbk1 */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /** fbk2 */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /** fbk3 */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /** fbk4 */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /** fbk5 */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /** fbk6 */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /** fbk7 */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /** fbk8 */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /** fbk9 */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /** fbk10 */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
