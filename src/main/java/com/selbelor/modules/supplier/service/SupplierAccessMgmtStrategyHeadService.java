package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import java.util.List;

/**
 * 准入策略
 */
public interface SupplierAccessMgmtStrategyHeadService extends IService<SupplierAccessMgmtStrategyHead> {

    /**
     * Stores a new strategy head with its lines.
     */
    void saveMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList);

    /**
     * Updates the strategy head and its lines together.
     */
    void updateMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList);

    /**
     * Publishes the strategy head, taking its lines along.
     */
    void publishMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList);

    /**
     * Invalidates the strategy with the given id.
     */
    void invalidById(String id);

    /**
     * Deletes the strategy with the given id.
     */
    void deleteMain(String id);

    /**
     * Batch counterpart of deleteMain.
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Paged head query driven by the wrapper's conditions.
     */
    IPage<SupplierAccessMgmtStrategyHead> selectCustomPageList(Page<SupplierAccessMgmtStrategyHead> page, QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper);
}
