package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购信息记录
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SingleTimeInformationRecordsMapper extends ElsBaseMapper<SingleTimeInformationRecords> {
}
