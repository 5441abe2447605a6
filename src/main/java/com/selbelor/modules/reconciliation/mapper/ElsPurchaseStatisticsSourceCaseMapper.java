/*
 * MyBatis mapper for ElsPurchaseStatisticsSourceCase entities, using only the CRUD inherited from
 * ElsBaseMapper.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;

public interface ElsPurchaseStatisticsSourceCaseMapper extends ElsBaseMapper<ElsPurchaseStatisticsSourceCase> {

}
