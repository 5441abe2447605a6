package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;

/**
 * Material relations need no queries beyond those of ElsBaseMapper.
 */
public interface PurchaseMaterialRelationMapper extends ElsBaseMapper<PurchaseMaterialRelation> {
}
