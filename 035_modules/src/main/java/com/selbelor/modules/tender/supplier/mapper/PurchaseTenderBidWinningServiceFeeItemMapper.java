package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderBidWinningServiceFeeItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 中标服务费行
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTenderBidWinningServiceFeeItemMapper  extends ElsBaseMapper<PurchaseTenderBidWinningServiceFeeItem> {
	
	/**
	 * 根据headId删除相关数据
	 * @param headId
	 * @return
	 */
	boolean deleteByMainId(String headId);

	/**
	 * 根据headId查询相关数据
	 * @param headId
	 * @return
	 */
	List<PurchaseTenderBidWinningServiceFeeItem> selectByMainId(String headId);


}
