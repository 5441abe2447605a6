/*
 * Plain single and batch create, update and delete for sale material relation records, each passed
 * straight to the mapper; an update that changes no row is reported as stale data.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.mapper.SaleMaterialRelationMapper;
import com.selbelor.modules.material.service.SaleMaterialRelationService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 外进客户物料关系表
 */
@Service
public class SaleMaterialRelationServiceImpl extends BaseServiceImpl<SaleMaterialRelationMapper, SaleMaterialRelation> implements SaleMaterialRelationService {

    @Override
    public void saveSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation) {
        baseMapper.insert(saleMaterialRelation);
    }

    @Override
    public void updateSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation) {
        // Zero affected rows means no row matched the entity, so the caller is told to refresh and
        // resubmit.
        int count = baseMapper.updateById(saleMaterialRelation);
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delSaleMaterialRelation(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialRelation(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public int insertBatchSomeColumn(List<SaleMaterialRelation> entityList) {
        // Returns the number of rows the mapper inserted.
        return baseMapper.insertBatchSomeColumn(entityList);
    }

}
