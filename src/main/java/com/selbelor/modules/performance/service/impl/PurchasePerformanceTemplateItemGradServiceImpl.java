/*
 * Spring service for template item grad rows with no methods of its own. All behaviour comes from
 * BaseServiceImpl, bound to this mapper and entity.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemGradService;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateItemGradServiceImpl extends BaseServiceImpl<PurchasePerformanceTemplateItemGradMapper, PurchasePerformanceTemplateItemGrad> implements PurchasePerformanceTemplateItemGradService {

}
