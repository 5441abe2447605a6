/*
 * Serves barcode template item rows, adding to the inherited base service a lookup of all items
 * under one main id, which goes straight to the item mapper. The head service uses this service's
 * saveBatch for its item inserts.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;
import com.selbelor.modules.barcode.mapper.ElsBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.ElsBarcodeTemplateItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsBarcodeTemplateItemServiceImpl extends BaseServiceImpl<ElsBarcodeTemplateItemMapper, ElsBarcodeTemplateItem> implements ElsBarcodeTemplateItemService {

    @Autowired
    private ElsBarcodeTemplateItemMapper elsBarcodeTemplateItemMapper;

    @Override
    public List<ElsBarcodeTemplateItem> selectByMainId(String mainId) {
        // Returns the mapper's result directly, with no checks or changes.
        return elsBarcodeTemplateItemMapper.selectByMainId(mainId);
    }
}
