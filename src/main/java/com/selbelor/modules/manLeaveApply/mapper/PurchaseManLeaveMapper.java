package com.selbelor.modules.manLeaveApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 请假申请
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseManLeaveMapper extends ElsBaseMapper<PurchaseManLeave> {

}
