/*
 * A survey item bundled with its answer library entries. @ExcelCollection marks that list as a
 * nested collection for Excel handling, and @Valid cascades validation into each entry.
 */
package com.selbelor.modules.survey.vo;

import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;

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
public class PurchaseSurveyItemVO extends PurchaseSurveyItem {
    private static final long serialVersionUID = 1L;

    @ExcelCollection
    @Valid
    private List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList;

}
