/*
 * Maps one row of purchase_survey_answer_option by reusing every field of PurchaseSurveyOption and
 * adding a selected flag stored in the is_selected column.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false means equals and hashCode look only at selected and ignore all inherited
 * option fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_answer_option")
@ApiModel(value = "purchase_survey_answer_option对象", description = "选项")
public class PurchaseSurveyAnswerOption extends PurchaseSurveyOption {
    private static final long serialVersionUID = 1L;

    /**
     * 是否选中
     */
    @ApiModelProperty(value = "选项排序", position = 7)
    @TableField(value = "is_selected")
    @SrmLength(max = 100)
    private String selected;
}
