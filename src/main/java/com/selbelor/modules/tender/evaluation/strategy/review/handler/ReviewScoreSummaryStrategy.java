/*
 * Merges the judges' pass/fail votes in one evaluation group into one verdict per review item. It
 * then builds the group summary with a score and a weighted score, and zeroes both when enough
 * items fail. Votes are grouped by regulationId, each group is seeded through the inherited
 * buildSummaryResult and given the majority result. The count of failed items is then compared
 * with the group's veto condition.
 */
package com.selbelor.modules.tender.evaluation.strategy.review.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.strategy.review.AbstractSummaryStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("reviewScoreSummaryStrategy")
public class ReviewScoreSummaryStrategy extends AbstractSummaryStrategy {

    @Override
    public SupplierEvaRankingVO.EvaGroupSummaryResult summaryResult(PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup, PurchaseTenderEvaluationGroup evaluationGroup, PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<PurchaseTenderProjectBidEvaRegulationResult> evaGroupRegulationResultList) {
        String reviewSummaryRules = evaluationPrinciples.getReviewSummaryRules();
        List<PurchaseTenderProjectBidEvaRegulationResult> summaryResultList = new ArrayList<>();
        // groupingBy yields a map with no defined key order, so summaryResultList does not follow
        // the input order; a null regulationId makes groupingBy throw.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> regulationResultMap = evaGroupRegulationResultList.parallelStream()
                .collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId));
        for (String regulationId : regulationResultMap.keySet()) {
            List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = regulationResultMap.get(regulationId);
            PurchaseTenderProjectBidEvaRegulationResult summaryResult = buildSummaryResult(regulationResultList);
            // Only the strings "0" and "1" are counted; any other value, or null, is ignored, so
            // an item with no such votes is a 0-0 tie.
            long notPassCount = regulationResultList.parallelStream()
                    .filter(result -> "0".equals(result.getResult())).count();
            long passCount = regulationResultList.parallelStream()
                    .filter(result -> "1".equals(result.getResult())).count();
            // Example: votes 1, 0 and 0 give 1 pass against 2 fails, so the item fails.
            if(passCount>notPassCount){
                summaryResult.setResult("1");
            }else if(passCount==notPassCount) {
                // 审查（质疑和回复）汇总规则 0： 处理平局-计入评审有效 1：处理平局-计入评审无效
                summaryResult.setResult("0".equals(reviewSummaryRules) ? "1" : "0");
            }else {
                summaryResult.setResult("0");
            }
            summaryResultList.add(summaryResult);
        }
        // Starts from a valid, passing group worth its full score. weightScore is score times
        // weights over 100, so 80 with weights 30 gives 24.
        SupplierEvaRankingVO.EvaGroupSummaryResult.EvaGroupSummaryResultBuilder resultBuilder = SupplierEvaRankingVO.EvaGroupSummaryResult.builder()
                .evaGroupName(evaluationGroup.getGroupName())
                .evaGroupId(evaluationGroup.getId())
                .evaGroupType(evaluationGroup.getGroupType())
                .evaGroupResult("1")
                .weight(evaluationGroup.getWeights())
                .groupOrder(evaluationGroup.getOrderBy())
                .invalid("0")
                .summaryRegulationResultList(summaryResultList)
                .weightScore(BigDecimal.valueOf(evaluationGroup.getScore()).multiply(evaluationGroup.getWeights()).divide(BigDecimal.valueOf(100), 20, 4))
                .totalScore(BigDecimal.valueOf(evaluationGroup.getScore()));
        // A null veto condition becomes 0, and since a count is never below 0 the veto branch then
        // always runs.
        Integer vetoCondition = evaluationGroup.getVetoCondition() == null ? 0 : evaluationGroup.getVetoCondition();
        Integer reviewGradingType = evaluationGroup.getReviewGradingType() == null ? 0 : evaluationGroup.getReviewGradingType();
        long notPassCount = summaryResultList.parallelStream().filter(result -> "0".equals(result.getResult())).count();
        // Example: a veto condition of 2 with two failed items triggers; with one failed item the
        // group keeps its full score.
        if(notPassCount>=vetoCondition){
            // Both scores are zeroed whatever the grading type, but the group is marked invalid
            // only when reviewGradingType is not 0; evaGroupResult stays "1".
            resultBuilder.invalid(reviewGradingType.equals(Integer.valueOf("0")) ? "0" : "1");
            resultBuilder.totalScore(BigDecimal.ZERO);
            resultBuilder.weightScore(BigDecimal.ZERO);
        }
        return resultBuilder.build();
    }
}
