/*
 * Resolves the suppliers of an e-bidding for clarification and mentoring records, as a map from
 * each supplier's toElsAccount to its supplierName. The clarification overload first loads the
 * e-bidding head and returns null only when it is missing. The mentoring overload queries
 * suppliers by businessId directly and returns null when none are found.
 */
package com.selbelor.modules.bidding.service.impl;

import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.service.SendToSupplierService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 竞价澄清发送供应商实现类
 *
 */
@Service
public class EbiddingSendToSupplierServiceImpl implements SendToSupplierService {
    
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    

    @Override
    public Map<String, String> handleSupplier(PurchaseClarificationInfo purchaseClarificationInfo) {
        Map<String, String> suppliers = null;
        // When the head is found but has no suppliers, the result is an empty map.
        PurchaseEbiddingHead ebiddingHead = purchaseEbiddingHeadService.getById(purchaseClarificationInfo.getBusinessId());
        if(ebiddingHead == null){
            return suppliers;
        }
        suppliers = new HashMap<>();
        List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(ebiddingHead.getId());
        for (PurchaseEbiddingSupplier purchaseEbiddingSupplier : dbSupplierList) {
            suppliers.put(purchaseEbiddingSupplier.getToElsAccount(),purchaseEbiddingSupplier.getSupplierName());
        }
        return suppliers;
    }

    @Override
    public Map<String, String> handleSupplier(PurchaseMentoringHead head) {
        Map<String, String> suppliers = null;
        // businessId is used directly as the suppliers' parent id; no head lookup is made.
        List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(head.getBusinessId());
        // isEmpty covers both a null and an empty list, so either returns null rather than an
        // empty map.
        if (CollectionUtils.isEmpty(dbSupplierList)) {
            return suppliers;
        }
        suppliers = new HashMap<>();
        for (PurchaseEbiddingSupplier purchaseEbiddingSupplier : dbSupplierList) {
            // A repeated toElsAccount keeps the last supplierName seen.
            suppliers.put(purchaseEbiddingSupplier.getToElsAccount(),purchaseEbiddingSupplier.getSupplierName());
        }
        return suppliers;
    }
}
