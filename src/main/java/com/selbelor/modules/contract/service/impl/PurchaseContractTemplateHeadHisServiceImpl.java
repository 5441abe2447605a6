/*
 * Stores and removes history snapshots of contract templates, each a head row with item rows
 * linked by headId. saveMain and updateMain write the head first, so its id exists before
 * insertData stamps that id and system fields onto every item and batch-inserts them. Updates
 * replace the whole item set by deleting all items under the head id and reinserting the given
 * list. Deletes remove items before their head, one id at a time, and each public method carries
 * SrmTransaction with rollbackFor RuntimeException.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadHisService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同模板历史版本单头
 */
@Service
public class PurchaseContractTemplateHeadHisServiceImpl extends ServiceImpl<PurchaseContractTemplateHeadHisMapper, PurchaseContractTemplateHeadHis> implements PurchaseContractTemplateHeadHisService {

    @Autowired
    private PurchaseContractTemplateHeadHisMapper purchaseContractTemplateHeadHisMapper;
    @Autowired
    private PurchaseContractTemplateItemHisMapper purchaseContractTemplateItemHisMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
        // The head must be inserted first so that the id insertData copies into each item is
        // already set.
        purchaseContractTemplateHeadHisMapper.insert(purchaseContractTemplateHeadHis);
        insertData(purchaseContractTemplateHeadHis, purchaseContractTemplateItemHisList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
        // Only the head row is updated here; the items are replaced wholesale below, so items
        // absent from the list are gone after the call.
        purchaseContractTemplateHeadHisMapper.updateById(purchaseContractTemplateHeadHis);

        //1.先删除子表数据
        purchaseContractTemplateItemHisMapper.deleteByMainId(purchaseContractTemplateHeadHis.getId());

        //2.子表数据重新插入
        insertData(purchaseContractTemplateHeadHis, purchaseContractTemplateItemHisList);
    }

    /**
     * The list must not be null, since it is iterated without a check; an empty list writes
     * nothing. SysUtil.setSysParam receives the head alongside each item, so item system fields
     * are filled with the head as input.
     */
    private void insertData(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
        for (PurchaseContractTemplateItemHis entity : purchaseContractTemplateItemHisList) {
            //外键设置
            entity.setHeadId(purchaseContractTemplateHeadHis.getId());
            //设置系统字段信息
            SysUtil.setSysParam(entity, purchaseContractTemplateHeadHis);
        }
        // Skips the batch insert when there are no items, so an empty list leaves the head with no
        // items at all.
        if (!purchaseContractTemplateItemHisList.isEmpty()) {
            purchaseContractTemplateItemHisMapper.insertBatchSomeColumn(purchaseContractTemplateItemHisList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items go first so that no item rows are left pointing at a removed head.
        purchaseContractTemplateItemHisMapper.deleteByMainId(id);
        purchaseContractTemplateHeadHisMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled in turn, items then head, and an empty list does nothing. The id goes
        // to deleteByMainId as a String and to deleteById unchanged.
        for (Serializable id : idList) {
            purchaseContractTemplateItemHisMapper.deleteByMainId(id.toString());
            purchaseContractTemplateHeadHisMapper.deleteById(id);
        }
    }

}
