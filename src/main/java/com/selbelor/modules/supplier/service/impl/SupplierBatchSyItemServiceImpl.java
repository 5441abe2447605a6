package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;
import com.selbelor.modules.supplier.mapper.SupplierBatchSyItemMapper;
import com.selbelor.modules.supplier.service.SupplierBatchSyItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商同步数据批次明细
 */
@Service
public class SupplierBatchSyItemServiceImpl extends ServiceImpl<SupplierBatchSyItemMapper, SupplierBatchSyItem> implements SupplierBatchSyItemService {

    /**
     * mainId is the head id that saveItems writes into each line's headId. updateMain relies on
     * deleteByMainId removing every line of the head before the new ones are inserted.
     */
    @Override
    public List<SupplierBatchSyItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
