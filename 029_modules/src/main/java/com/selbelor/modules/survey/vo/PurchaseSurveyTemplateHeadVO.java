/*
 * A template head with its item list, which matches the two arguments that saveMain and updateMain
 * take.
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

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseSurveyTemplateHeadVO extends PurchaseSurveyTemplateHead {
	private static final long serialVersionUID = 1L;

	private List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList;

}
