/*
 * Scores each bid by its distance from the base price, so any deviation in either direction lowers
 * the score. One deduction rate applies per percent above the base and another per percent below
 * it. priceScoreCalculate parses the two rates and the floor from the group's price regulation
 * info and writes score and weightScore onto each entry in place. It then hands the list to the
 * inherited resultOrderByWeightScoreHighToLow.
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
 * 计算公式:
 * 报价高于基准价: 得分 = 总分 - (报价-基准价)/基准价*100*上浮1%扣分
 * 报价不高于基准价: 得分 = 总分 - (基准价-报价)/基准价*100*下浮1%扣分
 * 得分不低于最低分，不高于总分
 */
@Component("operationStandardPriceStrategy")
public class OperationStandardPriceStrategy implements TemplatePriceStrategy {

    /**
     * Each entry needs a non-null evaPrice, basePrice and weight; a zero basePrice makes divide
     * throw ArithmeticException.
     */
    @Override
    public void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
        PurchaseTenderEvaluationPriceRegulationInfo regulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
        BigDecimal aboveScore = BigDecimal.ZERO;
        BigDecimal lowestScore = BigDecimal.ZERO;
        BigDecimal belowScore = BigDecimal.ZERO;
        // Each blank setting stays zero, which removes the penalty for that direction; non-numeric
        // text throws NumberFormatException.
        if (StrUtil.isNotBlank(regulationInfo.getAboveScore())) {
            aboveScore = new BigDecimal(regulationInfo.getAboveScore());
        }
        if (StrUtil.isNotBlank(regulationInfo.getLowestScore())) {
            lowestScore = new BigDecimal(regulationInfo.getLowestScore());
        }
        if (StrUtil.isNotBlank(regulationInfo.getBelowScore())) {
            belowScore = new BigDecimal(regulationInfo.getBelowScore());
        }
        // Scale of every division; the 4 given to divide is the legacy ROUND_HALF_UP constant.
        int summaryScorePrecision = 20;


        Integer score = evaluationGroupVO.getScore();
        BigDecimal evaGroupTotalScore = BigDecimal.valueOf(score);

        for (PurchaseTenderProjectBidEvaRegulationResultVO regulationResultVO : regulationCalList) {
            BigDecimal basePrice = regulationResultVO.getBasePrice();
            BigDecimal quote = regulationResultVO.getEvaPrice();
            BigDecimal offset;
            // 大于  （报价高于基准价时）
            if(quote.compareTo(basePrice)>0){
                // 上浮
                offset = quote.subtract(basePrice).multiply(new BigDecimal(100))
                        .multiply(aboveScore)
                        .divide(regulationResultVO.getBasePrice(), summaryScorePrecision, 4);
            }else{
                //报价低于基准价
                // 下浮
                offset = basePrice.subtract(quote).multiply(new BigDecimal(100))
                        .multiply(belowScore)
                        .divide(regulationResultVO.getBasePrice(), summaryScorePrecision, 4);
            }
            // 得分
            BigDecimal result = BigDecimal.valueOf(evaluationGroupVO.getScore()).subtract(offset);

            // The floor comes first: base 200, quote 600 and rate 0.5 give offset 100 and result
            // 0, which becomes lowestScore when that is higher.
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
        resultOrderByWeightScoreHighToLow(regulationCalList);
    }

}
