/*
 * Spring service for report item grad rows with no methods of its own. All behaviour comes from
 * BaseServiceImpl, bound to this mapper and entity.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemGradService;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportItemGradServiceImpl extends BaseServiceImpl<PurchasePerformanceReportItemGradMapper, PurchasePerformanceReportItemGrad> implements PurchasePerformanceReportItemGradService {
}
