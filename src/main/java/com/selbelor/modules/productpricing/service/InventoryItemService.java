/*
 * Service contract for InventoryItem rows: the generic MyBatis-Plus service plus fetch and delete
 * of all rows under one main id.
 */
package com.selbelor.modules.productpricing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.productpricing.entity.InventoryItem;

import java.util.List;

public interface InventoryItemService extends IService<InventoryItem> {
    public List<InventoryItem> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
