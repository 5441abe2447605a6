package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHeadHis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 评分模板调整主表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchasePerformanceTemplateHeadHisMapper extends ElsBaseMapper<PurchasePerformanceTemplateHeadHis> {
    /**
     * 查询租户未被绑定的数据并改变其生效状态
     *
     * @return
     */
    List<PurchasePerformanceTemplateHeadHis> selectWithoutElsAccountToChangeStatus(@Param(value = "param") Map<String, Object> param);

}
