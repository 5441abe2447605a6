/*
 * Maps one row of the specialist_professional_success_info table to an object through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok generates the getters,
 * setters that return this so calls can be chained, and toString. Because equals and hashCode skip
 * the superclass, two objects whose fields declared here all match compare equal even when their
 * BaseEntity values differ. The @SrmLength limits set headId and subAccount at 50, remark at 1000
 * and the other annotated strings at 100. The Swagger positions order the fields in API docs from
 * 2 to 27.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: specialist_professional_success_info
 */
@Getter
@Setter
@TableName("specialist_professional_success_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@ApiModel(value = "specialist_professional_success_info对象", description = "专家专业成果信息 ")
public class SpecialistProfessionalSuccessInfo extends BaseEntity {
    /**
     * Java serialization compares this value when reading an object back, so keeping it fixed at 1
     * lets streams written before a field is added or removed still load, with new fields left
     * null. Changing it makes older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 绑定子账号
     */
    @TableField("sub_account")
    @ApiModelProperty(value = "绑定子账号", position = 3)
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 专业领域
     */
    @TableField("professional_field")
    @ApiModelProperty(value = "专业领域", position = 4)
    @SrmLength(max = 100, scopeTitle = "专业领域", scopeI18key = "i18n_title_professionalField")
    private String professionalField;

    /**
     * 专业成果
     */
    @TableField("professional_achievements")
    @ApiModelProperty(value = "专业成果", position = 5)
    @SrmLength(max = 100, scopeTitle = "专业成果", scopeI18key = "i18n_title_professionalAchievements")
    private String professionalAchievements;

    /**
     * 附件地址
     */
    @TableField("file_address")
    @ApiModelProperty(value = "附件地址", position = 6)
    @SrmLength(max = 100, scopeTitle = "附件地址", scopeI18key = "i18n_title_annexAddresses")
    private String fileAddress;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 7)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
    private String remark;


    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段1", position = 8)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段2", position = 9)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段3", position = 10)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段4", position = 11)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段5", position = 12)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段6", position = 13)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段7", position = 14)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段8", position = 15)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段9", position = 16)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段10", position = 17)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段11", position = 18)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段12", position = 19)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段13", position = 20)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段14", position = 21)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段15", position = 22)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段16", position = 23)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段17", position = 24)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段18", position = 25)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段19", position = 26)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段20", position = 27)
    @SrmLength(max = 100)
    private String fbk20;
}
