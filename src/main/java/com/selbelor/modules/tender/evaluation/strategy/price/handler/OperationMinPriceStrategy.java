package com.selbelor.modules.tender.evaluation.strategy.price.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 计算公式: 得分 = 基准价/评标价*总分 (基准价为最低有效投标价, 基准价得满分)
 */
@Component("operationMinPriceStrategy")
public class OperationMinPriceStrategy implements TemplatePriceStrategy {

    @Override
    public void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
        // Scale 20 with rounding mode 4, half up. Example: total 30, base 80 and evaluation price
        // 100 give 80*30/100 = 24, and weight 40 gives 24*40/100 = 9.6. A zero evaluation price
        // throws.
        int summaryScorePrecision = 20;
        BigDecimal evaGroupTotalScore = BigDecimal.valueOf(evaluationGroupVO.getScore());
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            BigDecimal result = regulationResultVO.getBasePrice().multiply(evaGroupTotalScore)
                    .divide(regulationResultVO.getEvaPrice(), summaryScorePrecision, 4);
            // A price below the base price would score over the total, so the score is capped at
            // the total.
            regulationResultVO.setScore(result.compareTo(evaGroupTotalScore) >= 0 ? evaGroupTotalScore : result);
            //加权得分
            regulationResultVO.setWeightScore(regulationResultVO.getScore().multiply(regulationResultVO.getWeight())
                    .divide(new BigDecimal(100), summaryScorePrecision, 4));
        }
        resultOrderByWeightScoreHighToLow(regulationCalList);
    }
}
