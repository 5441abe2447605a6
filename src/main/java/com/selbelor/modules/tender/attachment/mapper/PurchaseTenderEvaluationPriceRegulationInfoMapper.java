/*
 * MyBatis mapper for price regulation info rows, with a single-head delete and select and a batch
 * select across several group ids.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderEvaluationPriceRegulationInfoMapper extends ElsBaseMapper<PurchaseTenderEvaluationPriceRegulationInfo>{

	void deleteByMainId(@Param("headId") String headId);
	List<PurchaseTenderEvaluationPriceRegulationInfo> selectByMainId(String headId);
    /**
     * groupIds is exposed under that name so the mapped SQL can iterate over it.
     */
    List<PurchaseTenderEvaluationPriceRegulationInfo> selectByMainIds(@Param("groupIds") List<String> groupIds);
}
