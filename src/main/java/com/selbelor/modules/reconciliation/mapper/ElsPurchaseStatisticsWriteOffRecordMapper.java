package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOffRecord;

/**
 * @Description: 财务核销事务表日志记录
 */ 
public interface ElsPurchaseStatisticsWriteOffRecordMapper extends ElsBaseMapper<ElsPurchaseStatisticsWriteOffRecord> {

}
