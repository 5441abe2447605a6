/*
 * Provides the MyBatis mapper for annual review heads, adding two query pairs to the base mapper,
 * each pair being a list query and a count query. Both pairs take one filter VO, bound under the
 * name purchasePerformanceAnnualInfoVO. The namespace uses MybatisRedisCache as both cache
 * implementation and eviction.
 */
package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualHead;
import com.selbelor.modules.performance.vo.PurchasePerformanceAnnualInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 年度评审主表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchasePerformanceAnnualHeadMapper extends ElsBaseMapper<PurchasePerformanceAnnualHead> {

    /**
     * 获取年度评审信息
     *
     * @param purchasePerformanceAnnualInfoVO
     * @return
     */
    List<PurchasePerformanceAnnualInfoVO> selectPurchasePerformanceAnnualInfoVOList(@Param("purchasePerformanceAnnualInfoVO") PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);

    /**
     * Count counterpart of the list query above, taking the same filter under the same parameter
     * name. The service runs it first to fill the page total.
     */
    int selectPurchasePerformanceAnnualInfoVOListCount(@Param("purchasePerformanceAnnualInfoVO") PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);


    /**
     * 获取多组织下供应商信息
     *
     * @param purchasePerformanceAnnualInfoVO
     * @return
     */
    List<PurchasePerformanceAnnualInfoVO> queryOrgInfoList(@Param("purchasePerformanceAnnualInfoVO") PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);

    /**
     * Count counterpart of queryOrgInfoList, with the same filter binding. The service pairs the
     * two to build one page.
     */
    int queryOrgInfoCount(@Param("purchasePerformanceAnnualInfoVO") PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);
}
