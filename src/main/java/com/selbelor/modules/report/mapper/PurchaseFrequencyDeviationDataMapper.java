package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchaseFrequencyDeviationData;

/**
 * @Description: 采购请购频次偏差
 */
public interface PurchaseFrequencyDeviationDataMapper extends ElsBaseMapper<PurchaseFrequencyDeviationData> {

}
