/*
 * Extends MyBatis-Plus IService for rule-threshold rows of a sale calculation sheet, and adds
 * listing and deleting of all rows under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;

import java.util.List;

public interface SaleRebateCalculationSheetRuleThresholdService extends IService<SaleRebateCalculationSheetRuleThreshold> {

    List<SaleRebateCalculationSheetRuleThreshold> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
