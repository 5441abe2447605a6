/*
 * MyBatis mapper for sub-items of quote-stage inspection items, with results cached in Redis
 * through MybatisRedisCache. On top of the base mapper, it adds lookup and deletion by parent id,
 * plus bulk deletion by a list of ids.
 */
package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
* @desc   采购价格评审标准-报价环节考察项-子项
*/
@CacheNamespace(eviction = MybatisRedisCache.class,implementation = MybatisRedisCache.class)
public interface PurchaseSupplierOptionEvaluationStanderMapper extends ElsBaseMapper<PurchaseSupplierOptionEvaluationStander> {
    /**
     * 根据父ID删除对应所有子项
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据父ID查询对应所有的子项
     * @param mainId
     * @return
     */
    List<PurchaseSupplierOptionEvaluationStander> selectByMainId(String mainId);

    /**
     * The list is bound under the name "ids" so the SQL statement can refer to it by that name.
     */
    void deleteByRelationId(@Param("ids") List<String> ids);
}
