package com.selbelor.modules.quotaProcotol.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 配额协议行
 */
@CacheNamespace(implementation=MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseQuotaProtocolItemMapper extends ElsBaseMapper<PurchaseQuotaProtocolItem> {

	/**
	 * 根据主表ID删除
	 * 
	 * @param mainId
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据主表ID查询
	 * 
	 * @param mainId
	 * @return
	 */
	public List<PurchaseQuotaProtocolItem> selectByMainId(String mainId);

	/**
	 * 根据主表ID批量删除行数据
	 * 
	 * @param idList
	 */
	void deleteByMainIds(@Param("idList") List<String> idList);

}
