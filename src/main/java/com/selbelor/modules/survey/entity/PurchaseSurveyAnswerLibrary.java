/*
 * Maps one row of the purchase_survey_answer_library table through MyBatis-Plus. It stores one
 * question line of a survey answer sheet: question name, type, sort, score values, a JSON content
 * column, a must-answer flag, ten generic fbk columns and an extend field, all held as strings.
 * The headId column ties the row to its head record. @SrmLength caps each annotated value's
 * length, and @Dict marks itemType and mustAnswer for translation through the surveyItemType and
 * yn dictionaries. The option list is carried alongside but is never stored in this table.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;

/**
 * @Description: purchase_survey_answer_library
 */
@Data
@TableName("purchase_survey_answer_library")
@Tag(name = "purchase_survey_answer_library对象", description = "问卷答卷行")
public class PurchaseSurveyAnswerLibrary extends BaseEntity {
    /**
     * A fixed version id for Java serialization; changing it makes instances serialized under the
     * old id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 100)
    private String headId;

    /**
     * 题目名称
     */
    @TableField("item_name")
    @Schema(description = "题目名称")
    @SrmLength(max = 1000,scopeTitle = "题目名称",scopeI18key = "i18n_title_subjectName")
    private String itemName;

    /**
     * 题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分
     */
    @TableField("item_type")
    @Schema(description = "题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分")
    @Dict("surveyItemType")
    @SrmLength(max = 100)
    private String itemType;

    /**
     * 题目分数
     */
    @TableField("item_scope")
    @Schema(description = "题目分数")
    @SrmLength(max = 100)
    private String itemScope;

    /**
     * 题目排序
     */
    @TableField("item_sort")
    @Schema(description = "题目排序")
    @SrmLength(max = 100)
    private String itemSort;

    /**
     * 题目分数
     */
    @TableField("item_score")
    @Schema(description = "题目排序")
    @SrmLength(max = 100)
    private String itemScore;

    /**
     * 题目json
     */
    @TableField("library_content")
    @Schema(description = "题目json")
    private String libraryContent;

    /**
     * 是否必答
     */
    @TableField("is_must_answer")
    @Schema(description = "是否必答")
    @Dict("yn")
    @SrmLength(max = 100)
    private String mustAnswer;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * exist = false keeps MyBatis-Plus from mapping this field to a column, so inserts, updates
     * and selects on this table ignore it. Callers must load or save the options themselves, for
     * example through the purchase_survey_answer_option table, and attach them here. A freshly
     * selected row leaves it null.
     */
    @TableField(exist = false)
    private List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList;

    public List<PurchaseSurveyAnswerOption> getPurchaseSurveyAnswerOptionList() {
        return purchaseSurveyAnswerOptionList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * here.
     */
    public void setPurchaseSurveyAnswerOptionList(List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList) {
        this.purchaseSurveyAnswerOptionList = purchaseSurveyAnswerOptionList;
    }
}
