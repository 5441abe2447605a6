/*
 * Persists the "other information" record of a material head through the inherited baseMapper,
 * with primary-key CRUD and head_id query wrappers for deletion and single-record lookup per head.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendOtherMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendOtherService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * -基本信息_其他信息
 */
@Service
public class PurchaseMaterialHeadExtendOtherServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendOtherMapper, PurchaseMaterialHeadExtendOther> implements PurchaseMaterialHeadExtendOtherService {

    @Override
    public void savePurchaseMaterialHeadExtendOther(PurchaseMaterialHeadExtendOther PurchaseMaterialHeadExtendOther) {
        // The caller must set head_id on the entity before insert, or the record cannot later be
        // found through selectByMainId.
        baseMapper.insert(PurchaseMaterialHeadExtendOther);
    }

    @Override
    public void updatePurchaseMaterialHeadExtendOther(PurchaseMaterialHeadExtendOther PurchaseMaterialHeadExtendOther) {
        // Updates by primary key; with MyBatis-Plus's default field strategy, null fields are not
        // written.
        baseMapper.updateById(PurchaseMaterialHeadExtendOther);
    }

    @Override
    public void delPurchaseMaterialHeadExtendOther(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadExtendOther(List<String> idList) {
        // Takes record primary keys, not head ids; use delByMainId to clear one head.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendOther> queryWrapper = new QueryWrapper<>();
        // Deletes every row whose head_id matches, whatever their count.
        queryWrapper.eq("head_id", mainId);
        baseMapper.delete(queryWrapper);
    }

    @Override
    public PurchaseMaterialHeadExtendOther selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendOther> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Returns null for no match and throws from selectOne if several rows share the head id.
        return baseMapper.selectOne(queryWrapper);
    }

}
