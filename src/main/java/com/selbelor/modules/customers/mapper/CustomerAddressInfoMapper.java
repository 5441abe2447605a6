package com.selbelor.modules.customers.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 客户地址信息表
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface CustomerAddressInfoMapper extends ElsBaseMapper<CustomerAddressInfo> {

	/**
	 * 根据主表ID删除
	 * @param mainId 主表ID
	 * @return 是否成功
	 */
	boolean deleteByMainId(String mainId);

	/**
	 * 根据主表ID查询
	 * @param mainId 主表ID
	 * @return 记录列表
	 */
	List<CustomerAddressInfo> selectByMainId(String mainId);

}
