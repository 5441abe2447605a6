/*
 * Mapper for quality item rows keyed to a head record. It adds selection and deletion of all rows
 * for one head id to the CRUD inherited from ElsBaseMapper.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialQualityItemMapper extends ElsBaseMapper<PurchaseMaterialQualityItem> {
	
	/**
	 * 通过主表ID删除子表数据
	 * @param mainId 主表ID
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);
	
    /**
	 * 通过主表ID查询子表数据
	 * @param mainId 主表ID
	 * @return List<PurchaseMaterialQualityItem>
	 */
	public List<PurchaseMaterialQualityItem> selectByMainId(String mainId);

}
