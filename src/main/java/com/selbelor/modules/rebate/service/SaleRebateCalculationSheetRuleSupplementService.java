/*
 * Extends MyBatis-Plus IService for rule-supplement rows of a sale calculation sheet, and adds
 * listing and deleting of every row under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;

import java.util.List;

public interface SaleRebateCalculationSheetRuleSupplementService extends IService<SaleRebateCalculationSheetRuleSupplement> {

    List<SaleRebateCalculationSheetRuleSupplement> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
