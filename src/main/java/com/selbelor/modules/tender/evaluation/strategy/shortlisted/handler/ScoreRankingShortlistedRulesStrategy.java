package com.selbelor.modules.tender.evaluation.strategy.shortlisted.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * The first scoreRanking valid suppliers are shortlisted.
 */
@Component("scoreRankingShortlistedRulesStrategy")
public class ScoreRankingShortlistedRulesStrategy implements ShortlistedRulesStrategy {

    @Override
    public void execute(PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<SupplierEvaRankingVO> supplierEvaRankingList) {
        // Passes false as the second and third flags. The and-variant passes true, true and the
        // or-variant passes true, false for the same two.
        markCandidates(evaluationPrinciples, supplierEvaRankingList, true, false, false);
    }
}
