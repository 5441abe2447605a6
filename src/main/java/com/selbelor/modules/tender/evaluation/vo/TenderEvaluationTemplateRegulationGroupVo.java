package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A regulation group of an evaluation template with its regulations and its price regulation.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenderEvaluationTemplateRegulationGroupVo extends TenderEvaluationTemplateRegulationGroup {

    private static final long serialVersionUID = 1L;

    /**
     * Equality covers the parent group's fields as well as these two, since callSuper is true. The
     * list compares element by element, in order.
     */
    private List<TenderEvaluationTemplateRegulationInfo> tenderEvaluationTemplateRegulationInfoList;

    /**
     * Holds one price regulation per group, unlike the list above. It stays null when none is set.
     */
    private TenderEvaluationTemplatePriceRegulationInfo tenderEvaluationTemplatePriceRegulationInfo;
}
