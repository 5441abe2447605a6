/*
 * Declares the purchase-side service for bid winning service fees. Heads are created from bid
 * winning affirmation items, edited and submitted through a VO, published, deleted singly or in
 * batches, and paged with a query. checkParamAndSetMargin takes a head and its item VOs together.
 */
package com.selbelor.modules.tender.sale.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeHeadVO;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeItemVO;
import java.util.List;

public interface PurchaseTenderBidWinningServiceFeeHeadService extends IService<PurchaseTenderBidWinningServiceFeeHead> {
    /**
     * Paging follows MyBatis-Plus conventions: the Page carries the current page and size, the
     * QueryWrapper carries the filter, and the IPage result holds the records and the total.
     */
    IPage<PurchaseTenderBidWinningServiceFeeHead> queryTenderPage(Page<PurchaseTenderBidWinningServiceFeeHead> page, QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> queryWrapper);

    /**
     * Takes only calibration BidWinningAffirmItem rows and returns nothing, so the caller gets no
     * heads back from this call.
     */
    void saveMain(List<BidWinningAffirmItem> bidWinningAffirmItems);

    PurchaseTenderBidWinningServiceFeeHead updateMain(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    void submit(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage);

    void publish(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead);

    void checkParamAndSetMargin(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO);
}
