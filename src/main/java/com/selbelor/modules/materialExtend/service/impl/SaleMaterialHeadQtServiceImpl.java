/*
 * Stores SaleMaterialHeadQt rows that belong to a head record through head_id. Writes and deletes
 * by primary key pass straight to the inherited baseMapper. selectByMainId and delByMainId build
 * the same head_id filter: one reads the single row of a head, the other removes all of its rows.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadQt;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadQtMapper;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadQtService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialHeadQtServiceImpl extends BaseServiceImpl<SaleMaterialHeadQtMapper, SaleMaterialHeadQt> implements SaleMaterialHeadQtService {
    @Override
    public void saveSaleMaterialHeadQt(SaleMaterialHeadQt saleMaterialHeadQt) {
        baseMapper.insert(saleMaterialHeadQt);
    }

    @Override
    public void updateSaleMaterialHeadQt(SaleMaterialHeadQt saleMaterialHeadQt) {
        // Updates the row whose primary key equals the entity's id, so the id must be set first.
        baseMapper.updateById(saleMaterialHeadQt);
    }

    @Override
    public void delSaleMaterialHeadQt(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialHeadQt(List<String> idList) {
        // Every id in the list is deleted in one statement.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleMaterialHeadQt selectByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadQt> queryWrapper = new QueryWrapper<>();
        // For example, mainId "H7" selects the row with head_id "H7"; a head with no row yields
        // null, and one with two rows raises an error.
        queryWrapper.eq("head_id", mainId);
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<SaleMaterialHeadQt> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Removes all rows with this head_id at once; a null mainId matches no row.
        baseMapper.delete(queryWrapper);
    }
}
