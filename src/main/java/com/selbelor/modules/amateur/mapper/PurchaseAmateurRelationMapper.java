package com.selbelor.modules.amateur.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurRelation;

/**
 * @Description: PurchaseAmateurRelation
 */
public interface PurchaseAmateurRelationMapper extends ElsBaseMapper<PurchaseAmateurRelation> {

}
