package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;

/**
 * 8D report (step form) heads of purchase_eight_disciplines_zero.
 */
public interface PurchaseEightDisciplinesZeroPocMapper extends ElsBaseMapper<PurchaseEightDisciplinesZero> {
}
