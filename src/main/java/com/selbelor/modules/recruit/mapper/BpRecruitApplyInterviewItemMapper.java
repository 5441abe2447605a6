/*
 * Declares data access for interview round items with two operations keyed by the parent record
 * id: one deletes and reports the outcome as a boolean, and one lists the items. Results pass
 * through the Redis-backed MyBatis cache.
 */
package com.selbelor.modules.recruit.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 面试轮次及面试信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpRecruitApplyInterviewItemMapper extends ElsBaseMapper<BpRecruitApplyInterviewItem> {

	public boolean deleteByMainId(String mainId);
    
	public List<BpRecruitApplyInterviewItem> selectByMainId(String mainId);
}
