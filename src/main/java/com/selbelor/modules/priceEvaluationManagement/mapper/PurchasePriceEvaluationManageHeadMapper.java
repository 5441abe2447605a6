package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;

import org.apache.ibatis.annotations.CacheNamespace;

/**
* @desc   采购价格评审标准-标准价格选择
*/
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchasePriceEvaluationManageHeadMapper extends ElsBaseMapper<PurchasePriceEvaluationManageHead> {

}
