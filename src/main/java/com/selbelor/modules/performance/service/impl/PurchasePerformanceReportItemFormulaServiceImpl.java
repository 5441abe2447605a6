/*
 * Spring service for report item formula rows with no methods of its own. Every operation is
 * inherited from BaseServiceImpl, bound to this mapper and entity.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemFormula;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemFormulaMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemFormulaService;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportItemFormulaServiceImpl extends BaseServiceImpl<PurchasePerformanceReportItemFormulaMapper, PurchasePerformanceReportItemFormula> implements PurchasePerformanceReportItemFormulaService {
}
