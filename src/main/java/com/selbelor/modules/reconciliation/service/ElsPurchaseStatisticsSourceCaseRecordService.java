package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCaseRecord;

/**
 * Service of ElsPurchaseStatisticsSourceCaseRecord
 */
public interface ElsPurchaseStatisticsSourceCaseRecordService extends IService<ElsPurchaseStatisticsSourceCaseRecord> {

}
