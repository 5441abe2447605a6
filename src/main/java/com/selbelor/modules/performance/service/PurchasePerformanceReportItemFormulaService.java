package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemFormula;

/**
 * @Description: 绩效考评公式
 */
public interface PurchasePerformanceReportItemFormulaService extends IService<PurchasePerformanceReportItemFormula> {

}
