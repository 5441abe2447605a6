package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.SalesContract;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SalesContractMapper extends ElsBaseMapper<SalesContract> {


}
