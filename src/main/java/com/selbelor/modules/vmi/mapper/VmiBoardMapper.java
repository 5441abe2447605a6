/*
 * Exposes VmiBoard persistence through the shared base mapper, with MyBatis second-level caching
 * held in MybatisRedisCache, plus one delete scoped to an account.
 */
package com.selbelor.modules.vmi.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.vmi.entity.VmiBoard;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: VMI看板维护
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface VmiBoardMapper extends ElsBaseMapper<VmiBoard> {

    /**
     * Takes the account to delete for.
     */
    int deleteByAccount(String elsAccount);
}
