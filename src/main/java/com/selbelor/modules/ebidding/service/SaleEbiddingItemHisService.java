package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import java.util.List;
import java.util.Map;

/**
 * Service of SaleEbiddingItemHis.
 */
public interface SaleEbiddingItemHisService extends IService<SaleEbiddingItemHis> {

    List<SaleEbiddingItemHis> queryBidLobbyDetail(SaleEbiddingHead head);

    List<SaleEbiddingItemHis> queryQuoteDetail(SaleEbiddingHead dbHead, String itemNumber);

    void save(SaleEbiddingHead head, List<SaleEbiddingItem> quoteList, PurchaseEbiddingSupplier supplier);

    /**
     * Multi-supplier form of save. Heads and suppliers are looked up in string-keyed maps, not
     * passed singly.
     */
    void save(Map<String, SaleEbiddingHead> headMap, List<SaleEbiddingItem> quoteList, Map<String, PurchaseEbiddingSupplier> supplierMap);

    void quoteAccept(SaleEbiddingItemHis dbItemHis);

    /**
     * Unlike quoteAccept, this returns a long count.
     */
    long quoteReject(SaleEbiddingItemHis dbItemHis);

    /**
     * The mapper query of the same name counts a null is_accept as not accepted and ignores the
     * account.
     */
    List<SaleEbiddingItemHis> selectWithoutElsAccountNotAccept(String ebiddingNumber);

    List<SaleEbiddingItemHis> selectWithoutElsAccountByHeadIdNotAccept(List<String> saleHeadIdList);

    List<SaleEbiddingItemHis> queryAcceptDetail(SaleEbiddingHead dbHead);

    /**
     * The mapper method of the same name updates by number, account and round, not per item.
     */
    void updateBidResultByNumber(List<SaleEbiddingItemHis> saleItemList);
}
