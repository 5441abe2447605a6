/*
 * Mapper for SPCN order detail lines, with its MyBatis cache namespace backed by
 * MybatisRedisCache. Beyond the base mapper it adds bulk delete and select by the parent header
 * id.
 */
package com.selbelor.modules.spcn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售SPCN从表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleSpcnOrderDetailMapper extends ElsBaseMapper<SaleSpcnOrderDetail> {
    /**
     * Removes detail rows by the header id bound as mainId.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    List<SaleSpcnOrderDetail> selectByMainId(@Param("mainId") String mainId);
}
