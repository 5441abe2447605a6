package com.selbelor.modules.materialSourceApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 货源清单冻结解冻申请表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialSourceApplyMapper extends ElsBaseMapper<PurchaseMaterialSourceApply> {
}
