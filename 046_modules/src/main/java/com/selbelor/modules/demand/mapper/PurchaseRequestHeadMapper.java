package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;

/**
 * @Description: 采购申请主表
 */
public interface PurchaseRequestHeadMapper extends ElsBaseMapper<PurchaseRequestHead> {


}
