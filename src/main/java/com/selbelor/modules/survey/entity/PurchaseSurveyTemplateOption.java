package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_survey_template_option
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_template_option")
@Tag(name = "purchase_survey_template_option对象", description = "选项")
public class PurchaseSurveyTemplateOption extends PurchaseSurveyOption {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

}
