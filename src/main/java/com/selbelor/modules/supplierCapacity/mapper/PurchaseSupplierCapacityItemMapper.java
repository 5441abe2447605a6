package com.selbelor.modules.supplierCapacity.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;

import java.util.List;

/**
 * Mapper of PurchaseSupplierCapacityItem.
 */
public interface PurchaseSupplierCapacityItemMapper extends ElsBaseMapper<PurchaseSupplierCapacityItem> {

    /**
     * Returns every item whose head_id equals mainId; a head with no items gives an empty list.
     */
    default List<PurchaseSupplierCapacityItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseSupplierCapacityItem>().eq("head_id", mainId));
    }

    /**
     * Deletes every item of one head in one statement and returns how many rows went.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseSupplierCapacityItem>().eq("head_id", mainId));
    }
}
