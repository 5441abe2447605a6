package com.selbelor.modules.changeApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 异动申请表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseChangeApplyMapper extends ElsBaseMapper<PurchaseChangeApply> {
}
