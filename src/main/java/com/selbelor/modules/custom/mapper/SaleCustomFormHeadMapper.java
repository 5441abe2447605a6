package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 业务自定义-供方主表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleCustomFormHeadMapper extends ElsBaseMapper<SaleCustomFormHead> {
}
