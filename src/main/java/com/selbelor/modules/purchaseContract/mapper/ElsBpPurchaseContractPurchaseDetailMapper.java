/*
 * Declares the MyBatis mapper for purchase detail rows, extending ElsBaseMapper's CRUD and using
 * MybatisRedisCache for this namespace's second-level cache. Its by-main-id methods select or
 * delete the rows under one parent id.
 */
package com.selbelor.modules.purchaseContract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购商品信息
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsBpPurchaseContractPurchaseDetailMapper extends ElsBaseMapper<ElsBpPurchaseContractPurchaseDetail> {

    public boolean deleteByMainId(String mainId);

    public List<ElsBpPurchaseContractPurchaseDetail> selectByMainId(String mainId);
}
