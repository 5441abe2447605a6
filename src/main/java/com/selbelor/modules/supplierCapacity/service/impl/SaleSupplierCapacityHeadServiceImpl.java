/*
 * Stores sale-side supplier capacity documents as a header row with item rows linked by headId.
 * saveMain inserts the header and then its items, updateMain updates the header and replaces all
 * its items, and the delete methods remove items before their header, each inside a transaction
 * that rolls back on a RuntimeException.
 */
package com.selbelor.modules.supplierCapacity.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.mapper.SaleSupplierCapacityHeadMapper;
import com.selbelor.modules.supplierCapacity.mapper.SaleSupplierCapacityItemMapper;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商产能
 */
@Service
public class SaleSupplierCapacityHeadServiceImpl extends BaseServiceImpl<SaleSupplierCapacityHeadMapper, SaleSupplierCapacityHead> implements SaleSupplierCapacityHeadService {

    /**
     * Mappers for the sale header and item tables, used for the header writes and for deleting
     * items by header id.
     */
    @Autowired
    private SaleSupplierCapacityHeadMapper saleSupplierCapacityHeadMapper;
    @Autowired
    private SaleSupplierCapacityItemMapper saleSupplierCapacityItemMapper;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleSupplierCapacityHead supplierCapacity, List<SaleSupplierCapacityItem> supplierCapacityItemList) {
        // Here the header defaults are applied before the insert, whereas the purchase side
        // applies them after its insert.
        super.setHeadDefaultValue(supplierCapacity);
        saleSupplierCapacityHeadMapper.insert(supplierCapacity);
        // Runs after the insert so each item can take the header's id as its headId.
        insertData(supplierCapacity, supplierCapacityItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleSupplierCapacityHead supplierCapacity, List<SaleSupplierCapacityItem> supplierCapacityItemList) {
        // No totals are recomputed here; the header is written as the caller sent it.
        saleSupplierCapacityHeadMapper.updateById(supplierCapacity);
        //1.先删除子表数据
        saleSupplierCapacityItemMapper.deleteByMainId(supplierCapacity.getId());
        //2.子表数据重新插入
        insertData(supplierCapacity, supplierCapacityItemList);
    }

    /**
     * Sets headId and the values copied from the header on every item, then saves all items in one
     * batch; a null or empty list writes nothing.
     */
    private void insertData(SaleSupplierCapacityHead supplierCapacity, List<SaleSupplierCapacityItem> supplierCapacityItemList) {
        if (!CollectionUtils.isEmpty(supplierCapacityItemList)) {
            for (SaleSupplierCapacityItem entity : supplierCapacityItemList) {
                //外键设置
                entity.setHeadId(supplierCapacity.getId());
                // Runs after headId is set, the reverse of the order on the purchase side.
                SysUtil.setSysParam(entity, supplierCapacity);
            }
            if (!supplierCapacityItemList.isEmpty()) {
                SaleSupplierCapacityItemService supplierCapacityItemService = (SaleSupplierCapacityItemService) SpringContextUtils.getBean(SaleSupplierCapacityItemService.class);
                supplierCapacityItemService.saveBatch(supplierCapacityItemList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items go first so that no item row is left pointing at a deleted header.
        saleSupplierCapacityItemMapper.deleteByMainId(id);
        saleSupplierCapacityHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is treated like delMain within the one transaction; an empty list deletes
        // nothing.
        for (Serializable id : idList) {
            saleSupplierCapacityItemMapper.deleteByMainId(id.toString());
            saleSupplierCapacityHeadMapper.deleteById(id);
        }
    }
}
