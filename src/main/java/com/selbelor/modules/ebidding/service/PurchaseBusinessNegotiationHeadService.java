/*
 * Service contract that drives a purchase-side negotiation through its life. A header is saved or
 * changed together with its items and rounds as one value object, then published and ended. It can
 * also be deleted singly or in bulk, sent back to suppliers for a new quote, and read back by id
 * or by bid.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;
import com.selbelor.modules.ebidding.vo.PurchaseBusinessNegotiationHeadVO;

import java.util.List;

public interface PurchaseBusinessNegotiationHeadService extends IService<PurchaseBusinessNegotiationHead> {

    void saveMain(PurchaseBusinessNegotiationHeadVO purchaseBusinessNegotiationHeadVO);

    /**
     * @Description: 变更头信息、行信息、轮次信息（重新报价）
     */
    void updateMain(PurchaseBusinessNegotiationHeadVO purchaseBusinessNegotiationHeadVO);

    void publish(String headId);

    /**
     * @Description: 结束
     */
    void end(String headId);

    void delPurchaseBusinessNegotiationHead(String id);

    /**
     * Takes a list of header ids so that several headers are deleted in one call.
     */
    void delBatchPurchaseBusinessNegotiationHead(List<String> idList);

    /**
     * @Description: 议价结果重新报价
     */
    void reQuote(List<BusinessNegotiationRoundsSupplier> list);

    /**
     * @Description: 根据主键查询
     */
    PurchaseBusinessNegotiationHeadVO getHeadVOById(String id);

    /**
     * @Description: 根据招标id查询所有采购议价单信息
     */
    List<PurchaseBusinessNegotiationHead> getHeadListByBidId(String bidId);
}
