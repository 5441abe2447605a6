/*
 * Service contract for dangerous-material master data keyed by CAS number. It covers a versioned
 * save, update, batch delete by id, and lookup of the newest version for a CAS.
 */
package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.DangerMaterial;

import java.util.List;

/**
 * 危险物资主档
 */
public interface DangerMaterialService extends BaseOpenService<DangerMaterial> {
    Boolean saveDangerMaterial(DangerMaterial dangerMaterial);

    Boolean updateDangerMaterial(DangerMaterial dangerMaterial);

    void delBatchBizs(List<String> idList);

    DangerMaterial queryByCasLatest(String cas);
}
