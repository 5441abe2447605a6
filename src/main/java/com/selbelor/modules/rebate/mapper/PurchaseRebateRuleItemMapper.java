/*
 * MyBatis mapper for rule-item rows. Besides removal and lookup by one id string, it extracts rule
 * items as PurchaseRebateRuleItemVO from a calculation-sheet VO.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 物料阶梯规则
 */
public interface PurchaseRebateRuleItemMapper extends ElsBaseMapper<PurchaseRebateRuleItem> {
    void deleteByMainId(String mainId);
    List<PurchaseRebateRuleItem> selectByMainId(String mainId);

    List<PurchaseRebateRuleItemVO> extractRule(@Param("vo") PurchaseRebateCalculationSheetVO vo);
}
