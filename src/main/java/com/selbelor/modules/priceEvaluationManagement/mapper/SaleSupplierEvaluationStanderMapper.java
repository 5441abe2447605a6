package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc   销售价格评审标准-报价环节考察项
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface SaleSupplierEvaluationStanderMapper extends ElsBaseMapper<SaleSupplierEvaluationStander> {
    /**
     * 根据父ID删除对应的所有子项
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据父ID查询对应的所有子项
     * @param mainId
     * @return
     */
    List<SaleSupplierEvaluationStander> selectByMainId(String mainId);
}
