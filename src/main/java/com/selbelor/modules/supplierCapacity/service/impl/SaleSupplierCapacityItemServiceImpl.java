package com.selbelor.modules.supplierCapacity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.mapper.SaleSupplierCapacityItemMapper;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityItemService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Service of SaleSupplierCapacityItem: the rows hang on their head by head_id.
 */
@Service
public class SaleSupplierCapacityItemServiceImpl extends ServiceImpl<SaleSupplierCapacityItemMapper, SaleSupplierCapacityItem> implements SaleSupplierCapacityItemService {

    /**
     * Same head_id condition as the mapper's selectByMainId; a column rename must change both
     * places.
     */
    @Override
    public List<SaleSupplierCapacityItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<SaleSupplierCapacityItem>().eq("head_id", mainId));
    }

    /**
     * remove's boolean result is discarded, so callers cannot tell whether anything was deleted.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<SaleSupplierCapacityItem>().eq("head_id", mainId));
    }
}
