package com.selbelor.modules.dashboard.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dashboard.entity.Dashboard;

/**
 * @Description: els_dashboard 仪表板
 */
public interface DashboardMapper extends ElsBaseMapper<Dashboard> {
}
