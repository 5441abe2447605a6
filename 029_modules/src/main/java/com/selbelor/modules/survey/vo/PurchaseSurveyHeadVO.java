/*
 * A survey head together with its library questions, its items and its answers, carried as one
 * object. @Valid cascades bean validation into each library entry, while the item and answer lists
 * are not cascaded.
 */
package com.selbelor.modules.survey.vo;

import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;

import java.util.List;

import javax.validation.Valid;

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
public class PurchaseSurveyHeadVO extends PurchaseSurveyHead {

    private static final long serialVersionUID = 1L;

    @Valid
    private List<PurchaseSurveyLibrary> purchaseSurveyLibraryList;

    private List<PurchaseSurveyItem> purchaseSurveyItemList;

    private List<PurchaseSurveyAnswer> purchaseSurveyAnswerList;
}
