package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import java.util.List;

/**
 * Sale material relations, on BaseService rather than BaseOpenService.
 */
public interface SaleMaterialRelationService extends BaseService<SaleMaterialRelation> {

    void saveSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation);

    void updateSaleMaterialRelation(SaleMaterialRelation saleMaterialRelation);

    void delSaleMaterialRelation(String id);

    void delBatchSaleMaterialRelation(List<String> idList);
}

