package com.selbelor.modules.amateur.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.amateur.entity.PurchaseAmateurRelation;

import org.apache.ibatis.annotations.Mapper;

/**
 * The copies of amateur talent account heads made for other accounts.
 */
@Mapper
public interface PurchaseAmateurRelationMapper extends ElsBaseMapper<PurchaseAmateurRelation> {
}
