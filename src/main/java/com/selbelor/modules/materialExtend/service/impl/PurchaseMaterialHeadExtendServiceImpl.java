/*
 * Writes PurchaseMaterialHeadExtend records by passing each call straight to the baseMapper
 * inherited from BaseServiceImpl, with no checks or extra logic in between.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadExtend;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadExtendMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadExtendService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadExtendServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendMapper, PurchaseMaterialHeadExtend> implements PurchaseMaterialHeadExtendService {
    @Override
    public void savePurchaseMaterialHeadExtend(PurchaseMaterialHeadExtend purchaseMaterialHeadExtend) {
        baseMapper.insert(purchaseMaterialHeadExtend);
    }

    @Override
    public void updatePurchaseMaterialHeadExtend(PurchaseMaterialHeadExtend purchaseMaterialHeadExtend) {
        // The row is matched by the entity's primary key, so the id must be set on the passed
        // object; with a null id the statement matches no row and nothing changes.
        baseMapper.updateById(purchaseMaterialHeadExtend);
    }

    @Override
    public void delPurchaseMaterialHeadExtend(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadExtend(List<String> idList) {
        // Removes every row whose primary key is in idList in a single statement, rather than one
        // delete per id.
        baseMapper.deleteBatchIds(idList);
    }
}
