/*
 * A MyBatis mapper for ArchiverLog rows whose query results are cached in the MybatisRedisCache
 * namespace.
 */
package com.selbelor.modules.archiver.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.archiver.entity.ArchiverLog;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: archiverLog
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ArchiverLogMapper extends ElsBaseMapper<ArchiverLog> {

	/**
	 * Deletes every log whose main id equals mainId.
	 */
	public boolean deleteByMainId(String mainId);

    /**
     * Returns the logs linked to mainId.
     */
    public List<ArchiverLog> selectByMainId(String mainId);
}
