/*
 * Service for supplier-side bidding heads, on top of the MyBatis-Plus CRUD. It covers replying,
 * checking a quote and quoting. Heads are looked up by relation id, optionally narrowed by
 * account, and their status is updated by relation id.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.vo.SaleBiddingHeadVO;
import java.util.List;

/**
 * Service of SaleBiddingHead.
 */
public interface SaleBiddingHeadService extends IService<SaleBiddingHead> {

    /**
     * Replies via the BiddingSupplier entity with sale lines, not via a SaleBiddingHead.
     */
    void replyBidding(BiddingSupplier supplier, List<SaleBiddingItem> saleBiddingItemList);

    void quoteCheck(SaleBiddingHeadVO headVO);

    void quoteBidding(SaleBiddingHead saleBiddingHead, List<SaleBiddingItem> saleBiddingItemList);

    List<SaleBiddingHead> selectByMainId(String relationId);

    JSONObject getDataById(String id);

    /**
     * Narrows the relation lookup to one supplier account and returns one head, not a list.
     */
    SaleBiddingHead selectByAccount(String relationId, String elsAccount);

    int updateByMainId(String relationId, String status);
}
