/*
 * Scores each bid's price against its base price by taking a per-percent penalty off the group's
 * total score, then bounds and weights the result. priceScoreCalculate reads the deduction rate
 * and the floor score from the group's price regulation info. It writes score and weightScore onto
 * every entry of the given list in place. Finally it passes the whole list to the inherited
 * resultOrderByWeightScoreHighToLow.
 */
package com.selbelor.modules.tender.evaluation.strategy.price.handler;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 计算公式:得分 = 总分 - (评标价-基准价)/基准价*100*偏离1%的分数，不低于最低分，不高于总分
 * 假设：评委A 100w  评委B 90w   评委C 80w 
 *      评委平均值 = (100 + 90 + 80) / 3 =90
 *      评委A偏离率=（90 - 100）/90*100%=-11.11%
 *      评委B偏离率=（90 - 90）/90*100%=0%
 *      评委C偏离率=（90 - 80）/90*100%=11.11%
 *      评委A得分 =   85-11.11*1 =73.89
 *      评委B得分 =   85- 0=85
 *      评委C得分 =   85 + 11.11*1 =96.11
 */
@Component("operationMinPricePositiveDeviationStrategy")
public class OperationMinPricePositiveDeviationStrategy implements TemplatePriceStrategy {

    /**
     * Changes the given VOs rather than returning results. Each entry needs a non-null evaPrice,
     * basePrice and weight, and a zero basePrice makes the divide throw ArithmeticException.
     */
    @Override
    public void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
        PurchaseTenderEvaluationPriceRegulationInfo regulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
        Integer score = evaluationGroupVO.getScore();
        // Upper cap for every score; a null group score fails when it is unboxed here.
        BigDecimal evaGroupTotalScore = BigDecimal.valueOf(score);

        // Scale for both divisions; the trailing 4 passed to divide is the legacy BigDecimal
        // ROUND_HALF_UP constant.
        int summaryScorePrecision = 20;
        BigDecimal aboveScore = BigDecimal.ZERO;
        BigDecimal lowestScore = BigDecimal.ZERO;
        // A blank setting stays zero, so with no rate every offset is zero and every bid gets the
        // total score; a non-numeric string throws NumberFormatException.
        if (StrUtil.isNotBlank(regulationInfo.getAboveScore())) {
            aboveScore = new BigDecimal(regulationInfo.getAboveScore());
        }
        if (StrUtil.isNotBlank(regulationInfo.getLowestScore())) {
            lowestScore = new BigDecimal(regulationInfo.getLowestScore());
        }
        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            // 偏离率 *1%  扣除的分值
            BigDecimal offset = regulationResultVO.getEvaPrice().subtract(regulationResultVO.getBasePrice())
                    .multiply(new BigDecimal(100))
                    .multiply(aboveScore)
                    .divide(regulationResultVO.getBasePrice(), summaryScorePrecision, 4);
            // 得分
            BigDecimal result = BigDecimal.valueOf(evaluationGroupVO.getScore()).subtract(offset);

            // The floor is applied first: a result equal to or below lowestScore becomes
            // lowestScore.
            if(result.compareTo(lowestScore) > 0){
                regulationResultVO.setScore(result);
            }else {
                regulationResultVO.setScore(lowestScore);
            }

            //如果大于等于总分
            if(regulationResultVO.getScore().compareTo(evaGroupTotalScore)>=0){
                regulationResultVO.setScore(evaGroupTotalScore);
            }
            //加权得分
            BigDecimal evaGroupWeightScope = regulationResultVO.getScore().multiply(regulationResultVO.getWeight())
                    .divide(new BigDecimal(100),summaryScorePrecision,4);
            regulationResultVO.setWeightScore(evaGroupWeightScope);
        }
        // Runs only after every entry has its weightScore set.
        resultOrderByWeightScoreHighToLow(regulationCalList);
    }

}
