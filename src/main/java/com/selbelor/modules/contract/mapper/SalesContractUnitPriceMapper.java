package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同单价
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SalesContractUnitPriceMapper extends ElsBaseMapper<SalesContractUnitPrice> {

	/**
	 * 根据主表id删除
	 * @param mainId
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 销售合同单价-mainId查询
	 * @param mainId
	 * @return List<SalesContractUnitPrice>
	 */
	List<SalesContractUnitPrice> selectByMainId(String mainId);

}
