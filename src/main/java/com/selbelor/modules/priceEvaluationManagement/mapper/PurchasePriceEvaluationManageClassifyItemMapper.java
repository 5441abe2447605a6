package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @desc  采购价格评审标准-标准价格选择-管理费
 */
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchasePriceEvaluationManageClassifyItemMapper extends ElsBaseMapper<PurchasePriceEvaluationManageClassifyItem> {

    /**
     * 根据父节点删除
     *
     * @param mainId
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据父节点查询
     *
     * @param mainId
     * @return
     */
    List<PurchasePriceEvaluationManageClassifyItem> selectByMainId(String mainId);
}
