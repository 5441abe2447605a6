package com.selbelor.modules.glm.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.glm.entity.GlmRecord;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * 智能客服回复记录
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface GlmRecordMapper extends ElsBaseMapper<GlmRecord> {

}
