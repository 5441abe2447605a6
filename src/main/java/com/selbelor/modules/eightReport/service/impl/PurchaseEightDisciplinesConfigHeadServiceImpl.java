/*
 * Keeps a purchase-side config head and its grade child rows in step across create, update and
 * delete. Saves insert the head, then insertData stamps each child with the head's id and system
 * fields before one batch insert. Updates replace children wholesale: delete every row under the
 * head id, then reinsert the given list. Deletes remove children before the head, and each public
 * write runs in a transaction so a runtime exception rolls back both tables.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigHead;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesConfigGradMapper;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesConfigHeadMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesConfigHeadService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 八大纪律供应商绩效考核评分配置设置表
 */
@Service
public class PurchaseEightDisciplinesConfigHeadServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesConfigHeadMapper, PurchaseEightDisciplinesConfigHead> implements PurchaseEightDisciplinesConfigHeadService {

    @Autowired
    private PurchaseEightDisciplinesConfigHeadMapper purchaseEightDisciplinesConfigHeadMapper;
    /**
     * Child-table mapper; deleteByMainId and the batch insert go through it.
     */
    @Autowired
    private PurchaseEightDisciplinesConfigGradMapper purchaseEightDisciplinesConfigGradMapper;

    /**
     * 新增逻辑
     *
     * @param purchaseEightDisciplinesConfigHead     purchaseEightDisciplinesConfigHead
     * @param purchaseEightDisciplinesConfigGradList purchaseEightDisciplinesConfigGradList
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList) {
        // Head goes in before its children, and insertData reads the head's id afterwards to fill
        // each child's foreign key.
        purchaseEightDisciplinesConfigHeadMapper.insert(purchaseEightDisciplinesConfigHead);
        super.setHeadDefaultValue(purchaseEightDisciplinesConfigHead);
        insertData(purchaseEightDisciplinesConfigHead, purchaseEightDisciplinesConfigGradList);
    }

    /**
     * 更新逻辑
     *
     * @param purchaseEightDisciplinesConfigHead     purchaseEightDisciplinesConfigHead
     * @param purchaseEightDisciplinesConfigGradList purchaseEightDisciplinesConfigGradList
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList) {
        purchaseEightDisciplinesConfigHeadMapper.updateById(purchaseEightDisciplinesConfigHead);
        // Old grade rows are dropped before reinsertion, so a null or empty list leaves the head
        // with no grade rows at all.
        purchaseEightDisciplinesConfigGradMapper.deleteByMainId(purchaseEightDisciplinesConfigHead.getId());
        insertData(purchaseEightDisciplinesConfigHead, purchaseEightDisciplinesConfigGradList);
    }

    /**
     * 新增和更新核心逻辑
     *
     * @param purchaseEightDisciplinesConfigHead     purchaseEightDisciplinesConfigHead
     * @param purchaseEightDisciplinesConfigGradList purchaseEightDisciplinesConfigGradList
     */
    private void insertData(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList) {
        // A null or empty list means nothing is inserted, while the head stays written.
        if (!CollectionUtils.isEmpty(purchaseEightDisciplinesConfigGradList)) {
            for (PurchaseEightDisciplinesConfigGrad entity : purchaseEightDisciplinesConfigGradList) {
                //外键设置
                entity.setHeadId(purchaseEightDisciplinesConfigHead.getId());
                // The head passed in is the source for these values, so on save they reflect the
                // head after setHeadDefaultValue has run.
                SysUtil.setSysParam(entity, purchaseEightDisciplinesConfigHead);
            }
            if (!purchaseEightDisciplinesConfigGradList.isEmpty()) {
                // All children go to the database in one mapper call rather than one insert per
                // row.
                purchaseEightDisciplinesConfigGradMapper.insertBatchSomeColumn(purchaseEightDisciplinesConfigGradList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        // Children are removed first, then the head, both inside the same transaction.
        purchaseEightDisciplinesConfigGradMapper.deleteByMainId(id);
        purchaseEightDisciplinesConfigHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain, all within one transaction, so a runtime exception
        // partway rolls back the ids already deleted; an empty list does nothing.
        for (Serializable id : idList) {
            purchaseEightDisciplinesConfigGradMapper.deleteByMainId(id.toString());
            purchaseEightDisciplinesConfigHeadMapper.deleteById(id);
        }
    }
}
