/*
 * Extends MyBatis-Plus IService for rule-threshold rows of a purchase calculation sheet, and adds
 * listing and deleting all rows under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;

import java.util.List;

public interface PurchaseRebateCalculationSheetRuleThresholdService extends IService<PurchaseRebateCalculationSheetRuleThreshold> {

    List<PurchaseRebateCalculationSheetRuleThreshold> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
