/*
 * MyBatis mapper for rule supplements. It deletes and lists them by one id string and extracts
 * them as PurchaseRebateSupplementVO from a calculation-sheet VO bound as vo.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateSupplementVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购返利规则补充信息
 */
public interface PurchaseRebateRuleSupplementMapper extends ElsBaseMapper<PurchaseRebateRuleSupplement> {

	/**
	 * The boolean is true only when the delete removed at least one row.
	 */
	boolean deleteByMainId(String id);

	/**
	 * The result may be an empty list when no row matches.
	 */
	List<PurchaseRebateRuleSupplement> selectByMainId(String id);
	/**
	 * 抽取补充信息
	 */
	List<PurchaseRebateSupplementVO> extract(@Param("vo") PurchaseRebateCalculationSheetVO vo);
	
}
