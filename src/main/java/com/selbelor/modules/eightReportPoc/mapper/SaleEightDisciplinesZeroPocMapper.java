package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;

/**
 * 8D report (step form) heads of sale_eight_disciplines_zero.
 */
public interface SaleEightDisciplinesZeroPocMapper extends ElsBaseMapper<SaleEightDisciplinesZero> {
}
