package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodePrintItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodePrintItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service for the element lines of a sale print template, read by their head id.
 */
@Service
public class SaleBarcodePrintItemServiceImpl extends BaseServiceImpl<SaleBarcodePrintItemMapper, SaleBarcodePrintItem> implements SaleBarcodePrintItemService {

    /**
     * Returns the mapper's result for mainId as is.
     */
    @Override
    public List<SaleBarcodePrintItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
