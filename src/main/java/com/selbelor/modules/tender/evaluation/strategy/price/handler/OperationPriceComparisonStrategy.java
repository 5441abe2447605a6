package com.selbelor.modules.tender.evaluation.strategy.price.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.evaluation.strategy.price.TemplatePriceStrategy;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 按报价进行价格排名: 评标价低者在前，不计分
 */
@Component("operationPriceComparisonStrategy")
public class OperationPriceComparisonStrategy implements TemplatePriceStrategy {

    @Override
    public void priceScoreCalculate(List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList, PurchaseTenderEvaluationGroupVO evaluationGroupVO, PurchaseTenderEvaluationPrinciples evaluationPrinciples) {
        // Neither score nor weight score is set here. Only the order changes: lowest evaluation
        // price first, null prices last, instead of the weight-score order the other formulas use.
        regulationCalList.sort(Comparator.comparing(PurchaseTenderProjectBidEvaRegulationResultVO::getEvaPrice, Comparator.nullsLast(Comparator.<BigDecimal>naturalOrder())));
    }
}
