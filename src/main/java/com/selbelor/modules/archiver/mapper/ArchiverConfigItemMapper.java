/*
 * A MyBatis mapper for ArchiverConfigItem rows whose query results are cached in the
 * MybatisRedisCache namespace.
 */
package com.selbelor.modules.archiver.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: archiverConfigItem
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ArchiverConfigItemMapper extends ElsBaseMapper<ArchiverConfigItem> {

	/**
	 * Deletes every item whose main id equals mainId.
	 */
	public boolean deleteByMainId(String mainId);

    /**
     * Returns the items linked to mainId.
     */
    public List<ArchiverConfigItem> selectByMainId(String mainId);
}
