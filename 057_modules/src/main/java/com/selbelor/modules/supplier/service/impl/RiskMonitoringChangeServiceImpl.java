/*
 * Provides create, update and delete operations on risk-monitoring change records, each forwarded
 * to the inherited base mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.RiskMonitoringChange;
import com.selbelor.modules.supplier.mapper.RiskMonitoringChangeMapper;
import com.selbelor.modules.supplier.service.RiskMonitoringChangeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class RiskMonitoringChangeServiceImpl extends BaseServiceImpl<RiskMonitoringChangeMapper, RiskMonitoringChange> implements RiskMonitoringChangeService {

	@Override
	public void add(RiskMonitoringChange riskMonitoringChange) {
		baseMapper.insert(riskMonitoringChange);
	}
	
	@Override
	public void edit(RiskMonitoringChange riskMonitoringChange) {
		// updateById returns the number of rows changed. Zero, for example when no row has the
		// entity's id, fails the assertion with an IllegalArgumentException carrying the
		// translated stale-data message that asks the user to refresh.
		int count = baseMapper.updateById(riskMonitoringChange);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
}
