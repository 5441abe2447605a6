package com.selbelor.modules.extend.api.oa.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.extend.api.oa.entity.OAInterfaceParam;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 对接oa的接口参数
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface OAInterfaceParamMapper extends ElsBaseMapper<OAInterfaceParam> {

}
