package com.selbelor.modules.supplierCapacity.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;

import java.util.List;

/**
 * Mapper of SaleSupplierCapacityItem.
 */
public interface SaleSupplierCapacityItemMapper extends ElsBaseMapper<SaleSupplierCapacityItem> {

    /**
     * Returns every item whose head_id equals mainId; a head with no items gives an empty list.
     */
    default List<SaleSupplierCapacityItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<SaleSupplierCapacityItem>().eq("head_id", mainId));
    }

    /**
     * Deletes all items of one head at once and returns the count of removed rows.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<SaleSupplierCapacityItem>().eq("head_id", mainId));
    }
}
