package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierDisqualification;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 不合格产品处理记录
 */
@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierDisqualificationMapper extends ElsBaseMapper<SupplierDisqualification> {
}
