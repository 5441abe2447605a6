/*
 * Persists sale-side performance report heads with their items, and when saving also copies grad
 * and item-grad rows from a purchase-side report, whose head id is taken from the sale head's
 * relationId, under the new sale head. saveMain and saveMainNew insert the head first, then call
 * insertData or insertDataNew. Those stamp each item with the head id, save the items, build a map
 * from purchase item id to sale item id, and use it to repoint the copied item-grads at sale
 * items. The item, grad and norm-weight services are looked up from the Spring context on each
 * call. Deletes remove items and norm weights by head id before removing the head row.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.entity.SalePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportGradMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportItemMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportNormWeightMapper;
import com.selbelor.modules.performance.service.SalePerformanceReportGradService;
import com.selbelor.modules.performance.service.SalePerformanceReportHeadService;
import com.selbelor.modules.performance.service.SalePerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SalePerformanceReportItemService;
import com.selbelor.modules.performance.service.SalePerformanceReportNormWeightService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商采购供应绩效中间表(销售)
 */
@Service
public class SalePerformanceReportHeadServiceImpl extends ServiceImpl<SalePerformanceReportHeadMapper, SalePerformanceReportHead> implements SalePerformanceReportHeadService {

    /**
     * Used instead of the inherited baseMapper for head inserts and head deletes in every method
     * here.
     */
    @Resource
    private SalePerformanceReportHeadMapper salePerformanceReportHeadMapper;
    /**
     * Used only by the delete methods; item inserts go through
     * SalePerformanceReportItemService.saveBatch instead.
     */
    @Resource
    private SalePerformanceReportItemMapper salePerformanceReportItemMapper;
    /**
     * Used only by the delete methods; norm-weight inserts go through
     * SalePerformanceReportNormWeightService.saveBatch.
     */
    @Resource
    private SalePerformanceReportNormWeightMapper salePerformanceReportNormWeightMapper;
    @Resource
    private SalePerformanceReportItemGradMapper salePerformanceReportItemGradMapper;
    @Resource
    private SalePerformanceReportGradMapper salePerformanceReportGradMapper;
    /**
     * Reads the purchase item-grad rows that are copied, selected by the sale head's relationId.
     */
    @Resource
    private PurchasePerformanceReportItemGradMapper purchasePerformanceReportItemGradMapper;
    /**
     * Reads the purchase grad rows that are copied, selected by the sale head's relationId.
     */
    @Resource
    private PurchasePerformanceReportGradMapper purchasePerformanceReportGradMapper;

    /**
     * Head insert and child copy run in one transaction; a RuntimeException undoes both.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SalePerformanceReportHead salePerformanceReportHead, List<SalePerformanceReportItem> salePerformanceReportItemList) {
        salePerformanceReportHeadMapper.insert(salePerformanceReportHead);
        insertData(salePerformanceReportHead, salePerformanceReportItemList);
    }

    /**
     * Like saveMain, but also stores norm weights; the head is inserted before insertDataNew
     * because every child takes head.getId() as its headId.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMainNew(SalePerformanceReportHead head, List<SalePerformanceReportItem> itemList, List<SalePerformanceReportNormWeight> normWeightList) {
        salePerformanceReportHeadMapper.insert(head);
        insertDataNew(head, itemList, normWeightList);
    }

    /**
     * Saves the items, then copies the purchase-side grad and item-grad rows of the related
     * purchase head (head relationId) under this sale head.
     */
    private void insertData(SalePerformanceReportHead saleHead, List<SalePerformanceReportItem> salePerformanceReportItemList) {
        // Items are stamped and saved only when the list has entries; the idMap step below does
        // not share this guard.
        if (CollectionUtils.isNotEmpty(salePerformanceReportItemList)) {
            for (SalePerformanceReportItem entity : salePerformanceReportItemList) {
                // The head id is set before setSysParam, so every item points at the head that was
                // just inserted.
                entity.setHeadId(saleHead.getId());
                SysUtil.setSysParam(entity, saleHead); // 设置系统参数
            }
            // The item ids read into idMap below come from the items after this save, and toMap
            // throws on any id that is still null.
            SpringContextUtils.getBean(SalePerformanceReportItemService.class).saveBatch(salePerformanceReportItemList);
        }
        // Maps purchase item id to new sale item id, so copied item-grads point at sale items.
        // This runs even when the list is null, so a null item list throws here. A repeated
        // relationId throws IllegalStateException from toMap, and a null id or relationId throws
        // as well.
        Map<String, String> idMap = salePerformanceReportItemList.stream().collect(Collectors.toMap(SalePerformanceReportItem::getRelationId, SalePerformanceReportItem::getId));
        // The same relationId key selects both the purchase grads and the purchase item-grads, so
        // both copies come from one purchase report.
        List<PurchasePerformanceReportGrad> reportGrads = purchasePerformanceReportGradMapper.selectByMainId(saleHead.getRelationId());
        List<PurchasePerformanceReportItemGrad> itemGradList = purchasePerformanceReportItemGradMapper.selectByMainId(saleHead.getRelationId());
        List<SalePerformanceReportGrad> salePerformanceReportGrads = new ArrayList<>();
        List<SalePerformanceReportItemGrad> salePerformanceReportItemGradList = new ArrayList<>();
        // copyProperties copies every matching property from the purchase row, so the id, account,
        // head and relation fields are overwritten after it, not before.
        for (PurchasePerformanceReportGrad item : reportGrads) {
            String itemId = item.getId();
            SalePerformanceReportGrad saleItem = new SalePerformanceReportGrad();
            BeanUtils.copyProperties(item, saleItem);
            // A fresh id stops the copy from reusing the purchase row's id, and relationId keeps a
            // link back to the source row.
            saleItem.setId(IdWorker.getIdStr());
            // The account comes from the sale head, not from the copied purchase row.
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(itemId);
            salePerformanceReportGrads.add(saleItem);
        }
        // Example: a sale item with relationId P1 and id S1 puts P1 -> S1 in idMap, so a purchase
        // item-grad whose performanceReportItemId is P1 is saved with item id S1.
        for (PurchasePerformanceReportItemGrad item : itemGradList) {
            String itemId = item.getId();
            SalePerformanceReportItemGrad saleItem = new SalePerformanceReportItemGrad();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(itemId);
            // An item-grad whose purchase item has no matching sale item gets a null item id.
            saleItem.setPerformanceReportItemId(idMap.get(item.getPerformanceReportItemId()));
            salePerformanceReportItemGradList.add(saleItem);
        }
        // saveBatch is called even when the lists are empty.
        SpringContextUtils.getBean(SalePerformanceReportItemGradService.class).saveBatch(salePerformanceReportItemGradList);
        // Grads are saved after item-grads; both saves run inside the transaction of the calling
        // save method.
        SpringContextUtils.getBean(SalePerformanceReportGradService.class).saveBatch(salePerformanceReportGrads);
    }

