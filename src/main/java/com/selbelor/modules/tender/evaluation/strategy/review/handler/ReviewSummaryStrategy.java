/*
 * Tallies the judges' votes per review item the same way the scored summary does, but the group
 * summary carries no scores and a veto fails the group outright. Results are grouped by
 * regulationId, each item summary is seeded by the inherited buildSummaryResult and set to the
 * majority vote. The number of failed items then decides invalid and evaGroupResult.
 */
package com.selbelor.modules.tender.evaluation.strategy.review.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.strategy.review.AbstractSummaryStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 *  审查项汇总：按评审项统计通过（1）与不通过（0）的票数，
 *  不通过的评审项数达到否决条件时评审组不通过
 */
@Component("reviewSummaryStrategy")
public class ReviewSummaryStrategy extends AbstractSummaryStrategy{


    /**
     * Votes are read from the result field of each entry. Every entry needs a regulationId, since
     * groupingBy rejects a null key.
     */
    @Override
    public SupplierEvaRankingVO.EvaGroupSummaryResult summaryResult(PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup, PurchaseTenderEvaluationGroup evaluationGroup, PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<PurchaseTenderProjectBidEvaRegulationResult> evaGroupRegulationResultList) {
        String reviewSummaryRules = evaluationPrinciples.getReviewSummaryRules();
        List<PurchaseTenderProjectBidEvaRegulationResult> summaryResultList = new ArrayList<>();
        // The map's key order is not defined, so the item summaries come out in no fixed order.
        Map<String, List<PurchaseTenderProjectBidEvaRegulationResult>> regulationResultMap = evaGroupRegulationResultList.parallelStream()
                .collect(Collectors.groupingBy(PurchaseTenderProjectBidEvaRegulationResult::getRegulationId));
        for (String regulationId : regulationResultMap.keySet()) {
            List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = regulationResultMap.get(regulationId);
            PurchaseTenderProjectBidEvaRegulationResult summaryResult = buildSummaryResult(regulationResultList);
            // Values other than "0" and "1" count toward neither side, so an item with none of
            // them is treated as a tie.
            long notPassCount = regulationResultList.parallelStream()
                    .filter(result -> "0".equals(result.getResult())).count();
            long passCount = regulationResultList.parallelStream()
                    .filter(result -> "1".equals(result.getResult())).count();
            // Example: three judges voting 1, 1 and 0 give 2 passes against 1 fail, so the item
            // passes.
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
        // Every group starts as valid and passing; only the veto check below changes that.
        SupplierEvaRankingVO.EvaGroupSummaryResult.EvaGroupSummaryResultBuilder resultBuilder = SupplierEvaRankingVO.EvaGroupSummaryResult.builder().evaGroupName(evaluationGroup.getGroupName())
                .evaGroupId(evaluationGroup.getId())
                .evaGroupType(evaluationGroup.getGroupType())
                .weight(evaluationGroup.getWeights())
                .groupOrder(evaluationGroup.getOrderBy())
                .invalid("0")
                .summaryRegulationResultList(summaryResultList)
                .evaGroupResult("1");

        // A null veto condition becomes 0, so the check below always holds and every such group
        // fails.
        Integer vetoCondition = evaluationGroup.getVetoCondition() == null ? 0 : evaluationGroup.getVetoCondition();
        long notPassCount = summaryResultList.parallelStream().filter(result -> "0".equals(result.getResult())).count();
        // Example: a veto condition of 1 fails the group as soon as one item fails; with a
        // condition of 3 and two failed items the group passes.
        if(notPassCount>=vetoCondition){
            resultBuilder.invalid("1");
            resultBuilder.evaGroupResult("0");
        }
        return resultBuilder.build();
    }
}
