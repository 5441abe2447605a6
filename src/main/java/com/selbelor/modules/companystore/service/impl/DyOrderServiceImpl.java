/*
 * Passes dy_order rows to the mapper through insert, update by id, delete by id and batch delete.
 * An update that changes nothing is reported as an error.
 */
package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.DyOrder;
import com.selbelor.modules.companystore.mapper.DyOrderMapper;
import com.selbelor.modules.companystore.service.DyOrderService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: Service
 * @Description: dy_order
 */
@Service
public class DyOrderServiceImpl extends BaseServiceImpl<DyOrderMapper, DyOrder> implements DyOrderService {
	@Override
	public void add(DyOrder dyOrder) {

		baseMapper.insert(dyOrder);
	}

	@Override
	public void edit(DyOrder dyOrder) {
		int count = baseMapper.updateById(dyOrder);
		// A zero-row update, as when no row has the given id, throws IllegalArgumentException with
		// the translated stale-data message.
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
