package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintItem;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePrintItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodePrintItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service for the element lines of a purchase print template, read by their head id.
 */
@Service
public class PurchaseBarcodePrintItemServiceImpl extends BaseServiceImpl<PurchaseBarcodePrintItemMapper, PurchaseBarcodePrintItem> implements PurchaseBarcodePrintItemService {

    /**
     * Returns the mapper's result for mainId as is.
     */
    @Override
    public List<PurchaseBarcodePrintItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
