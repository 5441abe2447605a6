/*
 * Service contract for performance norm items: inherits MyBatis-Plus generic CRUD through IService
 * and adds a lookup of the items belonging to one parent record.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormItem;

import java.util.List;

public interface PurchasePerformanceNormItemService extends IService<PurchasePerformanceNormItem> {

    /**
     * 根据主表Uid查询明细表数据
     *
     * @param mainId
     * @return
     */
    List<PurchasePerformanceNormItem> selectByMainId(String mainId);

}
