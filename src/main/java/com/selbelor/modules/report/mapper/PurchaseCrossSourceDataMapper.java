package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;

/**
 * @Description: 采购订单不跨源数据表
 */
public interface PurchaseCrossSourceDataMapper extends ElsBaseMapper<PurchaseCrossSourceData> {

}
