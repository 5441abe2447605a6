/*
 * Mapper for evaluation regulation rows. Its statements share a MyBatis second-level cache, with
 * the MybatisRedisCache class named both as the cache implementation and as the eviction policy.
 * It adds one tab count query to the base mapper.
 */
package com.selbelor.modules.tender.evaluation.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationRegulation;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 标准细则表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface TenderEvaluationRegulationMapper extends ElsBaseMapper<TenderEvaluationRegulation> {

    /**
     * The caller-built condition is bound as "ew", the name MyBatis-Plus uses for a wrapper
     * argument. elsAccount is bound on its own, and the results come back as CountVO rows.
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<TenderEvaluationRegulation> ew);
}
