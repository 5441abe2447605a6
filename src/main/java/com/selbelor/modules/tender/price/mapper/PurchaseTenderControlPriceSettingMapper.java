/*
 * Mapper for the setting rows under a control price head. Its query results use the MyBatis
 * second-level cache, backed by the MybatisRedisCache class.
 */
package com.selbelor.modules.tender.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * 招标采购 @Description: 招标采购管理 预设最高限价行
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderControlPriceSettingMapper extends ElsBaseMapper<PurchaseTenderControlPriceSetting> {

	public boolean deleteByMainId(String mainId);

	/**
	 * Loads every row of one head by the head id; the service uses it both for editing and for
	 * display.
	 */
	public List<PurchaseTenderControlPriceSetting> selectByMainId(String mainId);

	void deleteBySubpackageId(String subpackageId);
}
