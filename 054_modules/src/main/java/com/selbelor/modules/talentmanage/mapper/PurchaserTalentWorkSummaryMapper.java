package com.selbelor.modules.talentmanage.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentWorkSummary;

/**
 * @Description: 供应商人才达成综合情况
 */

public interface PurchaserTalentWorkSummaryMapper extends ElsBaseMapper<PurchaserTalentWorkSummary> {
}
