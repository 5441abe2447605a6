package com.selbelor.modules.workorder.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.workorder.entity.WorkOrderHead;

/**
 * Declares no queries of its own; only the inherited ElsBaseMapper methods apply.
 */
public interface WorkOrderHeadMapper extends ElsBaseMapper<WorkOrderHead> {
}
