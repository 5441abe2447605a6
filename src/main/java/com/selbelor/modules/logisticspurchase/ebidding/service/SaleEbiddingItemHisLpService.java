/*
 * A service for SaleEbiddingItemHisLp rows. It covers reads by head, saving quotes, quote accept
 * and reject, and lookups across accounts.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingItemHisLp.
 */
public interface SaleEbiddingItemHisLpService extends IService<SaleEbiddingItemHisLp> {

    List<SaleEbiddingItemHisLp> queryBidLobbyDetail(SaleEbiddingHeadLp head);

    List<SaleEbiddingItemHisLp> queryQuoteDetail(SaleEbiddingHeadLp dbHead, String itemNumber);

    /**
     * This overload saves against one head and one supplier. The overload below takes maps of
     * heads and suppliers keyed by String instead.
     */
    void save(SaleEbiddingHeadLp head, List<SaleEbiddingItemLp> quoteList, PurchaseEbiddingSupplierLp supplier);

    void save(Map<String, SaleEbiddingHeadLp> headMap, List<SaleEbiddingItemLp> quoteList, Map<String, PurchaseEbiddingSupplierLp> supplierMap);

    void quoteAccept(SaleEbiddingItemHisLp dbItemHis);

    /**
     * Unlike quoteAccept, it returns a long.
     */
    long quoteReject(SaleEbiddingItemHisLp dbItemHis);

    /**
     * This one takes an e-bidding number, and the next one takes a list of sale head ids.
     */
    List<SaleEbiddingItemHisLp> selectWithoutElsAccountNotAccept(String ebiddingNumber);

    List<SaleEbiddingItemHisLp> selectWithoutElsAccountByHeadIdNotAccept(List<String> saleHeadIdList);

    List<SaleEbiddingItemHisLp> queryAcceptDetail(SaleEbiddingHeadLp dbHead);

    void updateBidResultByNumber(List<SaleEbiddingItemHisLp> saleItemList);

}
