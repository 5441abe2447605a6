package com.selbelor.modules.offer.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: Offer申请主表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpOfferApplyHeadMapper extends ElsBaseMapper<BpOfferApplyHead> {

}
