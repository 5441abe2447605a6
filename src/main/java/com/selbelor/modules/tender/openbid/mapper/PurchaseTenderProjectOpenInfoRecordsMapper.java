/*
 * MyBatis mapper for bid-opening information records, adding to the base mapper two statements
 * keyed by subpackage id together with check type, process type and current step. Their SQL lives
 * outside this interface and refers to the values by the @Param names, so renaming a parameter
 * means changing the matching statement as well.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * Query results for this mapper's namespace are cached in MybatisRedisCache, which is named as
 * both the cache implementation and its eviction class.
 */
@CacheNamespace(implementation = MybatisRedisCache.class,eviction = MybatisRedisCache.class)
public interface PurchaseTenderProjectOpenInfoRecordsMapper extends ElsBaseMapper<PurchaseTenderProjectOpenInfoRecords> {

	/**
	 * 根据子包id删除信息
	 * @param subpackageId
	 * @param checkType
	 * @param processType
	 * @param currentStep
	 * @return
	 */
	boolean deleteBySubpackageId(@Param("subpackageId") String subpackageId,
								 @Param("checkType") String checkType,
								 @Param("processType") String processType,
								 @Param("currentStep") String currentStep);

	/**
	 * 根据子包id查询开标签到信息
	 * @param subpackageId
	 * @param checkType
	 * @param processType
	 * @param currentStep
	 * @param purchaseExecutorAccount 采购执行账号
	 * @param elsAccount 登录账号
	 * @return
	 */
	List<PurchaseTenderProjectOpenInfoRecords> selectBySubpackageId(@Param("subpackageId") String subpackageId,
																	@Param("checkType") String checkType,
																	@Param("processType") String processType,
																	@Param("currentStep") String currentStep,
																	@Param("purchaseExecutorAccount")String purchaseExecutorAccount,
																	@Param("elsAccount")String elsAccount);
}
