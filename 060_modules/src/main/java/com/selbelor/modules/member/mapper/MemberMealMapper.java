package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.member.entity.MemberMeal;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 套餐使用Mapper接口
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface MemberMealMapper extends ElsBaseMapper<MemberMeal> {

}
