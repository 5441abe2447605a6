package com.selbelor.modules.vmi.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.vmi.entity.VmiWaterLine;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: vmi水位维护
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface VmiWaterLineMapper extends ElsBaseMapper<VmiWaterLine> {

}
