package com.selbelor.modules.tender.evaluation.strategy.shortlisted.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Valid suppliers with a summary score of summaryScore or more are shortlisted.
 */
@Component("aggregateScoreRankingShortlistedRulesStrategy")
public class AggregateScoreRankingShortlistedRulesStrategy implements ShortlistedRulesStrategy {

    @Override
    public void execute(PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<SupplierEvaRankingVO> supplierEvaRankingList) {
        // Score only: scoreRanking is ignored, so any number of valid suppliers may be
        // shortlisted, or none when summaryScore is null.
        markCandidates(evaluationPrinciples, supplierEvaRankingList, false, true, false);
    }
}
