package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

/**
 * @Description: 采购需求计划行 Repository层
 */
public interface IPurchaseRequestItemRepository extends BaseService<PurchaseRequestItem> {
    /**
     * 根据请购单id查询行数据
     *
     * @param id
     * @return
     */
    List<PurchaseRequestItem> selectByMainId(String id);
}
