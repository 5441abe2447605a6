package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodePoolItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service for the attribute lines of a sale barcode pool head, read by head id.
 */
@Service
public class SaleBarcodePoolItemServiceImpl extends BaseServiceImpl<SaleBarcodePoolItemMapper, SaleBarcodePoolItem> implements SaleBarcodePoolItemService {

    /**
     * Returns the mapper's result for mainId as is.
     */
    @Override
    public List<SaleBarcodePoolItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
