/*
 * Maps one row of the purchase_survey_answer_library table onto a MyBatis-Plus entity that holds a
 * question's name, type, score, sort order, JSON content, required flag, ten fbk columns and an
 * extension field, all stored as strings. Each @TableField names its column, @ApiModelProperty
 * supplies Swagger metadata, and @SrmLength declares the length limit. The option list travels
 * with the row but maps to no column, so code outside the mapper has to fill it.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, equals, hashCode and toString, and callSuper = false makes equals
 * and hashCode compare only the fields declared here, so rows that differ only in inherited
 * BaseEntity state compare equal.
 */
@Data
@TableName("purchase_survey_answer_library")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_survey_answer_library对象", description = "问卷答卷行")
public class PurchaseSurveyAnswerLibrary extends BaseEntity {
    /**
     * A fixed value keeps the serialized form compatible across recompiles for as long as it stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike itemName, this field carries no scope title or i18n key, so its length check has no
     * display label of its own.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 100)
    private String headId;

    /**
     * 题目名称
     */
    @TableField(value = "item_name")
    @ApiModelProperty(value = "题目名称", position = 3)
    @SrmLength(max = 1000, scopeTitle = "题目名称", scopeI18key = "i18n_title_subjectName")
    private String itemName;

    /**
     * 题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分
     */
    @TableField(value = "item_type")
    @ApiModelProperty(value = "题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分", position = 4)
    @Dict("surveyItemType")
    @SrmLength(max = 100)
    private String itemType;

    /**
     * 题目分数
     */
    @TableField(value = "item_scope")
    @ApiModelProperty(value = "题目分数", position = 5)
    @SrmLength(max = 100)
    private String itemScope;

    /**
     * 题目排序
     */
    @TableField(value = "item_sort")
    @ApiModelProperty(value = "题目排序", position = 6)
    @SrmLength(max = 100)
    private String itemSort;

    /**
     * Stored in item_score, a column separate from item_scope above, and likewise kept as text
     * capped at 100 characters.
     */
    @TableField(value = "item_score")
    @ApiModelProperty(value = "题目排序", position = 7)
    @SrmLength(max = 100)
    private String itemScore;

    /**
     * 库内容json
     */
    @TableField(value = "library_content")
    @ApiModelProperty(value = "题目json", position = 7)
    private String libraryContent;

    /**
     * 是不是必答
     */
    @TableField(value = "is_must_answer")
    @ApiModelProperty(value = "是否必答", position = 8)
    @Dict("yn")
    @SrmLength(max = 100)
    private String mustAnswer;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 16)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 17)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 18)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Stored in the extend_field column and capped at 100 characters like the fbk columns.
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 19)
    @SrmLength(max = 100)
    private String extendField;


    /**
     * exist = false makes MyBatis-Plus leave this field out of generated SQL, so it is neither
     * loaded from nor saved to this table and stays null until code sets it.
     */
    @TableField(exist = false)
    private List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList;
}
