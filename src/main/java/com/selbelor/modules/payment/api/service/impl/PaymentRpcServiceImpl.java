package com.selbelor.modules.payment.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadApiService;
import com.selbelor.modules.finance.api.enumerate.PaymentApplySourceTypeEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.payment.api.service.PaymentRpcService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Payments of a project: what the payment applications made from the project's purchase contracts
 * (the contracts whose fbk3 is the project) have actually paid.
 */
@Service
public class PaymentRpcServiceImpl implements PaymentRpcService {

    /**
     * The proxy resolves the contract service on first use rather than at startup.
     */
    @Lazy
    @Resource
    private PurchaseContractHeadApiService purchaseContractHeadApiService;

    @Resource
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;

    @Override
    public BigDecimal getExternalProcurementCost(String elsAccount, String projectId) {
        // These are the contract ids of the project. A null list here would throw at the isEmpty
        // check.
        List<String> contractIds = purchaseContractHeadApiService.selectContractIdById(projectId);
        // Returning early keeps the query from running with an empty IN list.
        if (contractIds.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // The paid amount of each payment application line whose source is one of these contracts.
        List<PurchasePaymentApplyItem> items = purchasePaymentApplyItemMapper.selectList(new QueryWrapper<PurchasePaymentApplyItem>()
                .eq("els_account", elsAccount)
                .eq("source_type", PaymentApplySourceTypeEnum.CONTACT.getValue())
                .in("source_id", contractIds));
        // Lines without a pay amount count as nothing. For example, 100.00, null and 50.5 sum to
        // 150.50, because the result takes the largest scale of the operands.
        return items.stream().map(PurchasePaymentApplyItem::getPayAmount)
                .filter(amount -> amount != null)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
