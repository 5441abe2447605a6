package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;

import org.apache.ibatis.annotations.CacheNamespace;

/** 
* @Description: supplier_operation_application 供应商操作申请 
*/
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface SupplierOperationApplicationMapper extends ElsBaseMapper<SupplierOperationApplication>{

}
