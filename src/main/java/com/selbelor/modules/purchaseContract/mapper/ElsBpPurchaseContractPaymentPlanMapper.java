/*
 * Declares the MyBatis mapper for payment plan rows, with base CRUD inherited from ElsBaseMapper.
 * Both caching and eviction for this namespace go through the MybatisRedisCache second-level cache
 * named on the interface.
 */
package com.selbelor.modules.purchaseContract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购合同付款计划
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsBpPurchaseContractPaymentPlanMapper extends ElsBaseMapper<ElsBpPurchaseContractPaymentPlan> {

    public boolean deleteByMainId(String mainId);

    public List<ElsBpPurchaseContractPaymentPlan> selectByMainId(String mainId);
}
