package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 年度评审子表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchasePerformanceAnnualItemMapper extends ElsBaseMapper<PurchasePerformanceAnnualItem> {

    /**
     * 通过主表ID删除子表数据
     *
     * @param mainId 主表ID
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);

    /**
     * 通过主表ID查询子表数据
     *
     * @param mainId 主表ID
     * @return List<PurchasePerformanceAnnualItem>
     */
    public List<PurchasePerformanceAnnualItem> selectByMainId(String mainId);

}
