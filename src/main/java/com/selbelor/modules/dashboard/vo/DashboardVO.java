/*
 * Pairs a Dashboard with its list of placed charts, so a dashboard and its layout travel together
 * as one object.
 */
package com.selbelor.modules.dashboard.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 仪表盘配置
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class DashboardVO extends Dashboard {

	private static final long serialVersionUID = 1L;

	/**
	 * The annotation marks the charts as a nested collection named 看板图表 for Excel mapping.
	 */
	@ExcelCollection(name = "看板图表")
	private List<DashboardChart> dashboardChartList;

}
