/*
 * Service contract for purchase cost items that adds reading and deleting by head id to the
 * operations inherited from MyBatis-Plus IService.
 */
package com.selbelor.modules.cost.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.cost.entity.PurchaseCostItem;

import java.util.List;

public interface PurchaseCostItemService extends IService<PurchaseCostItem> {

    List<PurchaseCostItem> selectByMainId(String id);

    /**
     * 根据id删除明细
     * @param id
     */
    void deleteByMainId(String id);

}
