package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购法大大印章信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseFadadaSealMapper extends ElsBaseMapper<PurchaseFadadaSeal> {

}
