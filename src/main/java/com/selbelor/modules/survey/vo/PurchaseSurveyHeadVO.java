/*
 * Carries a survey head together with its library entries, items and answers, so a whole survey
 * can travel as one object. Lombok supplies the accessors and constructors, and toString also
 * prints the inherited head fields.
 */
package com.selbelor.modules.survey.vo;

import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购问卷调查头
 */
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseSurveyHeadVO extends PurchaseSurveyHead {
	private static final long serialVersionUID = 1L;

	@Setter
	@Getter
	@Valid
	private List<PurchaseSurveyLibrary> purchaseSurveyLibraryList;

	/**
	 * Survey items belonging to this head; these are not cascaded by validation.
	 */
	@Setter
	@Getter
	private List<PurchaseSurveyItem> purchaseSurveyItemList;
	/**
	 * Answers recorded against this survey head.
	 */
	@Setter
	@Getter
	private List<PurchaseSurveyAnswer> purchaseSurveyAnswerList;
}
