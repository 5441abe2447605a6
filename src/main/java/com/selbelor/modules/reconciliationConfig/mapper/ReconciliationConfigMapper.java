/*
 * Mapper for ReconciliationConfig rows; the service implementation calls its insert, update and
 * delete methods.
 */
package com.selbelor.modules.reconciliationConfig.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliationConfig.entity.ReconciliationConfig;

public interface ReconciliationConfigMapper extends ElsBaseMapper<ReconciliationConfig> {
}
