package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.performance.entity.SalePerformanceReportItemGrad;
import com.selbelor.modules.performance.mapper.SalePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.service.SalePerformanceReportItemGradService;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商采购绩效中间表(销售)
 */
@Service
public class SalePerformanceReportItemGradServiceImpl extends BaseServiceImpl<SalePerformanceReportItemGradMapper, SalePerformanceReportItemGrad> implements SalePerformanceReportItemGradService {

}
