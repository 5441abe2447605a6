package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeLevelItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Level relation lines. The head service writes them with saveBatch and replaces them as a whole
 * on every update.
 */
@Service
public class PurchaseBarcodeLevelItemServiceImpl extends BaseServiceImpl<PurchaseBarcodeLevelItemMapper, PurchaseBarcodeLevelItem> implements PurchaseBarcodeLevelItemService {

    @Override
    public List<PurchaseBarcodeLevelItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
