/*
 * Pairs a survey template head with its template items so both can be read or written as one
 * object. The all-args constructor covers only the item list, not the inherited fields.
 */
package com.selbelor.modules.survey.vo;

import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 问卷模板
 */
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseSurveyTemplateHeadVO extends PurchaseSurveyTemplateHead {
	private static final long serialVersionUID = 1L;

	/**
	 * Items that belong to this template head, in list order.
	 */
	@Setter
	@Getter
	private List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList;

}
