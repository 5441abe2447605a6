package com.selbelor.modules.customers.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.customers.entity.CustomerMasterData;

import org.apache.ibatis.annotations.CacheNamespace;

/** 
 * 客户主数据
 *
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface CustomerMasterDataMapper extends ElsBaseMapper<CustomerMasterData> {

}
