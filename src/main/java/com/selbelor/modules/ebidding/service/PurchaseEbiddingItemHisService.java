package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import java.util.List;

/**
 * Service of PurchaseEbiddingItemHis.
 */
public interface PurchaseEbiddingItemHisService extends IService<PurchaseEbiddingItemHis> {

    List<PurchaseEbiddingItemHis> queryBidLobbyDetail(PurchaseEbiddingHead dbHead, String itemNumber);

    List<PurchaseEbiddingItemHis> queryAcceptDetail(PurchaseEbiddingHead dbHead);

    void queryAddQuoteSite(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem);

    /**
     * Narrows the quote history to one supplier account as well as one item number, where
     * queryBidLobbyDetail takes only the item number.
     */
    List<PurchaseEbiddingItemHis> queryQuoteSite(PurchaseEbiddingHead dbHead, String itemNumber, String toElsAccount);

    /**
     * Takes the quoted purchase line together with the supplier's sale head.
     */
    void save(PurchaseEbiddingItem quoteItem, SaleEbiddingHead saleHead);

    void updateBidByHeadId(List<PurchaseEbiddingItemHis> purchaseItemList);

    List<PurchaseEbiddingItemHis> selectByMainId(String mainId);

    /**
     * Looks rows up by a list of string keys rather than by head.
     */
    List<PurchaseEbiddingItemHis> selectQuoteHisList(List<String> keys);

    /**
     * Paging and filtering come entirely from the caller's page and wrapper.
     */
    IPage<PurchaseEbiddingItemHis> pageItemHis(Page<PurchaseEbiddingItemHis> page, QueryWrapper<PurchaseEbiddingItemHis> queryWrapper);
}
