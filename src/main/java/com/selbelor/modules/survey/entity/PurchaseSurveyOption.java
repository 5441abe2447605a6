/*
 * Maps one row of the purchase_survey_option table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField and inheriting the rest of its state from BaseEntity. Lombok
 * generates the accessors, so the class holds only declarations and annotations. Most string
 * fields carry @SrmLength with a maximum of 100, while optionComment, itemScope and itemSort carry
 * no length limit. optionType is additionally tagged with the dictionary code surveyItemType.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_survey_option")
@Tag(name = "purchase_survey_option对象", description = "选项")
public class PurchaseSurveyOption extends BaseEntity {

    /**
     * Java serialization checks this fixed version; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException, while adding or removing fields
     * alone does not.
     */
    private static final long serialVersionUID = 1L;

    /** headId */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 100)
    private String headId;

    /** 选项名称 */
    @Schema(description = "选项名称")
    @TableField(value = "option_name")
    @SrmLength(max = 100)
    private String optionName;

    /** 选项内容 */
    @Schema(description = "选项内容")
    @TableField(value = "option_comment")
    private String optionComment;

    /** 选项类型 */
    @Schema(description = "选项类型")
    @TableField(value = "option_type")
    @Dict(value="surveyItemType")
    @SrmLength(max = 100)
    private String optionType;

    /** 选项分数 */
    @Schema(description = "选项分数")
    @TableField(value = "item_scope")
    private Object itemScope;

    /** 选项排序 */
    @Schema(description = "选项排序")
    @TableField(value = "item_sort")
    private Object itemSort;

    /** fbk1 */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 扩展字段 */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
