package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierQualifiedData;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 资质证书信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierQualifiedDataMapper extends ElsBaseMapper<SupplierQualifiedData> {

}
