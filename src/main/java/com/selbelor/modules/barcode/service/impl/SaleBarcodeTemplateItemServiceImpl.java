package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeTemplateItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service for the items of a sale barcode template, read by their head id.
 */
@Service
public class SaleBarcodeTemplateItemServiceImpl extends BaseServiceImpl<SaleBarcodeTemplateItemMapper, SaleBarcodeTemplateItem> implements SaleBarcodeTemplateItemService {

    /**
     * Returns the mapper's result for mainId as is.
     */
    @Override
    public List<SaleBarcodeTemplateItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
