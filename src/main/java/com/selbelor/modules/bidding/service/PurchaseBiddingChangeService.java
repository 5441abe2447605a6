package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of PurchaseBiddingChange.
 */
public interface PurchaseBiddingChangeService extends IService<PurchaseBiddingChange> {

    void saveMain(PurchaseBiddingChange purchaseBiddingChange, List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList);

    void updateMain(PurchaseBiddingChange purchaseBiddingChange,List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * This publishes by id only. The template and bidding publish methods instead take the edited
     * head and rows.
     */
    void publish(String id);
}
