/*
 * MyBatis mapper for sale development item rows, cached per namespace with MybatisRedisCache and
 * extended with a delete and a select keyed on the parent id.
 */
package com.selbelor.modules.materialDevelop.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Both extra methods lack SQL annotations and bind to XML statements of matching id. The delete
 * flushes this namespace's cache by MyBatis default.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleMaterialDevelopItemMapper extends ElsBaseMapper<SaleMaterialDevelopItem> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);
    	
	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleMaterialDevelopItem>
	 */
	public List<SaleMaterialDevelopItem> selectByMainId(String mainId);
}
