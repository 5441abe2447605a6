package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;

/**
 * @Description: 财务核销事务表
 */ 
public interface ElsPurchaseStatisticsWriteOffMapper extends ElsBaseMapper<ElsPurchaseStatisticsWriteOff> {

}
