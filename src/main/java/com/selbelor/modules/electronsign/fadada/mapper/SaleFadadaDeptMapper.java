package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaDept;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售法大大部门信息表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleFadadaDeptMapper extends ElsBaseMapper<SaleFadadaDept> {

}
