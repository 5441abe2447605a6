package com.selbelor.modules.tender.evaluation.strategy.price;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

/**
 * Price score formula of a price evaluation group; each bean is named by its
 * {@code PricePointsCalFormualEnum} value.
 */
public interface TemplatePriceStrategy {

    /**
     * Sets score and weight score of each supplier's price result (evaluation price and base price
     * are set before).
     */
    void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples);

    /**
     * Orders the results by weight score, highest first.
     */
    default void resultOrderByWeightScoreHighToLow(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList) {
        // Sorts the list in place, so it must be modifiable. A null weight score goes last, and
        // rows with equal scores keep their incoming order because List.sort is stable.
        regulationCalList.sort(Comparator.comparing(PurchaseTenderProjectBidEvaRegulationResultVO::getWeightScore, Comparator.nullsLast(Comparator.<BigDecimal>reverseOrder())));
    }
}
