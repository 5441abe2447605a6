/*
 * Stores the rows that write prepayments off against a purchase payment reconciliation. Single-row
 * insert, update and delete go through the inherited baseMapper. Lookups and bulk changes go
 * straight to the injected mapper, with no checks or transformation here; they are keyed by a head
 * id, several head ids, the sale side or a set of row ids.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.mapper.PurchasePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购付款冲销预付表
 */
@Service
public class PurchasePrePaymentWriteOffReconciliationServiceImpl extends BaseServiceImpl<PurchasePrePaymentWriteOffReconciliationMapper, PurchasePrePaymentWriteOffReconciliation> implements PurchasePrePaymentWriteOffReconciliationService {

    @Autowired
    private PurchasePrePaymentWriteOffReconciliationMapper purchasePrePaymentWriteOffReconciliationMapper;

    @Override
    public void savePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation) {
        baseMapper.insert(purchasePrePaymentWriteOffReconciliation);
    }

    @Override
    public void updatePurchasePrePaymentWriteOffReconciliation(PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOffReconciliation) {
        baseMapper.updateById(purchasePrePaymentWriteOffReconciliation);
    }

    @Override
    public void delPurchasePrePaymentWriteOffReconciliation(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchasePrePaymentWriteOffReconciliation(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes all rows of one head in a single mapper call rather than row by row.
        purchasePrePaymentWriteOffReconciliationMapper.deleteByMainId(mainId);
    }

    @Override
    public List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String id) {
        return purchasePrePaymentWriteOffReconciliationMapper.selectByMainId(id);
    }

    @Override
    public List<PurchasePrePaymentWriteOffReconciliation> selectByMainIds(Set<String> mainIds) {
        // Fetches the rows of many heads in one query instead of one selectByMainId call per head.
        return purchasePrePaymentWriteOffReconciliationMapper.selectByMainIds(mainIds);
    }

    @Override
    public List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(String purchaseHeadId, String elsAccount, String toElsAccount) {
        // Passes the purchase head id and both account values unchanged to the mapper's
        // selectFromSale query.
        return purchasePrePaymentWriteOffReconciliationMapper.selectFromSale(purchaseHeadId, elsAccount, toElsAccount);
    }

    @Override
    public void updateWriteOffStatus(Set<String> prIds, String status, String paymentNumber) {
        // Sets the given status and payment number on the rows named by prIds in one mapper call.
        purchasePrePaymentWriteOffReconciliationMapper.updateWriteOffStatus(prIds, status, paymentNumber);
    }
}
