package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.PurchaseRequestTrace;

/**
 * @Description: 采购申请行项目拆分表
 */
public interface PurchaseRequestTraceMapper extends ElsBaseMapper<PurchaseRequestTrace> {


}
