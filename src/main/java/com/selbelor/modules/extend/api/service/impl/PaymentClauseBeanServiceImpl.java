package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.extend.api.dto.PaymentClauseDTO;
import com.selbelor.modules.extend.api.service.PaymentClauseBeanService;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentPlanItemMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The payment clauses (code and pay cycle in days) as the payment plans of the finance module
 * record them: each clause once, with the pay cycle of its newest plan line.
 */
@Service
public class PaymentClauseBeanServiceImpl implements PaymentClauseBeanService {

    @Resource
    private PurchasePaymentPlanItemMapper purchasePaymentPlanItemMapper;

    @Override
    public List<PaymentClauseDTO> getPaymentClauseList() {
        // Newest first, so the first line met for a clause is its newest one.
        List<PurchasePaymentPlanItem> lines = purchasePaymentPlanItemMapper.selectList(new QueryWrapper<PurchasePaymentPlanItem>()
                .isNotNull("payment_clause").isNotNull("pay_cycle")
                .orderByDesc("create_time"));
        Map<String, PaymentClauseDTO> clauses = new LinkedHashMap<>();
        for (PurchasePaymentPlanItem line : lines) {
            // computeIfAbsent keeps the first line per clause, and LinkedHashMap keeps the order
            // of first sight. For example, lines (A,30,newest), (B,60), (A,45,oldest) give A with
            // 30, then B with 60.
            clauses.computeIfAbsent(line.getPaymentClause(), code -> {
                PaymentClauseDTO clause = new PaymentClauseDTO();
                clause.setPaymentClauseCode(code);
                clause.setPayCycle(line.getPayCycle());
                return clause;
            });
        }
        return new ArrayList<>(clauses.values());
    }
}
