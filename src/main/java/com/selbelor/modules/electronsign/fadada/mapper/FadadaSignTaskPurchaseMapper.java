package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购合同主体信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaSignTaskPurchaseMapper extends ElsBaseMapper<FadadaSignTaskPurchase> {

}
