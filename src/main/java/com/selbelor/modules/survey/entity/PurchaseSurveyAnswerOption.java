/*
 * Maps one row of the purchase_survey_answer_option table, inheriting every field of
 * PurchaseSurveyOption and adding a string selection flag in the is_selected column.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_survey_answer_option
 */
@Data
@TableName("purchase_survey_answer_option")
@Tag(name = "purchase_survey_answer_option对象", description = "选项")
public class PurchaseSurveyAnswerOption extends PurchaseSurveyOption {
    /**
     * A fixed version id for Java serialization; changing it breaks reading instances serialized
     * under the old id.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 是否选中
     */
    @Schema(description = "选项排序")
    @TableField("is_selected")
    @SrmLength(max = 100)
    private String selected;

}
