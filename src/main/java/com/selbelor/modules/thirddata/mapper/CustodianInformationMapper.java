package com.selbelor.modules.thirddata.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.thirddata.entity.CustodianInformation;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 保管人基础信息表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface CustodianInformationMapper extends ElsBaseMapper<CustodianInformation> {


}
