package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOffRecord;

/**
 * Service of ElsPurchaseStatisticsWriteOffRecord
 */
public interface ElsPurchaseStatisticsWriteOffRecordService extends IService<ElsPurchaseStatisticsWriteOffRecord> {

}
