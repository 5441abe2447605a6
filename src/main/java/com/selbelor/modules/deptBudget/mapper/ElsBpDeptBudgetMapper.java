package com.selbelor.modules.deptBudget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 部门预算台账
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsBpDeptBudgetMapper extends ElsBaseMapper<ElsBpDeptBudget>  {

}
