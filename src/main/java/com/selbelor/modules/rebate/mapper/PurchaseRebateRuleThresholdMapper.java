/*
 * MyBatis mapper for rule thresholds. It deletes and lists them by one id string and extracts
 * PurchaseRebateThresholdVO rows from a calculation-sheet VO.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateThresholdVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购返利规则门槛信息
 */
public interface PurchaseRebateRuleThresholdMapper extends ElsBaseMapper<PurchaseRebateRuleThreshold> {

	/**
	 * MyBatis maps a row count above zero to true here.
	 */
	boolean deleteByMainId(String id);

	List<PurchaseRebateRuleThreshold> selectByMainId(String id);

	/**
	 * Criteria come from the VO bound as vo, and the result is a VO list rather than entities.
	 */
	List<PurchaseRebateThresholdVO> extract(@Param("vo") PurchaseRebateCalculationSheetVO vo);
	
}
