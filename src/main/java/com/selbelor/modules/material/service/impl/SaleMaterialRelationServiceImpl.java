/*
 * Provides basic create, update and delete operations on supplier material relation rows through
 * the base mapper. Inserts and deletes are passed straight to the mapper. An update that affects
 * no rows raises an ELSBootException with a translated message, so a stale or missing record is
 * reported to the caller instead of being ignored without notice.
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
 * @Description: 供应商物料信息
 */
@Service
public class SaleMaterialRelationServiceImpl extends BaseServiceImpl<SaleMaterialRelationMapper, SaleMaterialRelation> implements SaleMaterialRelationService {

    @Override
    public void saveSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation) {
        // The entity is inserted as given, with no checks on duplicates or required fields.
        baseMapper.insert(saleMaterialRelation);
    }

    @Override
    public void updateSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation) {
        int count = baseMapper.updateById(saleMaterialRelation);

        // 如果返回受影响行数为0，表示此条数据已被其他人或其他操作修改，提示用户刷新数据按当前数据重新提交
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delSaleMaterialRelation(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialRelation(List<String> idList) {
        // All listed ids are removed in a single batch delete.
        baseMapper.deleteBatchIds(idList);
    }

}
