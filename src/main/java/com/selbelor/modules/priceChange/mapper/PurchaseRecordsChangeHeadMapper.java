package com.selbelor.modules.priceChange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeHead;

/**
 * @Description: 主表
 */
public interface PurchaseRecordsChangeHeadMapper extends ElsBaseMapper<PurchaseRecordsChangeHead> {

}
