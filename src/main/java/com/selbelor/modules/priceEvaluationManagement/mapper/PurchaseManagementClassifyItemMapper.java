package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
* @desc   采购价格评审标准-管理费
*/
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchaseManagementClassifyItemMapper extends ElsBaseMapper<PurchaseManagementClassifyItem> {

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
    List<PurchaseManagementClassifyItem> selectByMainId(String mainId);
}
