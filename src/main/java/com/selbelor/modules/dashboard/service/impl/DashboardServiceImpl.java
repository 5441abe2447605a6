/*
 * Stores dashboards with their chart rows as one unit: writes save the parent first and then the
 * charts carrying its id, and deletes remove the charts before the parent. Each public method is
 * marked SrmTransaction to roll back on RuntimeException. shareElsWork copies the dashboards owned
 * by PLATFORM_ACCOUNT into other accounts. It switches TenantContext between reading the platform
 * rows and writing for each target, reuses saveMain for every copy and restores the caller's
 * tenant at the end.
 */
package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import com.selbelor.modules.dashboard.mapper.DashboardChartMapper;
import com.selbelor.modules.dashboard.mapper.DashboardMapper;
import com.selbelor.modules.dashboard.service.DashboardService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: els_dashboard_config
 */
@Service
public class DashboardServiceImpl extends ServiceImpl<DashboardMapper, Dashboard> implements DashboardService {

	@Autowired
	private DashboardMapper dashboardMapper;
	@Autowired
	private DashboardChartMapper dashboardChartMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(Dashboard dashboard, List<DashboardChart> dashboardChartList) {
		// The parent is inserted first because each chart below takes dashboard.getId() as its
		// foreign key.
		dashboardMapper.insert(dashboard);
		for (DashboardChart entity : dashboardChartList) {
			//外键设置
			entity.setDashboardId(dashboard.getId());
			dashboardChartMapper.insert(entity);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(Dashboard dashboard,List<DashboardChart> dashboardChartList) {
		// Charts are replaced, not merged: all of this dashboard's charts are deleted and the
		// given list is reinserted, so an empty list leaves it with no charts.
		dashboardMapper.updateById(dashboard);
		
		//1.先删除子表数据
		dashboardChartMapper.deleteByMainId(dashboard.getId());
		
		//2.子表数据重新插入
		for(DashboardChart entity:dashboardChartList) {
			//外键设置
			entity.setDashboardId(dashboard.getId());
			dashboardChartMapper.insert(entity);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children go first so no chart row is left pointing at a removed dashboard.
		dashboardChartMapper.deleteByMainId(id);
		dashboardMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain.
		for(Serializable id:idList) {
			dashboardChartMapper.deleteByMainId(id.toString());
			dashboardMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void shareElsWork(List<String> elsAccounts) {
		// A null or empty list returns before the tenant is touched.
		if (elsAccounts == null || elsAccounts.isEmpty()) {
			return;
		}
		// Saved so the finally block can put the caller's tenant back.
		String tenant = TenantContext.getTenant();
		try {
			TenantContext.setTenant(PLATFORM_ACCOUNT);
			List<Dashboard> dashboards = dashboardMapper.selectList(new LambdaQueryWrapper<Dashboard>()
					.eq(Dashboard::getElsAccount, PLATFORM_ACCOUNT));
			for (String elsAccount : elsAccounts) {
				if (PLATFORM_ACCOUNT.equals(elsAccount)) {
					continue;
				}
				for (Dashboard source : dashboards) {
					// Reset on every pass, because the previous pass left the tenant set to the
					// target account and the chart read must run as the platform.
					TenantContext.setTenant(PLATFORM_ACCOUNT);
					List<DashboardChart> charts = dashboardChartMapper.selectList(new LambdaQueryWrapper<DashboardChart>()
							.eq(DashboardChart::getDashboardId, source.getId()));
					TenantContext.setTenant(elsAccount);
					// Skips codes the target already has: if the platform has codes A and B and
					// the target has A, only B is copied, so reruns add no duplicates.
					Number exist = dashboardMapper.selectCount(new LambdaQueryWrapper<Dashboard>()
							.eq(Dashboard::getElsAccount, elsAccount).eq(Dashboard::getDashboardCode, source.getDashboardCode()));
					if (exist != null && exist.longValue() > 0) {
						continue;
					}
					Dashboard copy = new Dashboard();
					BeanUtils.copyProperties(source, copy);
					// The id is cleared so the insert makes a new row instead of reusing the
					// source key; chart copies are cleared the same way.
					copy.setId(null);
					copy.setElsAccount(elsAccount);
					List<DashboardChart> chartCopies = new ArrayList<>();
					for (DashboardChart chart : charts) {
						DashboardChart chartCopy = new DashboardChart();
						BeanUtils.copyProperties(chart, chartCopy);
						chartCopy.setId(null);
						chartCopy.setElsAccount(elsAccount);
						chartCopies.add(chartCopy);
					}
					// Runs while the tenant is elsAccount; saveMain points each chart copy at the
					// new dashboard id.
					saveMain(copy, chartCopies);
				}
			}
		} finally {
			// With no earlier tenant, the context is cleared rather than left set to the last
			// target.
			if (tenant != null) {
				TenantContext.setTenant(tenant);
			} else {
				TenantContext.clear();
			}
		}
	}

	/**
	 * The account whose dashboards are the templates; it is also never used as a copy target.
	 */
	private static final String PLATFORM_ACCOUNT = "100000";
}
