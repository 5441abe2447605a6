package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchasePassRateData;

/**
 * @Description: 采购每台物料合格率数据表
 */
public interface PurchasePassRateDataMapper extends ElsBaseMapper<PurchasePassRateData> {

}
