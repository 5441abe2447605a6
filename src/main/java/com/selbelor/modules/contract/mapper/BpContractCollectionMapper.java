package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.BpContractCollection;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * <p> 闯关-采购合同回款 Mapper 接口 </p>
 *
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface BpContractCollectionMapper extends ElsBaseMapper<BpContractCollection> {
}
