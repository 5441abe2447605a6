/*
 * Extends a survey item with its list of answer-library options, so an item and its choices move
 * together. Lombok supplies the accessors and constructors, and toString includes the inherited
 * item fields.
 */
package com.selbelor.modules.survey.vo;

import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 问卷题目体
 */
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseSurveyItemVO extends PurchaseSurveyItem {

    private static final long serialVersionUID = 1L;

	@Setter
	@Getter
	@ExcelCollection
	@Valid
	private List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList;

}
