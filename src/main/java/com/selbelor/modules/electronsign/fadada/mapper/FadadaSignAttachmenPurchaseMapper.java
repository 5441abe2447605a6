/*
 * Mapper for purchase contract attachment rows; it adds reads and deletes keyed by the parent
 * contract id to the base mapper and caches its statements in a MyBatis namespace backed by
 * MybatisRedisCache.
 */
package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购合同附件表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaSignAttachmenPurchaseMapper extends ElsBaseMapper<FadadaSignAttachmenPurchase> {

    boolean deleteByMainId(String mainId);

    /**
     * mainId is the id of the parent contract row, as the service layer names it.
     */
    List<FadadaSignAttachmenPurchase> selectByMainId(String mainId);

    boolean deleteSaleFileByMainId(String mainId);
}
