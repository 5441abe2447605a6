/*
 * Service contract for sale-side replenishment request heads: save, update and publish each take a
 * head together with its SaleReplenishRequestItem list, and delete works by one id or a list of
 * ids.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;
import com.selbelor.modules.forecast.vo.SaleInventorySharingVO;
import com.selbelor.modules.forecast.vo.SaleReplenishRequestHeadVO;

import java.util.List;

public interface SaleReplenishRequestHeadService extends IService<SaleReplenishRequestHead> {

    void saveMain(SaleReplenishRequestHead head, List<SaleReplenishRequestItem> itemList);

    void updateMain(SaleReplenishRequestHead saleReplenishRequestHead, List<SaleReplenishRequestItem> saleReplenishRequestItemList);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    /**
     * Works on view objects in both directions: a SaleInventorySharingVO goes in and a
     * SaleReplenishRequestHeadVO comes out.
     */
    SaleReplenishRequestHeadVO inventoryToReplenish(SaleInventorySharingVO saleInventorySharingVO);

    void publish(SaleReplenishRequestHead saleReplenishRequestHead, List<SaleReplenishRequestItem> saleReplenishRequestItemList);
}
