/*
 * Keeps dangerous-material master rows as a version history per CAS number on top of the
 * MyBatis-Plus base service. Saving never overwrites an existing row. It finds the highest version
 * for the CAS and inserts a new row one higher, and queryByCasLatest reads that highest version
 * back.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.material.entity.DangerMaterial;
import com.selbelor.modules.material.mapper.DangerMaterialMapper;
import com.selbelor.modules.material.service.DangerMaterialService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 危险物资主档
 */
@Service
public class DangerMaterialServiceImpl extends BaseOpenServiceImpl<DangerMaterialMapper, DangerMaterial, DangerMaterial> implements DangerMaterialService {
    @Override
    public Boolean saveDangerMaterial(DangerMaterial dangerMaterial) {
        if (StrUtil.isBlank(dangerMaterial.getCas())) {
            throw new ELSBootException(I18nUtil.translate("", "Cas号不能为空"));
        }

        // Example: rows for this CAS with versions 1 and 2 give exist version 2, so the new row
        // gets 3. No row at all gives version 1.
        DangerMaterial exist = lambdaQuery().eq(DangerMaterial::getCas, dangerMaterial.getCas())
                .orderByDesc(DangerMaterial::getVersion).last(" limit 1 ").one();
        if (exist == null) {
            dangerMaterial.setVersion(1);
        } else {
            dangerMaterial.setVersion(exist.getVersion() + 1);
        }

        save(dangerMaterial);

        return true;
    }

    @Override
    public Boolean updateDangerMaterial(DangerMaterial dangerMaterial){
        DangerMaterial origin = getById(dangerMaterial.getId());
        BeanUtil.copyProperties(dangerMaterial, origin, true);
        return updateById(dangerMaterial);
    }

    @Override
    public void delBatchBizs(List<String> idList) {
        // Deletes by id directly through the mapper, with no CAS or version check. Removing the
        // newest version makes queryByCasLatest return the next lower one.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public DangerMaterial queryByCasLatest(String cas) {
        // Returns null when no row has this CAS.
        return lambdaQuery().eq(DangerMaterial::getCas, cas).orderByDesc(DangerMaterial::getVersion).last(" limit 1 ").one();
    }
}
