/*
 * Answers the order module's RPC question of whether a supplier has any reconciliation letter in
 * status "2" by querying letters on supplier code and that status.
 */
package com.selbelor.modules.letter.api.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.order.api.service.PurchaseCurrentReconciliationLetterRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseCurrentReconciliationLetterRpcServiceImpl implements PurchaseCurrentReconciliationLetterRpcService {

    @Resource
    private PurchaseCurrentReconciliationLetterService purchaseCurrentReconciliationLetterService;

    @Override
    public Boolean checkLetter(String supplierCode) {
        // Both eq conditions are combined with AND, so a row must match the supplier code and have
        // status "2"; the whole matching list is loaded, and whether it is empty is all that
        // decides the answer.
        LambdaQueryWrapper<PurchaseCurrentReconciliationLetter> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseCurrentReconciliationLetter::getSupplierCode, supplierCode);
        queryWrapper.eq(PurchaseCurrentReconciliationLetter::getStatus, "2");
        List<PurchaseCurrentReconciliationLetter> list = purchaseCurrentReconciliationLetterService.list(queryWrapper);
        // One or more matching rows give true and an empty result gives false.
        if (!CollectionUtils.isEmpty(list)) {
            return true;
        }
        return false;
    }
}
