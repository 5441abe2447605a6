package com.selbelor.modules.supplierCapacity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.mapper.PurchaseSupplierCapacityItemMapper;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityItemService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Service of PurchaseSupplierCapacityItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseSupplierCapacityItemServiceImpl extends ServiceImpl<PurchaseSupplierCapacityItemMapper, PurchaseSupplierCapacityItem> implements PurchaseSupplierCapacityItemService {

    /**
     * Uses the same head_id condition as the mapper's selectByMainId, so a column rename must
     * change both.
     */
    @Override
    public List<PurchaseSupplierCapacityItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<PurchaseSupplierCapacityItem>().eq("head_id", mainId));
    }

    /**
     * The boolean from remove is dropped, so a caller cannot tell whether any row was deleted.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseSupplierCapacityItem>().eq("head_id", mainId));
    }
}
