/*
 * MyBatis mapper for sale material development heads, cached per namespace with MybatisRedisCache
 * and extended with one lookup by a purchase-side id.
 */
package com.selbelor.modules.materialDevelop.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * selectByMainId takes one simple String named purchaseId. With a single simple parameter, MyBatis
 * lets the XML statement refer to it under any name.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleMaterialDevelopHeadMapper extends ElsBaseMapper<SaleMaterialDevelopHead> {
	
	/**
	 * 通过purchaseId查询
	 *
	 * @param purchaseId purchaseId
	 * @return List<SaleMaterialDevelopHead>
	 */
	public List<SaleMaterialDevelopHead> selectByMainId(String purchaseId);
}
