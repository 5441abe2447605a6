/*
 * Reads and deletes visit items by head id through the inherited baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.mapper.PurchaseVisitItemMapper;
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseVisitItemServiceImpl extends BaseServiceImpl<PurchaseVisitItemMapper, PurchaseVisitItem>
        implements PurchaseVisitItemService {

    /**
     * Lists the visit items belonging to the given head id.
     */
    @Override
    public List<PurchaseVisitItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
