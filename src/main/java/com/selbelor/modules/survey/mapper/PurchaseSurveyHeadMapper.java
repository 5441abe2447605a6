package com.selbelor.modules.survey.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 调查问卷主表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseSurveyHeadMapper extends ElsBaseMapper<PurchaseSurveyHead> {


}
