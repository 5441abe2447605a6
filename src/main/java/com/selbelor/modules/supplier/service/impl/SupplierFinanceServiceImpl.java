package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierFinance;
import com.selbelor.modules.supplier.mapper.SupplierFinanceMapper;
import com.selbelor.modules.supplier.service.SupplierFinanceService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 供应商首营财务信息
 */
@Service
public class SupplierFinanceServiceImpl extends ServiceImpl<SupplierFinanceMapper, SupplierFinance> implements SupplierFinanceService {

    /**
     * The boolean from save is discarded, as are those from updateById and the removes below, so
     * callers never learn whether a row was written.
     */
    @Override
    public void add(SupplierFinance supplierFinance) {
        this.save(supplierFinance);
    }

    @Override
    public void edit(SupplierFinance supplierFinance) {
        this.updateById(supplierFinance);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    /**
     * Unlike the methods above, this returns the mapper's boolean unchanged, so the caller gets
     * whatever the mapper reports for that head.
     */
    @Override
    public boolean deleteByMainId(String mainId) {
        return baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<SupplierFinance> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
