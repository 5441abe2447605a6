/*
 * Stores SaleMaterialHeadOther rows tied to a head record by head_id. Writes by primary key, and
 * batch deletes by a list of keys, go straight to the inherited baseMapper. The two head-id
 * methods use a head_id equality filter: one clears all of a head's rows, the other reads the
 * single row.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadOtherMapper;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadOtherService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialHeadOtherServiceImpl extends BaseServiceImpl<SaleMaterialHeadOtherMapper, SaleMaterialHeadOther> implements SaleMaterialHeadOtherService {
    @Override
    public void saveSaleMaterialHeadOther(SaleMaterialHeadOther saleMaterialHeadOther) {
        baseMapper.insert(saleMaterialHeadOther);
    }

    @Override
    public void updateSaleMaterialHeadOther(SaleMaterialHeadOther saleMaterialHeadOther) {
        // Matches on the entity's primary key; without an id set, no row is changed.
        baseMapper.updateById(saleMaterialHeadOther);
    }

    @Override
    public void delSaleMaterialHeadOther(String id) {
        // Deletes only this row; other rows with the same head_id remain.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialHeadOther(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadOther> queryWrapper = new QueryWrapper<>();
        // The raw column string must match the table exactly and must stay in step with
        // selectByMainId.
        queryWrapper.eq("head_id", mainId);
        // Clears every row of the head in a single statement, whatever their count.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public SaleMaterialHeadOther selectByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadOther> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Gives null if the head has no row and raises an error when two or more rows share the
        // head_id.
        return baseMapper.selectOne(queryWrapper);
    }
}
