/*
 * Extends the evaluation-group entity with its nested terms (a list of regulation entries and a
 * single price regulation entry) so that they travel with the group, and @Valid cascades bean
 * validation into each of them.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationGroup;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationRegulationInfo;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * With the no-args constructor, the list starts empty and the price entry starts null. toString
 * includes the parent's fields.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseClarificationEvaluationGroupVO extends PurchaseClarificationEvaluationGroup{
    // 原则性条款
    @Valid
    private List<PurchaseClarificationEvaluationRegulationInfo> tenderEvaluationTemplateRegulationInfoList= new ArrayList<>();

    // 价格条款
    @Valid
    private PurchaseClarificationEvaluationPriceRegulationInfo tenderEvaluationTemplatePriceRegulationInfo;
}
