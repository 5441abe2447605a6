package com.selbelor.modules.tender.evaluation.strategy.shortlisted;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Shortlist rule of an evaluation; each bean is named by its {@code ShortlistedRulesEnum} bean
 * name. The ranking list comes ordered, best first, with every candidate flag at "0"; the rule
 * sets "1" on the suppliers it shortlists. Rejected suppliers (invalid "1") are never shortlisted.
 */
public interface ShortlistedRulesStrategy {

    void execute(PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<SupplierEvaRankingVO> supplierEvaRankingList);

    /**
     * Marks the valid suppliers: by rank (first {@code scoreRanking} valid ones) and/or by summary
     * score ({@code summaryScore} or more), as the rule combines them.
     */
    default void markCandidates(PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<SupplierEvaRankingVO> supplierEvaRankingList, boolean byRank, boolean byScore, boolean both) {
        // Rank counts valid suppliers only. With A invalid, then B and C, and scoreRanking 1, B is
        // rank 1 and is shortlisted. The rank relies on the list being ordered best first.
        int rank = 0;
        for (SupplierEvaRankingVO supplier : supplierEvaRankingList) {
            if ("1".equals(supplier.getInvalid())) {
                continue;
            }
            rank++;
            // A null scoreRanking or summaryScore, or a null supplier total score, fails that
            // test.
            boolean inRank = evaluationPrinciples.getScoreRanking() != null && rank <= evaluationPrinciples.getScoreRanking();
            BigDecimal summaryScore = evaluationPrinciples.getSummaryScore();
            boolean inScore = summaryScore != null && supplier.getTotalScore() != null && supplier.getTotalScore().compareTo(summaryScore) >= 0;
            boolean shortlisted;
            if (both) {
                shortlisted = inRank && inScore;
            } else {
                shortlisted = (byRank && inRank) || (byScore && inScore);
            }
            // Only "1" is set here, never "0", so suppliers not shortlisted keep the flag they
            // came with.
            if (shortlisted) {
                supplier.setCandidate("1");
            }
        }
    }
}
