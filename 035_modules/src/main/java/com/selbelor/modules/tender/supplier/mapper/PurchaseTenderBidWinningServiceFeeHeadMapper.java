package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 中标服务费头
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderBidWinningServiceFeeHeadMapper  extends ElsBaseMapper<PurchaseTenderBidWinningServiceFeeHead> {

}
