package com.selbelor.modules.purchaseContract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购合同头信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsBpPurchaseContractBaseInfoMapper extends ElsBaseMapper<ElsBpPurchaseContractBaseInfo> {
}
