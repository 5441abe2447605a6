package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.RiskMonitoringChange;

/**
 * @Description: 风险监测变更
 */
public interface RiskMonitoringChangeMapper extends ElsBaseMapper<RiskMonitoringChange> {

}
