/*
 * Data access for BpProjectWeekReportConfig rows; every operation it offers comes from the
 * inherited base mapper.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpProjectWeekReportConfig;

public interface BpProjectWeekReportConfigMapper extends ElsBaseMapper<BpProjectWeekReportConfig> {

}
