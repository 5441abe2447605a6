/*
 * MyBatis mapper for evaluation regulation info rows; it mirrors the price regulation info mapper,
 * with a head-id delete and select and a batch select by group ids.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderEvaluationRegulationInfoMapper extends ElsBaseMapper<PurchaseTenderEvaluationRegulationInfo>{

	void deleteByMainId(@Param("headId") String headId);
	List<PurchaseTenderEvaluationRegulationInfo> selectByMainId(String headId);
    List<PurchaseTenderEvaluationRegulationInfo> selectByMainIds(@Param("groupIds") List<String> groupIds);
}
