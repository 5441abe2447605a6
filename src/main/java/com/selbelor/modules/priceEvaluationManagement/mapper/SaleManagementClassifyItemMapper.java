package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc   销售价格评审标准-管理费
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface SaleManagementClassifyItemMapper extends ElsBaseMapper<SaleManagementClassifyItem> {

    /**
     * 根据父ID删除所有子项
     * @param mainId
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据父ID查询所有子项
     * @param mainId
     * @return
     */
    List<SaleManagementClassifyItem> selectByMainId(String mainId);
}
