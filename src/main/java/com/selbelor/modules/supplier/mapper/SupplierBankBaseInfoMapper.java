/*
 * Data-access mapper for supplier bank base info rows; MyBatis second-level caching for this
 * mapper's namespace is handled by MybatisRedisCache.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierBankBaseInfo;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierBankBaseInfoMapper extends ElsBaseMapper<SupplierBankBaseInfo> {

}
