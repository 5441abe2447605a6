/*
 * Stores after-sale refund records through the inherited baseMapper. Inserts and deletes by id
 * pass straight to the mapper, while edit rejects an update that changed no row.
 */
package com.selbelor.modules.companystore.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.KsOrderRefund;
import com.selbelor.modules.companystore.mapper.KsOrderRefundMapper;
import com.selbelor.modules.companystore.service.KsOrderRefundService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 快手售后单
 */
@Service
public class KsOrderRefundServiceImpl extends BaseServiceImpl<KsOrderRefundMapper, KsOrderRefund> implements KsOrderRefundService {

	@Override
	public void add(KsOrderRefund ksOrderRefund) {
		baseMapper.insert(ksOrderRefund);
	}

	@Override
	public void edit(KsOrderRefund ksOrderRefund) {

		int count = baseMapper.updateById(ksOrderRefund);
		// A zero row count from updateById means no row matched the id; the assertion turns that
		// into an IllegalArgumentException whose message asks the user to refresh and resubmit.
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
