package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc   销售价格评审标准明细Mapper
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface SalePriceEvaluationItemMapper extends ElsBaseMapper<SalePriceEvaluationItem> {

    /**
     * 根据父节点删除
     * @param mainId
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据父节点查询
     * @param mainId
     * @return
     */
    List<SalePriceEvaluationItem> selectByMainId(String mainId);
}
