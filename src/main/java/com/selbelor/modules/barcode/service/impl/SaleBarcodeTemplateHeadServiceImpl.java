package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodeTemplateHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeTemplateHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeTemplateItemService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 销售方条码模板：采购方发布模板时按模板的供应商各复制一份
 */
@Service
public class SaleBarcodeTemplateHeadServiceImpl extends BaseServiceImpl<SaleBarcodeTemplateHeadMapper, SaleBarcodeTemplateHead>
        implements SaleBarcodeTemplateHeadService {

    @Autowired
    private SaleBarcodeTemplateItemMapper templateItemMapper;

    @Autowired
    private SaleBarcodeTemplateItemService templateItemService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleBarcodeTemplateHead head, List<SaleBarcodeTemplateItem> itemList) {
        // The head is inserted first because the items take its id.
        baseMapper.insert(head);
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleBarcodeTemplateHead head, List<SaleBarcodeTemplateItem> itemList) {
        // Zero updated rows is treated as stale data. Throwing here stops the update before any
        // item is deleted.
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Items are replaced as a whole. A null or empty list leaves none.
        templateItemMapper.deleteByMainId(head.getId());
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are deleted before the head.
        templateItemMapper.deleteByMainId(id);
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
     * Makes one sale template per supplier entry, each with a copy of every purchase item. For
     * example, 10 suppliers and 3 items give 10 heads and 30 items.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addByPurchase(PurchaseBarcodeTemplateHead templateHead, List<PurchaseBarcodeTemplateItem> templateItemList,
                              List<BarcodeTemplateSupplierList> templateSupplierListList) {
        for (BarcodeTemplateSupplierList supplier : templateSupplierListList) {
            SaleBarcodeTemplateHead head = new SaleBarcodeTemplateHead();
            BeanUtils.copyProperties(templateHead, head);
            // The id is cleared so the copy does not carry the purchase template's id. relationId
            // keeps that id instead.
            head.setId(null);
            head.setRelationId(templateHead.getId());
            // The accounts swap sides: the supplier's account owns the copy, and the purchasing
            // account becomes toElsAccount.
            head.setElsAccount(supplier.getToElsAccount());
            head.setToElsAccount(templateHead.getElsAccount());
            head.setSupplierCode(supplier.getSupplierCode());
            head.setSupplierName(supplier.getSupplierName());
            baseMapper.insert(head);
            // A template without items still gets one head per supplier.
            if (templateItemList == null || templateItemList.isEmpty()) {
                continue;
            }
            List<SaleBarcodeTemplateItem> itemList = new ArrayList<>(templateItemList.size());
            for (PurchaseBarcodeTemplateItem templateItem : templateItemList) {
                SaleBarcodeTemplateItem item = new SaleBarcodeTemplateItem();
                BeanUtils.copyProperties(templateItem, item);
                // Same as for the head: the id is cleared, relationId points back to the purchase
                // item, and the owner is the supplier's account.
                item.setId(null);
                item.setRelationId(templateItem.getId());
                item.setHeadId(head.getId());
                item.setElsAccount(head.getElsAccount());
                itemList.add(item);
            }
            templateItemService.saveBatch(itemList);
        }
    }

    /**
     * Sets headId and copies system params from the head onto each item. A null or empty list
     * inserts nothing.
     */
    private void insertItems(SaleBarcodeTemplateHead head, List<SaleBarcodeTemplateItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (SaleBarcodeTemplateItem item : itemList) {
            item.setHeadId(head.getId());
            SysUtil.setSysParam(item, head);
        }
        templateItemService.saveBatch(itemList);
    }
}
