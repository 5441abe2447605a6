package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyMonitorTopman;

/**
 * @Description: 抖店监控达人
 */
public interface DyMonitorTopmanMapper extends ElsBaseMapper<DyMonitorTopman> {
}