    /**
     * Same as insertData, but also saves norm weights under the head.
     */
    private void insertDataNew(SalePerformanceReportHead head, List<SalePerformanceReportItem> itemList, List<SalePerformanceReportNormWeight> normWeightList) {
        // This item step matches insertData: stamp each item with the head id and system params,
        // then save the batch.
        if (CollectionUtils.isNotEmpty(itemList)) {
            for (SalePerformanceReportItem entity : itemList) {
                entity.setHeadId(head.getId());
                SysUtil.setSysParam(entity, head); // 设置系统参数
            }
            SpringContextUtils.getBean(SalePerformanceReportItemService.class).saveBatch(itemList);
        }
        // Norm weights are written only when the list has entries, and every one of them is tied
        // to this head and its account.
        if (CollectionUtils.isNotEmpty(normWeightList)) {
            for (SalePerformanceReportNormWeight entity : normWeightList) {
                // Clearing the id makes the insert create new rows instead of reusing the incoming
                // ids.
                entity.setId(null);
                entity.setHeadId(head.getId());
                // The account is taken from the head, so incoming norm weights cannot carry a
                // different one.
                entity.setElsAccount(head.getElsAccount());
                SysUtil.setSysParam(entity, head); // 设置系统参数
            }
            SpringContextUtils.getBean(SalePerformanceReportNormWeightService.class).saveBatch(normWeightList);
        }

        // Same duplicate and null rules as in insertData: a null item list throws here.
        Map<String, String> idMap = itemList.stream().collect(Collectors.toMap(SalePerformanceReportItem::getRelationId, SalePerformanceReportItem::getId));
        // From here on the purchase grad and item-grad copy matches insertData, with this head's
        // id and account placed on each copy.
        List<PurchasePerformanceReportGrad> reportGrads = purchasePerformanceReportGradMapper.selectByMainId(head.getRelationId());
        List<PurchasePerformanceReportItemGrad> itemGradList = purchasePerformanceReportItemGradMapper.selectByMainId(head.getRelationId());
        List<SalePerformanceReportGrad> salePerformanceReportGrads = new ArrayList<>();
        List<SalePerformanceReportItemGrad> salePerformanceReportItemGradList = new ArrayList<>();
        for (PurchasePerformanceReportGrad item : reportGrads) {
            String itemId = item.getId();
            SalePerformanceReportGrad saleItem = new SalePerformanceReportGrad();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(head.getElsAccount());
            saleItem.setHeadId(head.getId());
            saleItem.setRelationId(itemId);
            salePerformanceReportGrads.add(saleItem);
        }
        for (PurchasePerformanceReportItemGrad item : itemGradList) {
            String itemId = item.getId();
            SalePerformanceReportItemGrad saleItem = new SalePerformanceReportItemGrad();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(head.getElsAccount());
            saleItem.setHeadId(head.getId());
            saleItem.setRelationId(itemId);
            // Item-grads are repointed through the idMap built from itemList, so they match the
            // sale items saved above.
            saleItem.setPerformanceReportItemId(idMap.get(item.getPerformanceReportItemId()));
            salePerformanceReportItemGradList.add(saleItem);
        }
        SpringContextUtils.getBean(SalePerformanceReportItemGradService.class).saveBatch(salePerformanceReportItemGradList);
        SpringContextUtils.getBean(SalePerformanceReportGradService.class).saveBatch(salePerformanceReportGrads);
    }

    /**
     * Deletes items and norm weights and then the head. Grad and item-grad rows copied at save
     * time are not removed here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Children go first and the head last, all within one transaction, so a failure part way
        // leaves no partial delete.
        salePerformanceReportItemMapper.deleteByMainId(id);
        salePerformanceReportNormWeightMapper.deleteByMainId(id);
        salePerformanceReportHeadMapper.deleteById(id);
    }

    /**
     * Runs the same deletes for each id in one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // The mapper deleteByMainId calls take a String, hence toString(), while deleteById takes
        // the id as it is; an empty list deletes nothing.
        for (Serializable id : idList) {
            salePerformanceReportItemMapper.deleteByMainId(id.toString());
            salePerformanceReportNormWeightMapper.deleteByMainId(id.toString());
            salePerformanceReportHeadMapper.deleteById(id);
        }
    }

}
