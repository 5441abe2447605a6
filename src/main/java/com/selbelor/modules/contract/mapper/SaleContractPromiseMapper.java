package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.SaleContractPromise;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同特殊条款
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SaleContractPromiseMapper extends ElsBaseMapper<SaleContractPromise> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售合同特殊条款-mainId查询
	 * @param mainId
	 * @return List<SaleContractPromise>
	 */
	List<SaleContractPromise> selectByMainId(String mainId);

}
