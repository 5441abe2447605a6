/*
 * Stores SaleMaterialHeadKnowledge rows that belong to a head record through the head_id column.
 * Single-row writes go by primary key and batch deletes by a list of keys, all through the
 * inherited baseMapper. delByMainId and selectByMainId build the same head_id filter, and the read
 * side expects at most one row for each head.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadKnowledgeMapper;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadKnowledgeService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialHeadKnowledgeServiceImpl extends BaseServiceImpl<SaleMaterialHeadKnowledgeMapper, SaleMaterialHeadKnowledge> implements SaleMaterialHeadKnowledgeService {
    @Override
    public void saveSaleMaterialHeadKnowledge(SaleMaterialHeadKnowledge saleMaterialHeadKnowledge) {
        baseMapper.insert(saleMaterialHeadKnowledge);
    }

    @Override
    public void updateSaleMaterialHeadKnowledge(SaleMaterialHeadKnowledge saleMaterialHeadKnowledge) {
        // The row is found by the entity's primary key, so the id must be filled in before the
        // call.
        baseMapper.updateById(saleMaterialHeadKnowledge);
    }

    @Override
    public void delSaleMaterialHeadKnowledge(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialHeadKnowledge(List<String> idList) {
        // Deletes all listed primary keys in one statement.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadKnowledge> queryWrapper = new QueryWrapper<>();
        // head_id is written as a raw column name, so a column rename must be mirrored here and in
        // selectByMainId.
        queryWrapper.eq("head_id", mainId);
        // Removes every row for the head; a null mainId matches nothing, because SQL equality with
        // null is never true.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public SaleMaterialHeadKnowledge selectByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadKnowledge> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Returns null when the head has no row, and raises an error if more than one row shares
        // the head_id.
        return baseMapper.selectOne(queryWrapper);
    }
}
