/*
 * Item service for sale inspection documents whose one custom query, selectByMainId, returns the
 * items belonging to one head id by delegating straight to the item mapper.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionItemMapper;
import com.selbelor.modules.siteInspection.service.SaleInspectionItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleInspectionItemServiceImpl extends BaseServiceImpl<SaleInspectionItemMapper, SaleInspectionItem> implements SaleInspectionItemService {

    @Autowired
    private SaleInspectionItemMapper saleInspectionItemMapper;

    /**
     * Passes mainId through unchanged; any filtering or ordering is whatever the mapper's
     * selectByMainId query applies.
     */
    @Override
    public List<SaleInspectionItem> selectByMainId(String mainId){
        return saleInspectionItemMapper.selectByMainId(mainId);
    }
}
