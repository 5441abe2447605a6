/*
 * MyBatis mapper for supplier-side bidding heads that adds three custom statements to the base
 * mapper: list the heads for one key, fetch one head by a relation id plus supplier account, and
 * bulk-set status and actual open time for every head under a relation id, returning the affected
 * row count.
 */
package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * Statements of this namespace share a second-level cache through MybatisRedisCache, which also
 * serves as the eviction policy; under MyBatis defaults, write statements such as updateByMainId
 * flush that cache, so later selects do not return stale heads.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleBiddingHeadMapper extends ElsBaseMapper<SaleBiddingHead> {

	/**
	 * 	根据公告ID查询供应商报价信息
	 * @Description
	 * @param billNo
	 */
	List<SaleBiddingHead> selectByMainId(String billNo);

	/**
	 * 根据公告ID和供应商账号查询报价信息
	 * @Description
	 * @param relationId
	 * @param elsAccount
	 */
	SaleBiddingHead selectByAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);

	/**
	 * 	开标后，修改报价状态，保存开标时间
	 * @Description
	 * @param relationId
	 * @param biddingStatus
	 * @param realityOpenBidTime
	 */
	int updateByMainId(@Param("relationId") String relationId, @Param("biddingStatus") String biddingStatus, @Param("realityOpenBidTime") Date realityOpenBidTime);


}
