package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;
import com.selbelor.modules.barcode.enumerate.BarcodeLevelStatusEnum;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeLevelHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeLevelItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelItemService;
import com.selbelor.modules.barcode.service.SaleBarcodeLevelHeadService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购方条码层级关系：发布后同步为供应商的销售方层级关系；销售方发布的层级关系也同步到采购方
 */
@Service
public class PurchaseBarcodeLevelHeadServiceImpl extends BaseServiceImpl<PurchaseBarcodeLevelHeadMapper, PurchaseBarcodeLevelHead>
        implements PurchaseBarcodeLevelHeadService {

    @Autowired
    private PurchaseBarcodeLevelItemMapper levelItemMapper;

    @Autowired
    private PurchaseBarcodeLevelItemService levelItemService;

    @Resource
    @Lazy
    private SaleBarcodeLevelHeadService saleBarcodeLevelHeadService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBarcodeLevelHead head, List<PurchaseBarcodeLevelItem> itemList) {
        // The number and NEW status are always set by the server. The head is inserted before its
        // lines so they can take its id.
        head.setLevelNumber(CodeGeneratorUtil.getNextCode("srmBarcodeInfoNumber", head));
        head.setLevelStatus(BarcodeLevelStatusEnum.NEW.getValue());
        baseMapper.insert(head);
        insertItems(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBarcodeLevelHead head, List<PurchaseBarcodeLevelItem> itemList) {
        update(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseBarcodeLevelHead head, List<PurchaseBarcodeLevelItem> itemList) {
        // FINAL is set before the update so it is written together with the head. Only then are
        // the sale-side copies created, inside the same transaction.
        head.setLevelStatus(BarcodeLevelStatusEnum.FINAL.getValue());
        update(head, itemList);
        saleBarcodeLevelHeadService.addByPurchase(head, itemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Lines go before the head.
        levelItemMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // One transaction for all ids: a failure on any of them rolls back the whole batch.
        for (String id : idList) {
            delMain(id);
        }
    }

    /**
     * 销售方发布的层级关系：以采购方（销售方单据的对方账号）为本方复制一份
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public boolean addBySale(SaleBarcodeLevelHead saleHead, List<SaleBarcodeLevelItem> saleItemList) {
        PurchaseBarcodeLevelHead head = new PurchaseBarcodeLevelHead();
        // The purchase copy swaps the two accounts. The sale document's counterpart becomes the
        // owner, and the sale owner becomes the counterpart.
        BeanUtils.copyProperties(saleHead, head);
        head.setId(null);
        head.setElsAccount(saleHead.getToElsAccount());
        head.setToElsAccount(saleHead.getElsAccount());
        // The head is inserted even when there are no lines, and that case still returns true.
        baseMapper.insert(head);
        if (saleItemList == null || saleItemList.isEmpty()) {
            return true;
        }
        List<PurchaseBarcodeLevelItem> itemList = new ArrayList<>(saleItemList.size());
        for (SaleBarcodeLevelItem saleItem : saleItemList) {
            PurchaseBarcodeLevelItem item = new PurchaseBarcodeLevelItem();
            BeanUtils.copyProperties(saleItem, item);
            item.setId(null);
            // relationId keeps the sale line's id, so each purchase line can be traced back to its
            // source.
            item.setRelationId(saleItem.getId());
            item.setHeadId(head.getId());
            // The line's account must match the swapped head account, not the sale account copied
            // from the sale line.
            item.setElsAccount(head.getElsAccount());
            itemList.add(item);
        }
        return levelItemService.saveBatch(itemList);
    }

    private void update(PurchaseBarcodeLevelHead head, List<PurchaseBarcodeLevelItem> itemList) {
        // If no row was updated, the request is rejected before any lines are deleted.
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Lines are replaced as a whole. A null or empty list leaves the head with no lines.
        levelItemMapper.deleteByMainId(head.getId());
        insertItems(head, itemList);
    }

    private void insertItems(PurchaseBarcodeLevelHead head, List<PurchaseBarcodeLevelItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (PurchaseBarcodeLevelItem item : itemList) {
            item.setHeadId(head.getId());
            SysUtil.setSysParam(item, head);
        }
        levelItemService.saveBatch(itemList);
    }
}
