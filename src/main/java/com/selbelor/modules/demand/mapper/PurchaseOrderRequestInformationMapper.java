package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * 类的描述:订单与需求信息Mapper类
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseOrderRequestInformationMapper extends ElsBaseMapper<PurchaseOrderRequestInformation> {

}
