/*
 * Stores the knowledge record of a material head through the inherited baseMapper, using
 * MyBatis-Plus CRUD by primary key and query wrappers on the head_id column to find or delete by
 * owning head.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendKnowledgeMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendKnowledgeService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadExtendKnowledgeServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendKnowledgeMapper, PurchaseMaterialHeadExtendKnowledge> implements PurchaseMaterialHeadExtendKnowledgeService {

    @Override
    public void savePurchaseMaterialHeadExtendKnowledge(PurchaseMaterialHeadExtendKnowledge PurchaseMaterialHeadExtendKnowledge) {
        // Inserts the entity as given; any required head_id must already be set by the caller.
        baseMapper.insert(PurchaseMaterialHeadExtendKnowledge);
    }

    @Override
    public void updatePurchaseMaterialHeadExtendKnowledge(PurchaseMaterialHeadExtendKnowledge PurchaseMaterialHeadExtendKnowledge) {
        // Writes by the entity's primary key; under MyBatis-Plus's default field strategy, null
        // fields are not written.
        baseMapper.updateById(PurchaseMaterialHeadExtendKnowledge);
    }

    @Override
    public void delPurchaseMaterialHeadExtendKnowledge(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendKnowledge> queryWrapper = new QueryWrapper<>();
        // Filters on the head_id column, which links this record to its material head.
        queryWrapper.eq("head_id", mainId);
        baseMapper.delete(queryWrapper);
    }

    @Override
    public PurchaseMaterialHeadExtendKnowledge selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendKnowledge> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Yields null when no row matches; MyBatis-Plus selectOne throws when more than one row
        // carries this head id.
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void delBatchPurchaseMaterialHeadExtendKnowledge(List<String> idList) {
        // Deletes by primary keys, not head ids, so pass record ids here.
        baseMapper.deleteBatchIds(idList);
    }
}
