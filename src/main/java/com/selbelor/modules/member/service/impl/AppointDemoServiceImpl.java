/*
 * Implements AppointDemoService by passing each operation straight to the AppointDemoMapper
 * inherited from BaseServiceImpl. Only edit checks the outcome of its database call.
 */
package com.selbelor.modules.member.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.member.entity.AppointDemo;
import com.selbelor.modules.member.mapper.AppointDemoMapper;
import com.selbelor.modules.member.service.AppointDemoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AppointDemoServiceImpl extends BaseServiceImpl<AppointDemoMapper, AppointDemo> implements AppointDemoService {

	@Override
	public void add(AppointDemo appointDemo) {
		this.baseMapper.insert(appointDemo);
	}

	@Override
	public void edit(AppointDemo appointDemo) {
		// updateById returns the number of rows it changed, so 0 means no row matched the entity's
		// id.
		int count = this.baseMapper.updateById(appointDemo);
		// Spring's Assert.isTrue throws IllegalArgumentException when the condition is false, so a
		// zero-row update fails with the translated message and does not pass silently.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		// The deleted-row count is not checked, so an id with no matching row returns without
		// error.
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// As with single delete, ids that match no row are ignored and no count is checked.
		this.baseMapper.deleteBatchIds(idList);
	}
}
