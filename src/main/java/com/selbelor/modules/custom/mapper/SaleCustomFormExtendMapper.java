/*
 * Mapper for the supplier head's extension-field rows. Its results go through a Redis-backed
 * MyBatis second-level cache, so the annotation below changes how reads and writes reach the
 * database.
 */
package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.custom.entity.SaleCustomFormExtend;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-供方主表扩展字段
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleCustomFormExtendMapper extends ElsBaseMapper<SaleCustomFormExtend> {

    /**
     * Deletes by head id and business type. As a write statement in the cached namespace, it
     * affects the cached entries.
     */
    boolean deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    List<SaleCustomFormExtend> selectByMainId(@Param("headId") String headId, @Param("businessType") String businessType);
}
