/*
 * Service for unqualified-supplier records that passes each save, update, single delete and batch
 * delete straight to the inherited baseMapper, adding no checks, defaults or extra logic.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.UnqualifiedSupplier;
import com.selbelor.modules.supplier.mapper.UnqualifiedSupplierMapper;
import com.selbelor.modules.supplier.service.UnqualifiedSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description (不合格供应商)
 */
@Service
public class UnqualifiedSupplierServiceImpl extends BaseServiceImpl<UnqualifiedSupplierMapper, UnqualifiedSupplier> implements UnqualifiedSupplierService {

    /**
     * 保存不合格供应商数据
     */
    @Override
    public void saveUnqualifiedSupplier(UnqualifiedSupplier unqualifiedSupplier) {
        // No validation happens here, so the id and field values the caller set are exactly what
        // the mapper receives.
        baseMapper.insert(unqualifiedSupplier);
    }

    @Override
    public void updateUnqualifiedSupplier(UnqualifiedSupplier unqualifiedSupplier) {
        // The update is keyed by the entity's id. The method returns void, so the caller cannot
        // tell whether a row matched.
        baseMapper.updateById(unqualifiedSupplier);
    }

    @Override
    public void delUnqualifiedSupplier(String id) {
        // Any result of the mapper call is dropped, so deleting an unknown id is silent to the
        // caller.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchUnqualifiedSupplier(List<String> idList) {
        // The list is handed to the mapper as is, with no filtering of empty or duplicate ids.
        baseMapper.deleteBatchIds(idList);
    }

}
