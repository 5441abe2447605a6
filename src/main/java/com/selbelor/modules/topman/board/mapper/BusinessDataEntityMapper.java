package com.selbelor.modules.topman.board.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.topman.board.entity.BusinessDataEntity;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: mcn_business_data
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BusinessDataEntityMapper extends ElsBaseMapper<BusinessDataEntity> {

}
