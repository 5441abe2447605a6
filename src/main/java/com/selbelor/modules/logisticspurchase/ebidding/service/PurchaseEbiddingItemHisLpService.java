/*
 * A service for PurchaseEbiddingItemHisLp rows on top of IService's CRUD. Reads are scoped by a
 * purchase head and can be narrowed by item number or supplier account. Writes take either live
 * items with a sale head or lists of these rows.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import java.util.List;

/**
 * Service of PurchaseEbiddingItemHisLp.
 */
public interface PurchaseEbiddingItemHisLpService extends IService<PurchaseEbiddingItemHisLp> {

    /**
     * This read narrows the head's rows by one item number.
     */
    List<PurchaseEbiddingItemHisLp> queryBidLobbyDetail(PurchaseEbiddingHeadLp dbHead, String itemNumber);

    List<PurchaseEbiddingItemHisLp> queryAcceptDetail(PurchaseEbiddingHeadLp dbHead);

    void queryAddQuoteSite(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp dbItem);

    /**
     * This read narrows by both item number and supplier account.
     */
    List<PurchaseEbiddingItemHisLp> queryQuoteSite(PurchaseEbiddingHeadLp dbHead, String itemNumber, String toElsAccount);

    /**
     * It takes one quote item and its sale head rather than a finished PurchaseEbiddingItemHisLp
     * row.
     */
    void save(PurchaseEbiddingItemLp quoteItem, SaleEbiddingHeadLp saleHead);

    void updateBidByHeadId(List<PurchaseEbiddingItemHisLp> purchaseItemList);

    List<PurchaseEbiddingItemHisLp> selectByMainId(String mainId);

    /**
     * It takes a list of keys, so it reads for several keys at once.
     */
    List<PurchaseEbiddingItemHisLp> selectQuoteHisList(List<String> keys);

}
