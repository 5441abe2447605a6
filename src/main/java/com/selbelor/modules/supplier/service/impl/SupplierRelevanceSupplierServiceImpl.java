/*
 * Handles supplier-to-supplier links by passing entities and ids to the mapper. The only logic of
 * its own is getByAccount, which builds a query on the owning account, skips soft-deleted rows and
 * can narrow to one target account. The other methods return no result and do not check how many
 * rows they changed.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRelevanceSupplier;
import com.selbelor.modules.supplier.mapper.SupplierRelevanceSupplierMapper;
import com.selbelor.modules.supplier.service.SupplierRelevanceSupplierService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SupplierRelevanceSupplierServiceImpl extends BaseServiceImpl<SupplierRelevanceSupplierMapper, SupplierRelevanceSupplier> implements SupplierRelevanceSupplierService {

    @Override
    public void saveSupplierRelevanceSupplier(SupplierRelevanceSupplier supplierRelevanceSupplier) {
        this.baseMapper.insert(supplierRelevanceSupplier);
    }

    @Override
    public void updateSupplierRelevanceSupplier(SupplierRelevanceSupplier supplierRelevanceSupplier) {
        // The row count is not checked here, so an update whose id matches no row returns without
        // error.
        this.baseMapper.updateById(supplierRelevanceSupplier);
    }

    @Override
    public void delSupplierRelevanceSupplier(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSupplierRelevanceSupplier(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<SupplierRelevanceSupplier> getByAccount(String elsAccount, String toElsAccount) {
        QueryWrapper<SupplierRelevanceSupplier> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        // Rows flagged is_deleted other than 0 are soft-deleted and left out of every lookup.
        queryWrapper.eq("is_deleted", 0);
        // StringUtils.isBlank treats null, "" and whitespace alike, so getByAccount("A", " ")
        // returns every live link of A, while getByAccount("A", "B") returns only the links from A
        // to B.
        if (!StringUtils.isBlank(toElsAccount)) {
            queryWrapper.eq("to_els_account", toElsAccount);
        }
        return this.baseMapper.selectList(queryWrapper);
    }
}
