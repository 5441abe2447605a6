/*
 * Data access for per-round supplier records, looked up by main id or by round id on top of the
 * inherited base operations.
 */
package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Results pass through a namespace cache that uses MybatisRedisCache as both store and eviction
 * policy, and MyBatis flushes it when a write runs in this namespace.
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class
)
public interface BusinessNegotiationRoundsSupplierMapper extends ElsBaseMapper<BusinessNegotiationRoundsSupplier> {

    List<BusinessNegotiationRoundsSupplier> selectByMainId(String mainId);

    /**
     * @Description: 根据轮次查询供应商轮次信息
     */
    List<BusinessNegotiationRoundsSupplier> selectByRoundsId(String roundsId);
}
