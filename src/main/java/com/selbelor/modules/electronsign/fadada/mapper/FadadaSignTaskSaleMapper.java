package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同主体信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaSignTaskSaleMapper extends ElsBaseMapper<FadadaSignTaskSale> {
}
