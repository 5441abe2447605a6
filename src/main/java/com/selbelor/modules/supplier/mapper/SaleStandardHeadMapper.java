package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SaleStandardHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售准入审核表头
 */
@CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleStandardHeadMapper extends ElsBaseMapper<SaleStandardHead> {

}
