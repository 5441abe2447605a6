/*
 * MyBatis mapper for cost expense head records. It declares no statements of its own and uses the
 * same cache setup as the item mapper.
 */
package com.selbelor.modules.expense.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.expense.entity.CostExpense;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface CostExpenseMapper extends ElsBaseMapper<CostExpense> {

}
