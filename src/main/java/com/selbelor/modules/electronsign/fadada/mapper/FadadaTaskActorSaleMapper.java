/*
 * Mapper for sales contract signer rows, with a select and a delete keyed by parent id, cached per
 * namespace in MybatisRedisCache.
 */
package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同签署方信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaTaskActorSaleMapper extends ElsBaseMapper<FadadaTaskActorSale> {

    /**
     * Reports the outcome as a boolean instead of the number of affected rows.
     */
    boolean deleteByMainId(String mainId);

    List<FadadaTaskActorSale> selectByMainId(String mainId);

}
