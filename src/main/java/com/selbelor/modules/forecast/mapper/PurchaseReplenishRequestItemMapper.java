/*
 * Data-access interface for PurchaseReplenishRequestItem rows, adding two statements keyed by a
 * parent id string to the inherited ElsBaseMapper operations, under a Redis-backed namespace
 * cache.
 */
package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseReplenishRequestItemMapper extends ElsBaseMapper<PurchaseReplenishRequestItem> {

    /**
     * Reports its outcome as a boolean, not a row count.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseReplenishRequestItem> selectByMainId(String mainId);
}
