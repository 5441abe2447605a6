/*
 * Maps each row of the purchase_cl_seals table to a seal record through MyBatis-Plus, with
 * @TableField naming the column for every field; Lombok @Data generates the accessors, equals,
 * hashCode and toString. A record holds the owning organization, the seal's name, spec and type,
 * image paths, upload and audit flags, the authorization status with its start, deadline and
 * cancel dates kept as strings, and nine spare columns fbk1 to fbk9. @SrmLength gives each checked
 * field a maximum length and an i18n key for its message, while filePath, remark and the
 * authorization fields have no such limit. @Dict marks values that are codes in the named
 * dictionaries, such as yn for the uploaded flag.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 印章管理
 */
@Data
@TableName("purchase_cl_seals")
@Tag(name = "purchase_cl_seals对象", description = "印章管理")
public class PurchaseClSeals extends BaseEntity {

    /**
     * Pins the Java serialization version id, so adding or removing fields in this class does not
     * change the id that would otherwise be computed from the class shape. Old and new serialized
     * forms therefore still match on id, and a field whose type changes incompatibly shows up as a
     * failure during deserialization rather than as an id mismatch. Note that fbk1 is the only
     * column with updateStrategy IGNORED, so MyBatis-Plus includes it in updates even when it is
     * null and can clear the stored value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /**
     * 业务关联id
     */
    @Schema(description = "业务关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;

    /**
     * 申请id
     */
    @TableField(value = "apply_id")
    @SrmLength(max = 50, scopeTitle = "申请id", scopeI18key = "i18n_field_UVWW_3754113f")
    private String applyId;

    /**
     * 机构id
     */
    @Schema(description = "机构id")
    @TableField(value = "company_id")
    @SrmLength(max = 50, scopeTitle = "机构id", scopeI18key = "i18n_column_yVy933rH")
    private String companyId;

    /**
     * 机构名称
     */
    @Schema(description = "机构名称")
    @TableField(value = "company_name")
    @KeyWord()
    @SrmLength(max = 100, scopeTitle = "机构名称", scopeI18key = "i18n_title_nameOrganization")
    private String companyName;

    /**
     * 印章名称
     */
    @Schema(description = "印章名称")
    @TableField(value = "seal_name")
    @KeyWord()
    @SrmLength(max = 100, scopeTitle = "印章名称", scopeI18key = "i18n_field_WeRL_27c5a0f3")
    private String sealName;

    /**
     * 印章规格
     */
    @Schema(description = "印章规格")
    @TableField(value = "seal_spec")
    @Dict("contractLockSealsSpec")
    @SrmLength(max = 100, scopeTitle = "印章规格", scopeI18key = "i18n_field_WeLm_27cc1068")
    private String sealSpec;

    /**
     * 创建印章类型，ENTERPRISE（企业公章）、LP（法人章），默认为企业公章
     */
    @Schema(description = "创建印章类型，ENTERPRISE（企业公章）、LP（法人章），默认为企业公章")
    @TableField(value = "seal_type")
    @Dict("contractLockSealsType")
    @SrmLength(max = 100, scopeTitle = "创建印章类型", scopeI18key = "i18n_field_cIWeAc_7da47c9f")
    private String sealType;

    /**
     * 图片路径
     */
    @Schema(description = "图片路径")
    @TableField(value = "file_path")
    private String filePath;

    /**
     * 法人授权书图片
     */
    @Schema(description = "法人授权书图片")
    @TableField(value = "lp_letter_path")
    @SrmLength(max = 1000, scopeTitle = "法人授权书图片", scopeI18key = "i18n_field_hLlbWPO_26a9e3ef")
    private String lpLetterPath;

    /**
     * 印章id
     */
    @Schema(description = "印章id")
    @TableField(value = "seal_id")
    @SrmLength(max = 50, scopeTitle = "印章id", scopeI18key = "i18n_field_sealId")
    private String sealId;

    /**
     * 是否上传契约锁审核：0-否，1-是
     */
    @Schema(description = "是否上传契约锁审核：0-否，1-是")
    @TableField(value = "is_uploaded")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否上传契约锁审核", scopeI18key = "i18n_field_KQXVAZdUn_2ddf3996")
    private String uploaded;


    /**
     * 是否契约锁审核成功
     */
    @Schema(description = "是否契约锁审核成功")
    @TableField(value = "is_audited")
    @Dict("contractLockAuditStatus")
    @SrmLength(max = 1, scopeTitle = "是否契约锁审核成功", scopeI18key = "i18n_field_KQAZdUnLR_f3c3bfb")
    private String audited;


    /**
     * 个人账号id
     */
    @Schema(description = "个人账号id")
    @TableField(value = "user_ids")
    @SrmLength(max = 1000, scopeTitle = "个人账号id", scopeI18key = "i18n_field_mLeyWW_f877363c")
    private String userIds;

    /**
     * 账号
     */
    @Schema(description = "账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50, scopeTitle = "账号", scopeI18key = "i18n_field_userAccount")
    private String subAccount;


    /**
     * 印章状态
     */
    @Schema(description = "印章状态")
    @TableField(value = "operate_status")
    @Dict("contractLockSealsStatus")
    @SrmLength(max = 100, scopeTitle = "印章状态", scopeI18key = "i18n_field_WezE_27c93d7b")
    private String operateStatus;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * 授权状态
     */
    @TableField(value = "auth_status")
    @Dict("contractLockAuthStatus")
    private String authStatus;

    /**
     * 授权开始时间
     */
    @TableField(value = "auth_start_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private String authStartTime;

    /**
     * 授权截止日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "auth_dead_line")
    private String authDeadline;

    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * 销毁时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "cancel_time")
    private String cancelTime;


}
