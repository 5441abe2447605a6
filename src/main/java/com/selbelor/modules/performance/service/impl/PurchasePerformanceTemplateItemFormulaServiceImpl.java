/*
 * Spring service for template item formula rows with no methods of its own. Every operation is
 * inherited from BaseServiceImpl, bound to this mapper and entity.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemFormula;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemFormulaMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemFormulaService;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateItemFormulaServiceImpl extends BaseServiceImpl<PurchasePerformanceTemplateItemFormulaMapper, PurchasePerformanceTemplateItemFormula> implements PurchasePerformanceTemplateItemFormulaService {

}
