package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
* @desc   采购价格评审标准-管理费分类-加工费-工序
*/
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchaseProcessingProcedurePriceItemMapper extends ElsBaseMapper<PurchaseProcessingProcedurePriceItem> {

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
    List<PurchaseProcessingProcedurePriceItem> selectByMainId(String mainId);
}
