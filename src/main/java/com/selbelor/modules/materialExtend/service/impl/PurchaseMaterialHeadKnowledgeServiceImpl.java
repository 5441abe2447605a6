/*
 * Stores PurchaseMaterialHeadKnowledge rows that belong to a head record through the head_id
 * column. Writes on a single row go by primary key through the inherited baseMapper. delByMainId
 * and selectByMainId filter on head_id instead, and selectByMainId expects each head to own at
 * most one such row.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadKnowledgeMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadKnowledgeService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadKnowledgeServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadKnowledgeMapper, PurchaseMaterialHeadKnowledge> implements PurchaseMaterialHeadKnowledgeService {
    @Override
    public void savePurchaseMaterialHeadKnowledge(PurchaseMaterialHeadKnowledge purchaseMaterialHeadKnowledge) {
        baseMapper.insert(purchaseMaterialHeadKnowledge);
    }

    @Override
    public void updatePurchaseMaterialHeadKnowledge(PurchaseMaterialHeadKnowledge purchaseMaterialHeadKnowledge) {
        baseMapper.updateById(purchaseMaterialHeadKnowledge);
    }

    @Override
    public void delPurchaseMaterialHeadKnowledge(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delByMainId(String mainId) {
        // head_id is a raw column name, not an entity property, so renaming the column means
        // changing this string and the one in selectByMainId.
        QueryWrapper<PurchaseMaterialHeadKnowledge> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Deletes every row carrying this head_id, not just the first; a null mainId matches no
        // row, since SQL equality with null is never true.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public PurchaseMaterialHeadKnowledge selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadKnowledge> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Returns null when the head has no row, and raises an error when more than one row shares
        // the head_id, so callers rely on a one-to-one link.
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void delBatchPurchaseMaterialHeadKnowledge(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
