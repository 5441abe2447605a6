/*
 * Passes dy_monitor_topman rows straight to the mapper through four operations: insert, update by
 * id, delete by id and batch delete by ids. Only the update checks its result.
 */
package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.DyMonitorTopman;
import com.selbelor.modules.companystore.mapper.DyMonitorTopmanMapper;
import com.selbelor.modules.companystore.service.DyMonitorTopmanService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: Service
 * @Description: dy_monitor_topman
 */
@Service
public class DyMonitorTopmanServiceImpl extends BaseServiceImpl<DyMonitorTopmanMapper, DyMonitorTopman> implements DyMonitorTopmanService {
	@Override
	public void add(DyMonitorTopman dyMonitorTopman) {

		baseMapper.insert(dyMonitorTopman);
	}

	@Override
	public void edit(DyMonitorTopman dyMonitorTopman) {
		int count = baseMapper.updateById(dyMonitorTopman);
		// When updateById affects no row, for example when no row has that id, this throws
		// IllegalArgumentException with the translated stale-data message rather than returning
		// silently.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
