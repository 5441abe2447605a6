/*
 * Resolves the suppliers of a bidding so that a clarification or mentoring record can be sent to
 * them. Both overloads load the PurchaseBiddingHead named by the record's businessId. They return
 * null when that head does not exist, and otherwise map each supplier's toElsAccount to its
 * supplierName.
 */
package com.selbelor.modules.bidding.service.impl;

import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.SendToSupplierService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 竞价澄清发送供应商实现类
 *
 */
@Service
public class BiddingSendToSupplierServiceImpl implements SendToSupplierService {
    
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    

    @Override
    public Map<String, String> handleSupplier(PurchaseClarificationInfo purchaseClarificationInfo) {
        Map<String, String> suppliers = null;
        // Null signals that businessId names no bidding, which callers must tell apart from an
        // empty map.
        PurchaseBiddingHead biddingHead = purchaseBiddingHeadService.getById(purchaseClarificationInfo.getBusinessId());
        if (biddingHead == null) {
            return suppliers;
        }
        suppliers = new HashMap<>();
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(biddingHead.getId());
        // If two suppliers share a toElsAccount, the later one overwrites the earlier; a head with
        // no suppliers yields an empty map, not null.
        for (BiddingSupplier biddingSupplier : biddingSupplierList) {
            suppliers.put(biddingSupplier.getToElsAccount(), biddingSupplier.getSupplierName());
        }
        return suppliers;
    }

    @Override
    public Map<String, String> handleSupplier(PurchaseMentoringHead head) {
        Map<String, String> suppliers = null;
        PurchaseBiddingHead biddingHead = purchaseBiddingHeadService.getById(head.getBusinessId());
        if (biddingHead == null) {
            return suppliers;
        }
        suppliers = new HashMap<>();
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(biddingHead.getId());
        for (BiddingSupplier biddingSupplier : biddingSupplierList) {
            suppliers.put(biddingSupplier.getToElsAccount(), biddingSupplier.getSupplierName());
        }
        return suppliers;
    }
}
