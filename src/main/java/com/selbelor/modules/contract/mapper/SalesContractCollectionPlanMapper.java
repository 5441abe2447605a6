package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同收款计划
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SalesContractCollectionPlanMapper extends ElsBaseMapper<SalesContractCollectionPlan> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售合同收款计划-mainId查询
	 * @param mainId
	 * @return List<SalesContractCollectionPlan>
	 */
	List<SalesContractCollectionPlan> selectByMainId(String mainId);

}
