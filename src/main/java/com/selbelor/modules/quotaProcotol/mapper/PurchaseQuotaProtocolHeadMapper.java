package com.selbelor.modules.quotaProcotol.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 配额协议头
 */
@CacheNamespace(implementation= MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseQuotaProtocolHeadMapper extends ElsBaseMapper<PurchaseQuotaProtocolHead> {

	
}
