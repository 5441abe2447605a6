package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodePrintHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodePrintItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodePrintHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodePrintItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 条码打印模板：头与元素行一起保存，修改时元素行整体替换
 */
@Service
public class SaleBarcodePrintHeadServiceImpl extends BaseServiceImpl<SaleBarcodePrintHeadMapper, SaleBarcodePrintHead> implements SaleBarcodePrintHeadService {

    @Autowired
    private SaleBarcodePrintItemMapper saleBarcodePrintItemMapper;

    @Autowired
    private SaleBarcodePrintItemService saleBarcodePrintItemService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleBarcodePrintHead head, List<SaleBarcodePrintItem> itemList) {
        // The head is inserted first because the items take head.getId() as their headId.
        baseMapper.insert(head);
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleBarcodePrintHead head, List<SaleBarcodePrintItem> itemList) {
        // Zero updated rows is treated as stale data. Throwing here stops the update before any
        // item is deleted.
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Items are replaced as a whole. A null or empty list leaves the template with no items.
        saleBarcodePrintItemMapper.deleteByMainId(head.getId());
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are deleted first and the head last, so no item points at a removed head.
        saleBarcodePrintItemMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // idList must not be null. Each id goes through delMain.
        for (String id : idList) {
            delMain(id);
        }
    }

    /**
     * Sets headId and copies system params from the head onto each item, then saves them in one
     * batch. A null or empty list inserts nothing.
     */
    private void insertItems(SaleBarcodePrintHead head, List<SaleBarcodePrintItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (SaleBarcodePrintItem item : itemList) {
            item.setHeadId(head.getId());
            SysUtil.setSysParam(item, head);
        }
        saleBarcodePrintItemService.saveBatch(itemList);
    }
}
