package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;

import java.util.List;

/**
 * Service of PurchaseBiddingChangeItem: the rows hang on their head by head_id.
 */
public interface PurchaseBiddingChangeItemService extends IService<PurchaseBiddingChangeItem> {

    List<PurchaseBiddingChangeItem> selectByMainId(String mainId);

    /**
     * Unlike the mapper method, this gives back no count of deleted rows.
     */
    void deleteByMainId(String mainId);
}
