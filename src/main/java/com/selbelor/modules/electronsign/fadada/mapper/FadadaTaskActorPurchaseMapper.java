/*
 * Mapper for purchase contract signer rows; it reads and deletes signers by parent contract id
 * over the base mapper, with MyBatis second-level caching through MybatisRedisCache.
 */
package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购合同签署方信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaTaskActorPurchaseMapper extends ElsBaseMapper<FadadaTaskActorPurchase> {

    boolean deleteByMainId(String mainId);

    /**
     * When no signer matches, MyBatis returns an empty list, not null.
     */
    List<FadadaTaskActorPurchase> selectByMainId(String mainId);

}
