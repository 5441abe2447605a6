package com.selbelor.modules.todo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.todo.entity.WorkstationConfig;

/**
 * @Description: els_workstation_config对象
 */
public interface WorkstationConfigMapper extends ElsBaseMapper<WorkstationConfig> {

}
