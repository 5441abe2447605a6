/*
 * Extends the Dashboard entity with the list of its DashboardChart rows, so one object carries a
 * dashboard and its charts.
 */
package com.selbelor.modules.dashboard.vo;

import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class DashboardVO extends Dashboard {
    private static final long serialVersionUID = 1L;

    private List<DashboardChart> dashboardChartList;

}
