package com.selbelor.modules.thirddata.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirddata.entity.BulkMaterialRelation;

/**
 * No methods of its own; all queries come from ElsBaseMapper.
 */
public interface BulkMaterialRelationMapper extends ElsBaseMapper<BulkMaterialRelation> {
}
