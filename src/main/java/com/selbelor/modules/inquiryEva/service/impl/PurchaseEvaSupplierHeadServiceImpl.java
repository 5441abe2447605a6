package com.selbelor.modules.inquiryEva.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierHead;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;
import com.selbelor.modules.inquiryEva.mapper.PurchaseEvaSupplierHeadMapper;
import com.selbelor.modules.inquiryEva.service.PurchaseEvaSupplierHeadService;
import com.selbelor.modules.inquiryEva.service.PurchaseEvaSupplierItemService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Service of PurchaseEvaSupplierHead: the rows are saved with their head and replaced when it is updated.
 */
@Service
public class PurchaseEvaSupplierHeadServiceImpl extends ServiceImpl<PurchaseEvaSupplierHeadMapper, PurchaseEvaSupplierHead> implements PurchaseEvaSupplierHeadService {

    @Resource
    private PurchaseEvaSupplierItemService purchaseEvaSupplierItemService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(PurchaseEvaSupplierHead head, List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList) {
        // The head is saved first because insertItems stamps head.getId() on every row.
        this.save(head);
        insertItems(head, purchaseEvaSupplierItemList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateMain(PurchaseEvaSupplierHead head, List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList) {
        this.updateById(head);
        // The old rows go before the new ones are inserted, so the given list replaces them
        // wholesale. A null list leaves the head with no rows at all.
        purchaseEvaSupplierItemService.deleteByMainId(head.getId());
        insertItems(head, purchaseEvaSupplierItemList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteMain(String id) {
        // The rows are removed before the head, in one transaction, so a failure keeps both.
        purchaseEvaSupplierItemService.deleteByMainId(id);
        this.removeById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatchMain(Collection<? extends Serializable> idList) {
        // deleteMain is a self-call and runs inside this transaction, so one failing id rolls back
        // every id.
        for (Serializable id : idList) {
            deleteMain(id.toString());
        }
    }

    private void insertItems(PurchaseEvaSupplierHead head, List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList) {
        // A null list inserts nothing and leaves no error.
        if (purchaseEvaSupplierItemList != null) {
            for (PurchaseEvaSupplierItem item : purchaseEvaSupplierItemList) {
                // Overwrites any head id the caller set, so rows always land on this head.
                item.setHeadId(head.getId());
            }
            purchaseEvaSupplierItemService.saveBatch(purchaseEvaSupplierItemList);
        }
    }
}
