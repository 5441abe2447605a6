package com.selbelor.modules.tender.evaluation.strategy.review;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Summary of the judges' votes of a review group for one supplier.
 */
public abstract class AbstractSummaryStrategy {

    public abstract SupplierEvaRankingVO.EvaGroupSummaryResult summaryResult(PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup, PurchaseTenderEvaluationGroup evaluationGroup, PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<PurchaseTenderProjectBidEvaRegulationResult> evaGroupRegulationResultList);

    /**
     * The summary row of one review item: the item's first result without the judge, its
     * result left for the caller to set.
     */
    protected PurchaseTenderProjectBidEvaRegulationResult buildSummaryResult(List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList) {
        // An empty list throws here, so each review item needs at least one judge's result.
        PurchaseTenderProjectBidEvaRegulationResult summaryResult = new PurchaseTenderProjectBidEvaRegulationResult();
        // This is a shallow copy. Every field of the first judge's row, including the item and
        // supplier fields, is carried over before the judge fields are cleared.
        BeanUtils.copyProperties(regulationResultList.get(0), summaryResult);
        // With no id, the summary row is not tied to the first judge's row.
        summaryResult.setId(null);
        summaryResult.setJudgesName(null);
        summaryResult.setJudgesElsAccount(null);
        summaryResult.setJudgesElsSubAccount(null);
        summaryResult.setJudgesTaskHeadId(null);
        summaryResult.setJudgesTaskItemId(null);
        summaryResult.setResult(null);
        return summaryResult;
    }
}
