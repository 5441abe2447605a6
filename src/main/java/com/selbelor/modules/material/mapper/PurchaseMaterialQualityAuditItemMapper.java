/*
 * Mapper for audit item rows that belong to an audit head. Besides the inherited CRUD, it declares
 * lookup and removal of every item row that carries a given head id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.springframework.stereotype.Repository;

/**
 * Both extra methods take the head id as mainId, and the item service passes it to them unchanged.
 * Caching for this namespace goes through MybatisRedisCache.
 */
@Repository
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialQualityAuditItemMapper extends ElsBaseMapper<PurchaseMaterialQualityAuditItem> {
	
	/**
	 * 通过主表ID删除子表数据
	 * @param mainId 主表ID
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);
	
    /**
	 * 通过主表ID查询子表数据
	 * @param mainId 主表ID
	 * @return List<PurchaseMaterialQualityAuditItem>
	 */
	public List<PurchaseMaterialQualityAuditItem> selectByMainId(String mainId);

}
