package com.selbelor.modules.recruit.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 招聘申请
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpRecruitApplyHeadMapper extends ElsBaseMapper<BpRecruitApplyHead> {

}
