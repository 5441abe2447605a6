package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCaseRecord;
import com.selbelor.modules.reconciliation.mapper.ElsPurchaseStatisticsSourceCaseRecordMapper;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseRecordService;
import org.springframework.stereotype.Service;

/**
 * Service of ElsPurchaseStatisticsSourceCaseRecord
 */
@Service
public class ElsPurchaseStatisticsSourceCaseRecordServiceImpl extends BaseServiceImpl<ElsPurchaseStatisticsSourceCaseRecordMapper, ElsPurchaseStatisticsSourceCaseRecord> implements ElsPurchaseStatisticsSourceCaseRecordService {
}
