package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import com.selbelor.modules.dashboard.mapper.DashboardChartMapper;
import com.selbelor.modules.dashboard.mapper.DashboardMapper;
import com.selbelor.modules.dashboard.service.DashboardService;

import java.io.Serializable;
import java.util.List;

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
		dashboardChartMapper.deleteByMainId(id);
		dashboardMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			dashboardChartMapper.deleteByMainId(id.toString());
			dashboardMapper.deleteById(id);
		}
	}
	
}
