package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;

import org.apache.ibatis.annotations.CacheNamespace;

/**
* @desc   采购价格评审标准-管理费分类
*/
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchaseManagementClassifyMapper extends ElsBaseMapper<PurchaseManagementClassify> {

}
