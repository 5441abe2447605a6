package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import java.util.List;

/**
 * Thin service for visit items, delegating child-row operations by parent id to the inherited
 * baseMapper.
 */
public interface PurchaseVisitItemService extends BaseService<PurchaseVisitItem> {

    List<PurchaseVisitItem> selectByMainId(String mainId);

    /**
     * Removes every item under the given parent head, not a single item.
     */
    void deleteByMainId(String mainId);

}
