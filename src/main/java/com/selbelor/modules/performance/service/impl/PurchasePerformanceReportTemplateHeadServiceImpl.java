package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportTemplateHead;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportTemplateHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportTemplateHeadService;

import org.springframework.stereotype.Service;

/**
 * 报告模板-单头
 */
@Service
public class PurchasePerformanceReportTemplateHeadServiceImpl extends BaseServiceImpl<PurchasePerformanceReportTemplateHeadMapper, PurchasePerformanceReportTemplateHead> implements PurchasePerformanceReportTemplateHeadService {

}
