package com.selbelor.modules.tender.evaluation.strategy.shortlisted.handler;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.evaluation.strategy.shortlisted.ShortlistedRulesStrategy;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Every valid supplier is shortlisted.
 */
@Component("allShortlistedRulesStrategy")
public class AllShortlistedRulesStrategy implements ShortlistedRulesStrategy {

    @Override
    public void execute(PurchaseTenderEvaluationPrinciples evaluationPrinciples, List<SupplierEvaRankingVO> supplierEvaRankingList) {
        // Only an invalid flag of exactly "1" excludes a supplier; null or any other value counts
        // as valid. Excluded suppliers keep whatever candidate flag they already had.
        supplierEvaRankingList.stream().filter(supplier -> !"1".equals(supplier.getInvalid())).forEach(supplier -> supplier.setCandidate("1"));
    }
}
