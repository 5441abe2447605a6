package com.selbelor.modules.control.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.control.entity.ElsControlCabinHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 大屏设计器头表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsControlCabinHeadMapper extends ElsBaseMapper<ElsControlCabinHead> {

}
