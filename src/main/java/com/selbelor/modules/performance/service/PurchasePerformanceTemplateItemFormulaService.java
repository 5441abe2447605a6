package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemFormula;

/**
 * @Description: 绩效模板-公式项
 */
public interface PurchasePerformanceTemplateItemFormulaService extends IService<PurchasePerformanceTemplateItemFormula> {

}
