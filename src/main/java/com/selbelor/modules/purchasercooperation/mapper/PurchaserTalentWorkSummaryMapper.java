package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorkSummary;

/**
 * @Description: 采购商工作汇总
 */
public interface PurchaserTalentWorkSummaryMapper extends ElsBaseMapper<PurchaserTalentWorkSummary> {

}
