/*
 * Stores PurchaseMaterialHeadOther rows linked to a head record by the head_id column. Writes by
 * primary key and batch deletes go straight to the inherited baseMapper. Lookups by head id come
 * in two forms: selectByMainId builds a head_id filter here and expects one row, while
 * selectWithoutElsAccountByMainId uses a query defined on the mapper and returns a list.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadOtherMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadOtherService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadOtherServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadOtherMapper, PurchaseMaterialHeadOther> implements PurchaseMaterialHeadOtherService {
    @Override
    public void savePurchaseMaterialHeadOther(PurchaseMaterialHeadOther purchaseMaterialHeadOther) {
        baseMapper.insert(purchaseMaterialHeadOther);
    }

    @Override
    public void updatePurchaseMaterialHeadOther(PurchaseMaterialHeadOther purchaseMaterialHeadOther) {
        baseMapper.updateById(purchaseMaterialHeadOther);
    }

    @Override
    public void delPurchaseMaterialHeadOther(String id) {
        // Deletes only the row with this primary key; other rows for the same head are left in
        // place.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadOther(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadOther> queryWrapper = new QueryWrapper<>();
        // The column is named as a raw string, so it must match the table column exactly; the same
        // string appears in selectByMainId.
        queryWrapper.eq("head_id", mainId);
        // Removes all rows for the head in one statement, which suits clearing a head's children
        // before they are written again.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public PurchaseMaterialHeadOther selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadOther> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Gives null when nothing matches and raises an error if several rows share the head_id.
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public List<PurchaseMaterialHeadOther> selectWithoutElsAccountByMainId(String mainId){
        // Unlike selectByMainId, this returns a list, so several rows for one head are allowed;
        // what is filtered is decided by the mapper's own statement.
        return baseMapper.selectWithoutElsAccountByMainId(mainId);
    }
}
