package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorkSummary;

/**
 * @Description: 采购商工作汇总
 */
public interface PurchaserTalentWorkSummaryService extends IService<PurchaserTalentWorkSummary> {

}
