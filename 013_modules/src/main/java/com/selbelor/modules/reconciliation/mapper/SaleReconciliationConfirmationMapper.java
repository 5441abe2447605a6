package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmation;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售对账确认函
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SaleReconciliationConfirmationMapper extends ElsBaseMapper<SaleReconciliationConfirmation> {
}
