package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service for the lines of a purchase barcode pool head, looked up by the head id passed as
 * mainId.
 */
@Service
public class PurchaseBarcodePoolItemServiceImpl extends BaseServiceImpl<PurchaseBarcodePoolItemMapper, PurchaseBarcodePoolItem> implements PurchaseBarcodePoolItemService {

    /**
     * Returns the mapper's result for mainId as is, with no filtering here.
     */
    @Override
    public List<PurchaseBarcodePoolItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
