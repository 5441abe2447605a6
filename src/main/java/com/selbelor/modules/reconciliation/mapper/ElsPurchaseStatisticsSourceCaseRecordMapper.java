/*
 * MyBatis mapper for ElsPurchaseStatisticsSourceCaseRecord entities that adds nothing beyond the
 * operations inherited from ElsBaseMapper.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCaseRecord;

public interface ElsPurchaseStatisticsSourceCaseRecordMapper extends ElsBaseMapper<ElsPurchaseStatisticsSourceCaseRecord> {

}
