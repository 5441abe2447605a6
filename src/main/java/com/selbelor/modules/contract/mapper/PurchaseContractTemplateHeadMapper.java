package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * <p> 闯关-合同模版主体信息表 Mapper 接口 </p>
 *
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseContractTemplateHeadMapper extends ElsBaseMapper<PurchaseContractTemplateHead> {
	
}
