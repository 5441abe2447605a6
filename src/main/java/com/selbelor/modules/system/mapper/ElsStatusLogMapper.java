package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;

/**
 * @Description: 单据状态记录
 */
public interface ElsStatusLogMapper extends ElsBaseMapper<ElsStatusLog> {
}
