/*
 * Holds one expert professional-achievement record as a MyBatis-Plus entity mapped to the table
 * specialist_professional_success_info, with each field bound to its column by @TableField and
 * described for OpenAPI by @Schema. Apart from what it inherits from BaseEntity, it keeps only
 * string data: a head id, a bound sub-account, the professional field, the achievements, an
 * attachment address, a remark and twenty spare fbk columns. @SrmLength sets a maximum length on
 * most fields: 50 for headId and subAccount, 1000 for remark and 100 for the rest. The field,
 * achievement, attachment and remark limits also pass a title and an i18n key to that validator.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("specialist_professional_success_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "specialist_professional_success_info对象", description = "专家专业成果信息 ")
public class SpecialistProfessionalSuccessInfo extends BaseEntity {

    /**
     * A fixed serial version keeps earlier serialized forms readable after fields are added or
     * removed, as long as the class is serializable through its parent. Changing the value makes
     * those older forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 绑定子账号
     */
    @TableField("sub_account")
    @Schema(description = "绑定子账号")
    @SrmLength(max = 50)
    private String subAccount;

    /*专业领域*/
    @TableField("professional_field")
    @Schema(description = "专业领域")
    @SrmLength(max = 100, scopeTitle = "专业领域", scopeI18key = "i18n_title_professionalField")
    private String professionalField;

    /*专业成果*/
    @TableField("professional_achievements")
    @Schema(description = "专业成果")
    @SrmLength(max = 100, scopeTitle = "专业成果", scopeI18key = "i18n_title_professionalAchievements")
    private String professionalAchievements;

    /*附件地址*/
    @TableField("file_address")
    @Schema(description = "附件地址")
    @SrmLength(max = 100, scopeTitle = "附件地址", scopeI18key = "i18n_title_annexAddresses")
    private String fileAddress;

    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
    private String remark;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;
}
