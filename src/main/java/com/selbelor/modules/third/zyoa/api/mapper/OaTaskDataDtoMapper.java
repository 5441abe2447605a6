package com.selbelor.modules.third.zyoa.api.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.third.zyoa.api.entity.OaTaskDataDto;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 待办数据存储
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface OaTaskDataDtoMapper extends ElsBaseMapper<OaTaskDataDto> {

}
