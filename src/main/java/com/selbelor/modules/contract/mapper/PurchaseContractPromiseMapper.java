/*
 * MyBatis mapper for purchase contract promise rows that adds delete and select by main id; its
 * statements use the MybatisRedisCache namespace cache.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/** 
 * <p> 闯关-采购合同承诺 Mapper 接口 </p>
 *
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseContractPromiseMapper extends ElsBaseMapper<PurchaseContractPromise> {

    boolean deleteByMainId(String billCode);

    /**
     * Takes the parent head id and returns its promise rows, possibly served from the namespace
     * cache.
     */
    List<PurchaseContractPromise> selectByMainId(String headId);
}
