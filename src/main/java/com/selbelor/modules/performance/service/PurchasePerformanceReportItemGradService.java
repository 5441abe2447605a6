package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;

/**
 * @Description: 绩效考评-考核结果
 */
public interface PurchasePerformanceReportItemGradService extends IService<PurchasePerformanceReportItemGrad> {

}
