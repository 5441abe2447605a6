/*
 * Persists the Qt extension record of a material head through the inherited baseMapper, using
 * primary-key CRUD plus head_id query wrappers to look up or remove the single record tied to one
 * head.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendQtMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendQtService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadExtendQtServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendQtMapper, PurchaseMaterialHeadExtendQt> implements PurchaseMaterialHeadExtendQtService {

    @Override
    public void savePurchaseMaterialHeadExtendQt(PurchaseMaterialHeadExtendQt PurchaseMaterialHeadExtendQt) {
        // head_id must be populated before insert so that the lookup by head id can find it.
        baseMapper.insert(PurchaseMaterialHeadExtendQt);
    }

    @Override
    public void updatePurchaseMaterialHeadExtendQt(PurchaseMaterialHeadExtendQt PurchaseMaterialHeadExtendQt) {
        // Updates by primary key; under MyBatis-Plus defaults, null fields keep their stored
        // values.
        baseMapper.updateById(PurchaseMaterialHeadExtendQt);
    }

    @Override
    public PurchaseMaterialHeadExtendQt selectByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendQt> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Matches on head_id; MyBatis-Plus selectOne throws if two rows match and returns null if
        // none do.
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void delByMainId(String mainId) {
        QueryWrapper<PurchaseMaterialHeadExtendQt> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", mainId);
        // Removes all rows linked to the head id in one delete statement.
        baseMapper.delete(queryWrapper);
    }

    @Override
    public void delPurchaseMaterialHeadExtendQt(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadExtendQt(List<String> idList) {
        // Expects record primary keys; passing head ids here would delete nothing tied to those
        // heads.
        baseMapper.deleteBatchIds(idList);
    }
}
