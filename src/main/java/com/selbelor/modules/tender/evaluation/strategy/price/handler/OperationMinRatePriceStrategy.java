package com.selbelor.modules.tender.evaluation.strategy.price.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 计算公式: 得分 = (1-(评标价-基准价)/基准价)*总分 (基准价为最低有效投标价, 基准价得满分), 得分不低于0，不高于总分
 */
@Component("operationMinRatePriceStrategy")
public class OperationMinRatePriceStrategy implements TemplatePriceStrategy {

    @Override
    public void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
        int summaryScorePrecision = 20;
        BigDecimal evaGroupTotalScore = BigDecimal.valueOf(evaluationGroupVO.getScore());
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            BigDecimal basePrice = regulationResultVO.getBasePrice();
            // Example: total 30, base 80 and evaluation price 100 give rate 20/80 = 0.25 and score
            // 0.75*30 = 22.5, and weight 50 gives 11.25. A zero base price throws.
            BigDecimal rate = regulationResultVO.getEvaPrice().subtract(basePrice).divide(basePrice, summaryScorePrecision, 4);
            BigDecimal result = BigDecimal.ONE.subtract(rate).multiply(evaGroupTotalScore);
            // A price of twice the base or more makes the rate 1 or above, so the score is clamped
            // at 0. A price below the base scores over the total and is capped at it below.
            if (result.compareTo(BigDecimal.ZERO) < 0) {
                result = BigDecimal.ZERO;
            }
            regulationResultVO.setScore(result.compareTo(evaGroupTotalScore) >= 0 ? evaGroupTotalScore : result);
            //加权得分
            regulationResultVO.setWeightScore(regulationResultVO.getScore().multiply(regulationResultVO.getWeight())
                    .divide(new BigDecimal(100), summaryScorePrecision, 4));
        }
        resultOrderByWeightScoreHighToLow(regulationCalList);
    }
}
