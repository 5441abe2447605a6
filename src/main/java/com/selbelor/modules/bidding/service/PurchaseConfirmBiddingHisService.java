package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.PurchaseConfirmBiddingHis;

import java.util.List;

/**
 * Service of PurchaseConfirmBiddingHis.
 */
public interface PurchaseConfirmBiddingHisService extends IService<PurchaseConfirmBiddingHis> {

    /**
     * Rows of one head.
     */
    List<PurchaseConfirmBiddingHis> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);

    /**
     * Keeps the award data of a bidding (its head and lines, as JSON) before the award is changed.
     */
    void saveConfirmBidData(String headId);
}
