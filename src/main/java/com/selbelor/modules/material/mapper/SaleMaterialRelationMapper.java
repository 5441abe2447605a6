package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.SaleMaterialRelation;

/**
 * Sale material relations need only the ElsBaseMapper queries.
 */
public interface SaleMaterialRelationMapper extends ElsBaseMapper<SaleMaterialRelation> {
}
