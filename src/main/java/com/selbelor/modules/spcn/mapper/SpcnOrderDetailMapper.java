/*
 * Mapper for SPCN line rows, with a MybatisRedisCache-backed cache namespace. Its one added query
 * lists lines by parent id.
 */
package com.selbelor.modules.spcn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: spcn行信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SpcnOrderDetailMapper extends ElsBaseMapper<SpcnOrderDetail> {
    /**
     * The mapped statement refers to the parent id under the parameter name mainId.
     */
    List<SpcnOrderDetail> selectByMainId(@Param("mainId") String mainId);

}
