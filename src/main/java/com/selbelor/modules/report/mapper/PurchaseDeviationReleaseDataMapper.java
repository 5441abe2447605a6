package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;

/**
 * @Description: 采购低偏差释放数据表
 */
public interface PurchaseDeviationReleaseDataMapper extends ElsBaseMapper<PurchaseDeviationReleaseData> {

}
