/*
 * Child-row mapper for SupplierBlacklistStrategyRangeItem that reads and deletes by main-table id,
 * deletes a batch by an id list, and keeps its query results in a MyBatis namespace cache.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * With default MyBatis settings, writes through this mapper clear the namespace cache, while
 * changes to the same table made outside this namespace do not.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierBlacklistStrategyRangeItemMapper extends ElsBaseMapper<SupplierBlacklistStrategyRangeItem> {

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
     * @return List<SupplierBlacklistStrategyRangeItem>
     */
	public List<SupplierBlacklistStrategyRangeItem> selectByMainId(String mainId);

	 /**
     * 通过ID批量删除数据
     *
     * @param ids ids
     */
    public void deleteBatchByIds(@Param("ids") List<String> ids);
}
