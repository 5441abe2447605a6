/*
 * Maps purchase_survey_template_option to the fields inherited unchanged from PurchaseSurveyOption
 * and adds none of its own.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * @Description: purchase_survey_template_option
 */
@Data
@TableName("purchase_survey_template_option")
@ApiModel(value = "purchase_survey_template_option对象", description = "选项")
public class PurchaseSurveyTemplateOption extends PurchaseSurveyOption {

    /**
     * Pinned serialization version for this subclass.
     */
    private static final long serialVersionUID = 1L;

}
