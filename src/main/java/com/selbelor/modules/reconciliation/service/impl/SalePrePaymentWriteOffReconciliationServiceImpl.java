package com.selbelor.modules.reconciliation.service.impl;

import java.util.Set;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.mapper.SalePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SalePrePaymentWriteOffReconciliation
 */
@Service
public class SalePrePaymentWriteOffReconciliationServiceImpl extends BaseServiceImpl<SalePrePaymentWriteOffReconciliationMapper, SalePrePaymentWriteOffReconciliation> implements SalePrePaymentWriteOffReconciliationService {
    @Override
    public List<SalePrePaymentWriteOffReconciliation> selectByMainId(String mainId) {
        // Every line whose head_id equals mainId.
        return this.list(new QueryWrapper<SalePrePaymentWriteOffReconciliation>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes all lines of the head in a single statement; a null mainId removes nothing.
        this.remove(new QueryWrapper<SalePrePaymentWriteOffReconciliation>().eq("head_id", mainId));
    }

    @Override
    public void updateWriteOffStatus(Set<String> ids, String status, String paymentNumber) {
        // A null or empty id set returns without calling the mapper, so the mapper never receives
        // an empty set.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // Status and payment number are passed through unchecked and may be null.
        baseMapper.updateWriteOffStatus(ids, status, paymentNumber);
    }
}
