package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.rebate.entity.BpRebateContract;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: bp_rebate_contract
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpRebateContractMapper extends ElsBaseMapper<BpRebateContract> {

}
