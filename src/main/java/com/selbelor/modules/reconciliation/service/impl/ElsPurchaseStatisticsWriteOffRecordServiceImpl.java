package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOffRecord;
import com.selbelor.modules.reconciliation.mapper.ElsPurchaseStatisticsWriteOffRecordMapper;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffRecordService;
import org.springframework.stereotype.Service;

/**
 * Service of ElsPurchaseStatisticsWriteOffRecord
 */
@Service
public class ElsPurchaseStatisticsWriteOffRecordServiceImpl extends BaseServiceImpl<ElsPurchaseStatisticsWriteOffRecordMapper, ElsPurchaseStatisticsWriteOffRecord> implements ElsPurchaseStatisticsWriteOffRecordService {
}
