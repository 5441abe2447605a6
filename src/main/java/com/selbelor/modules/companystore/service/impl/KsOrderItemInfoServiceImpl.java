/*
 * Stores order item records through the inherited baseMapper. add inserts a row, edit updates by
 * id and fails if nothing changed, and the two deletes remove rows by id without checking results.
 */
package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.KsOrderItemInfo;
import com.selbelor.modules.companystore.mapper.KsOrderItemInfoMapper;
import com.selbelor.modules.companystore.service.KsOrderItemInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 快手订单商品信息
 */
@Service
public class KsOrderItemInfoServiceImpl extends BaseServiceImpl<KsOrderItemInfoMapper, KsOrderItemInfo> implements KsOrderItemInfoService {

	@Override
	public void add(KsOrderItemInfo ksOrderItemInfo) {
		baseMapper.insert(ksOrderItemInfo);
	}

	@Override
	public void edit(KsOrderItemInfo ksOrderItemInfo) {

		int count = baseMapper.updateById(ksOrderItemInfo);
		// updateById returns the count of rows changed, so 0 means no row matched the entity's id;
		// Assert.isTrue then throws IllegalArgumentException with the translated
		// refresh-and-resubmit message.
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
