/*
 * Defines the MyBatis-Plus entity for rows of table purchase_cl_seals: one seal record with its
 * owning organisation, seal name, spec and type, image paths, external seal id, upload and audit
 * flags, status, nine spare columns and authorization fields. Each field reaches its column
 * through @TableField. Column names such as is_uploaded and is_audit map to fields named uploaded
 * and audit. @SrmLength caps text lengths, and its i18n key names the field in messages. @Dict
 * links a field to a dictionary code. Only fbk1 uses FieldStrategy.IGNORED on update, so an update
 * writes it even when null and can clear it. The other fields keep the default strategy.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. With chain = true each
 * setter returns this, so calls can be chained, as in new
 * PurchaseClSeals().setSealName(a).setSealType(b). callSuper = false makes equals and hashCode use
 * only the fields declared here and ignore those inherited from BaseEntity. Two records that
 * differ only in inherited fields therefore compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@TableName("purchase_cl_seals")
@ApiModel(value="purchase_cl_seals对象", description="印章管理")
@ToString
public class PurchaseClSeals extends BaseEntity {
    /**
     * A fixed value stops the JVM from deriving the version from the class shape. Adding a field
     * then does not by itself make older serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key ="i18n_field_busAccount")
    private String busAccount;

    /**业务关联id*/
    @ApiModelProperty(value = "业务关联id", position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key ="i18n_title_businessAssociationID")
    private String relationId;

    /**申请id*/
    @TableField("apply_id")
    @SrmLength(max = 50, scopeTitle = "申请id", scopeI18key ="i18n_field_UVWW_3754113f")
    private String applyId;

    /**机构id*/
    @ApiModelProperty(value = "机构id", position = 4)
    @TableField("company_id")
    @SrmLength(max = 50, scopeTitle = "机构id", scopeI18key ="i18n_column_yVy933rH")
    private String companyId;

    /**机构名称*/
    @ApiModelProperty(value = "机构名称", position = 5)
    @TableField("company_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "机构名称", scopeI18key ="i18n_title_nameOrganization")
    private String companyName;

    /**印章名称*/
    @ApiModelProperty(value = "印章名称", position = 6)
    @TableField("seal_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "印章名称", scopeI18key ="i18n_field_WeRL_27c5a0f3")
    private String sealName;

    /**印章规格*/
    @ApiModelProperty(value = "印章规格", position = 7)
    @TableField("seal_spec")
    @Dict(dicCode = "contractLockSealsSpec")
    @SrmLength(max = 100, scopeTitle = "印章规格", scopeI18key ="i18n_field_WeLm_27cc1068")
    private String sealSpec;

    /**创建印章类型，ENTERPRISE（企业公章）、LP（法人章），默认为企业公章*/
    @ApiModelProperty(value = "创建印章类型，ENTERPRISE（企业公章）、LP（法人章），默认为企业公章", position = 8)
    @TableField("seal_type")
    @Dict(dicCode = "contractLockSealsType")
    @SrmLength(max = 100, scopeTitle = "创建印章类型", scopeI18key ="i18n_field_cIWeAc_7da47c9f")
    private String sealType;

    /**图片路径*/
    @ApiModelProperty(value = "图片路径", position = 9)
    @TableField("file_path")
    private String filePath;

    /**法人授权书图片*/
    @ApiModelProperty(value = "法人授权书图片", position = 10)
    @TableField("lp_letter_path")
    @SrmLength(max = 1000, scopeTitle = "法人授权书图片", scopeI18key ="i18n_field_hLlbWPO_26a9e3ef")
    private String lpLetterPath;

    /**印章id*/
    @ApiModelProperty(value = "印章id", position = 11)
    @TableField("seal_id")
    @SrmLength(max = 50, scopeTitle = "印章id", scopeI18key ="i18n_field_sealId")
    private String sealId;

    /**是否上传契约锁审核：0-否，1-是*/
    @ApiModelProperty(value = "是否上传契约锁审核：0-否，1-是", position = 12)
    @TableField("is_uploaded")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否上传契约锁审核", scopeI18key ="i18n_field_KQXVAZdUn_2ddf3996")
    private String uploaded;

    /**是否契约锁审核成功*/
    @ApiModelProperty(value = "是否契约锁审核成功", position = 12)
    @TableField("is_audit")
    @Dict(dicCode = "contractLockAuditStatus")
    @SrmLength(max = 1, scopeTitle = "是否契约锁审核成功", scopeI18key ="i18n_field_KQAZdUnLR_f3c3bfb")
    private String audit;

    /**个人账号id*/
    @ApiModelProperty(value = "个人账号id", position = 13)
    @TableField("user_ids")
    @SrmLength(max = 1000, scopeTitle = "个人账号id", scopeI18key ="i18n_field_mLeyWW_f877363c")
    private String userIds;

    /**账号*/
    @ApiModelProperty(value = "账号", position = 14)
    @TableField("sub_account")
    @SrmLength(max = 50, scopeTitle = "账号", scopeI18key ="i18n_field_userAccount")
    private String subAccount;

    /**印章状态*/
    @ApiModelProperty(value = "印章状态", position = 15)
    @TableField("operate_status")
    @Dict(dicCode = "contractLockSealsStatus")
    @SrmLength(max = 100, scopeTitle = "印章状态", scopeI18key ="i18n_field_WezE_27c93d7b")
    private String operateStatus;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk1", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key ="i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key ="i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key ="i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key ="i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key ="i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key ="i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key ="i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key ="i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key ="i18n_field_WWWW_2fdaea")
    private String fbk9;
    @TableField("auth_status")
    @Dict(dicCode = "contractLockAuthStatus")
    private String authStatus;
    /**
     * The field is a String, so this class parses and checks no date. Whatever text is set is what
     * goes to auth_start_time. The pattern records the expected yyyy-MM-dd form.
     */
    @TableField("auth_start_time")
    @JsonFormat(
            pattern = "yyyy-MM-dd"
    )
    private String authStartTime;
    /**
     * The column is spelled auth_dead_line while the field is authDeadline. Renaming either one
     * means editing this annotation, because the two names cannot be derived from each other. Like
     * the start time, it is plain text with an expected yyyy-MM-dd form.
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd"
    )
    @TableField("auth_dead_line")
    private String authDeadline;
    /**
     * Free-text remark with no length cap, dictionary or API description. The column's own limit
     * is the only bound on its size.
     */
    @TableField("remark")
    private String remark;
    /**
     * Cancellation time is kept as text in cancel_time, with the same yyyy-MM-dd form as the
     * authorization dates. Nothing in this class links it to authStatus or checks it against
     * authDeadline.
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd"
    )
    @TableField("cancel_time")
    private String cancelTime;
}
