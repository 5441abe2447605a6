package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierValueAdded;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 物流、人工、厂房及其它成本
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierValueAddedMapper extends ElsBaseMapper<SupplierValueAdded> {
	/**
	 *
	 * 	  @description 分页查询
	 * 	  @param page
 	 *    @param elsAccount
	 *    @return
	 */
	<E extends IPage<SupplierValueAdded>> E getPageUserList(E page, @Param("elsAccount") String elsAccount);
}
