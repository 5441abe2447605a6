/*
 * Service for supplier-side bidding lines, on top of the MyBatis-Plus CRUD, read by one head id or
 * by several.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import java.util.Collection;
import java.util.List;

/**
 * Service of SaleBiddingItem.
 */
public interface SaleBiddingItemService extends IService<SaleBiddingItem> {

    List<SaleBiddingItem> selectByMainId(String mainId);

    List<SaleBiddingItem> selectByMainIds(List<String> mainIds);

    /**
     * No account parameter here, unlike the purchase-side version; rows are chosen by stage number
     * and head ids only.
     */
    void deleteSameTalkPriceStage(int talkPriceStage, Collection<String> headIdSet);
}
