package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemGrad;

/**
 * @Description: 绩效模板-考核结果
 */
public interface PurchasePerformanceTemplateItemGradService extends IService<PurchasePerformanceTemplateItemGrad> {

}
