/*
 * Declares a lookup of the formula-type indicators that belong to one scoring-standard head,
 * alongside the generic MyBatis-Plus service operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;

import java.util.List;

/**
 * @Description: 绩效模板-公式类指标
 */
public interface PurchasePerformanceNormFormulaService extends IService<PurchasePerformanceNormFormula> {

	public List<PurchasePerformanceNormFormula> selectByMainId(String mainId);
}
