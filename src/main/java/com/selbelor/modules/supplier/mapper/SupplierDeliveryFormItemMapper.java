package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierDeliveryFormItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 发货通知单行
 */
@CacheNamespace(eviction = MybatisRedisCache.class, implementation = MybatisRedisCache.class)
public interface SupplierDeliveryFormItemMapper extends ElsBaseMapper<SupplierDeliveryFormItem> {

    /**
	 * 通过主表id删除子表信息
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);
    /**
	 * 通过主表id查询子表信息
	 * @param mainId
	 */
	public List<SupplierDeliveryFormItem> selectByMainId(String mainId);

}
