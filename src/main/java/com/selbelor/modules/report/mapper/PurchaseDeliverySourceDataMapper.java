package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;

/**
 * @Description: 送货产出数据表
 */
public interface PurchaseDeliverySourceDataMapper extends ElsBaseMapper<PurchaseDeliverySourceData> {

}
