/*
 * MyBatis mapper for cost expense detail rows that adds reading and removing all rows of one head
 * record by its id. MybatisRedisCache serves as both its cache implementation and its eviction
 * class.
 */
package com.selbelor.modules.expense.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.expense.entity.CostExpenseItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface CostExpenseItemMapper extends ElsBaseMapper<CostExpenseItem> {

    /**
     * Removes every detail row whose head id equals mainId. CostExpenseServiceImpl calls it before
     * rewriting or deleting a head.
     */
    public boolean deleteByMainId(String mainId);

    public List<CostExpenseItem> selectByMainId(String mainId);

}
