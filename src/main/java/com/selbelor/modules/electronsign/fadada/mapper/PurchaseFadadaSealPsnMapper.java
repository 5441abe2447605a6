package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购法大大人员印章关系
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseFadadaSealPsnMapper extends ElsBaseMapper<PurchaseFadadaSealPsn> {

}
