/*
 * Service contract for purchase-side negotiation line items, read or deleted as a group through
 * the main id of their header, or read for several headers at once.
 */
package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;

import java.util.List;

public interface PurchaseBusinessNegotiationItemService extends IService<PurchaseBusinessNegotiationItem> {

    List<PurchaseBusinessNegotiationItem> selectByMainId(String mainId);

    List<PurchaseBusinessNegotiationItem> selectByMainIdList(List<String> mainIdList);

    void deleteByMainId(String mainId);
}
