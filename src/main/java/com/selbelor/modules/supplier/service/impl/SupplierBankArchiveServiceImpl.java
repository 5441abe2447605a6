package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierBankArchive;
import com.selbelor.modules.supplier.mapper.SupplierBankArchiveMapper;
import com.selbelor.modules.supplier.service.SupplierBankArchiveService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: NC银行档案
 */
@Service
public class SupplierBankArchiveServiceImpl extends ServiceImpl<SupplierBankArchiveMapper, SupplierBankArchive> implements SupplierBankArchiveService {

    /**
     * Writes go straight to baseMapper and the affected-row count is discarded, so an id that
     * matches no row is ignored without error.
     */
    @Override
    public void add(SupplierBankArchive supplierBankArchive) {
        baseMapper.insert(supplierBankArchive);
    }

    @Override
    public void edit(SupplierBankArchive supplierBankArchive) {
        baseMapper.updateById(supplierBankArchive);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * The id list is passed to the mapper as given, with no null or empty check here.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
