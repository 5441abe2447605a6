/*
 * Stores PurchaseMaterialHeadQt rows that belong to a head record through head_id. Saving,
 * updating and deleting by primary key go straight to the inherited baseMapper. The two head-id
 * methods build the same head_id equality filter; one reads a single row and the other deletes all
 * matching rows.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadQtMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadQtService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadQtServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadQtMapper, PurchaseMaterialHeadQt> implements PurchaseMaterialHeadQtService {
    @Override
    public void savePurchaseMaterialHeadQt(PurchaseMaterialHeadQt purchaseMaterialHeadQt) {
        baseMapper.insert(purchaseMaterialHeadQt);
    }

    @Override
    public void updatePurchaseMaterialHeadQt(PurchaseMaterialHeadQt purchaseMaterialHeadQt) {
        // Updates the row whose primary key equals the entity's id; an entity without an id
        // updates nothing.
        baseMapper.updateById(purchaseMaterialHeadQt);
    }

    @Override
    public PurchaseMaterialHeadQt selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadQt> queryWrapper = new QueryWrapper<>();
        // For example, mainId "H1" selects the one row whose head_id is "H1"; if two rows had
        // "H1", selectOne would raise an error instead of picking one.
        queryWrapper.eq("head_id",mainId);
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadQt> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Unlike delPurchaseMaterialHeadQt, this clears every row of the head, however many there
        // are.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public void delPurchaseMaterialHeadQt(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadQt(List<String> idList) {
        // All ids in the list are removed in one statement by primary key.
        baseMapper.deleteBatchIds(idList);
    }
}
