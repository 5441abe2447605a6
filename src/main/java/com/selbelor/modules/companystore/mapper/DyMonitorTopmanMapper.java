package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyMonitorTopman;

/**
 * @Description: DyMonitorTopman
 */
public interface DyMonitorTopmanMapper extends ElsBaseMapper<DyMonitorTopman> {

}
