package com.selbelor.modules.customers.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 客户主数据自定义表8
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface CustomerMasterCustom8Mapper extends ElsBaseMapper<CustomerMasterCustom8> {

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
	List<CustomerMasterCustom8> selectByMainId(String mainId);

}
