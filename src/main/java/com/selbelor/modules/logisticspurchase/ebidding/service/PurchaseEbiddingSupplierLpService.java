/*
 * A service for PurchaseEbiddingSupplierLp rows on top of IService's CRUD. It covers reads, batch
 * saves, publishing and deletes by head, plus probes of supplier relations.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import java.util.List;
import java.util.Map;

/**
 * Service of PurchaseEbiddingSupplierLp.
 */
public interface PurchaseEbiddingSupplierLpService extends IService<PurchaseEbiddingSupplierLp> {

    List<PurchaseEbiddingSupplierLp> selectByMainId(String mainId);

    void addBatch(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingSupplierLp> supplierList);

    /**
     * It takes the same arguments as addBatch above: a head and its supplier list.
     */
    void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingSupplierLp> supplierList);

    void updateBidResultBatch(List<PurchaseEbiddingSupplierLp> supplierList);

    void deleteByMainId(String mainId);

    /**
     * probe takes suppliers keyed by String, while probeSupplier takes only account numbers. Both
     * return SupplierRelationFindResultVO lists.
     */
    List<SupplierRelationFindResultVO> probe(Map<String, PurchaseEbiddingSupplierLp> supplierMap);

    List<SupplierRelationFindResultVO> probeSupplier(List<String> toElsAccounts);

    /**
     * It takes several head ids at once.
     */
    List<PurchaseEbiddingSupplierLp> selectWithoutElsAccountByHeadIds(List<String> headIds);

}
