/*
 * Extends MyBatis-Plus IService for rule-supplement rows of a purchase calculation sheet, and adds
 * listing and deleting every row that shares one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;

import java.util.List;

public interface PurchaseRebateCalculationSheetRuleSupplementService extends IService<PurchaseRebateCalculationSheetRuleSupplement> {

    List<PurchaseRebateCalculationSheetRuleSupplement> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
