/*
 * Passes item lookup and deletion by head id, and lookup by SupplierNameOrEls, straight to the
 * item mapper methods of the same names.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;
import com.selbelor.modules.supplier.mapper.SupplierNonconformityItemMapper;
import com.selbelor.modules.supplier.service.SupplierNonconformityItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商不合规档案明细 服务实现类
 */
@Service
public class SupplierNonconformityItemServiceImpl extends BaseServiceImpl<SupplierNonconformityItemMapper, SupplierNonconformityItem> implements SupplierNonconformityItemService {

    @Override
    public List<SupplierNonconformityItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The head service calls this before reinserting items and before deleting a head, so it
        // has to remove every item carrying that head id.
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<SupplierNonconformityItem> selectBySupplierNameOrEls(String SupplierNameOrEls) {
        return baseMapper.selectBySupplierNameOrEls(SupplierNameOrEls);
    }
}
