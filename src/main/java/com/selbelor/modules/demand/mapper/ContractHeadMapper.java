package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.ContractHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 合同单头表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ContractHeadMapper extends ElsBaseMapper<ContractHead> {

    
}
