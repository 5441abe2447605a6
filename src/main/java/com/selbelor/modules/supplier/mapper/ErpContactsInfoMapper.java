package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.ErpContactsInfo;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc   联系人 mapper
 */
@CacheNamespace(implementation = MybatisRedisCache.class ,eviction = MybatisRedisCache.class)
public interface ErpContactsInfoMapper extends ElsBaseMapper<ErpContactsInfo> {

}
