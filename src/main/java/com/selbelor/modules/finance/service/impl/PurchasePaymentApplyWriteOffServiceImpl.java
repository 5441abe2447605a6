/*
 * Persists payment-apply write-off rows. add, delete and deleteBatch go straight to the base
 * mapper. edit fails when no row was updated, and selectByMainId loads the rows that belong to one
 * head id.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyWriteOffMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyWriteOffService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchasePaymentApplyWriteOffServiceImpl extends BaseServiceImpl<PurchasePaymentApplyWriteOffMapper, PurchasePaymentApplyWriteOff> implements PurchasePaymentApplyWriteOffService {

	@Resource
    private PurchasePaymentApplyWriteOffMapper purchasePaymentApplyWriteOffMapper;

	@Override
	public void add(PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff) {
		baseMapper.insert(purchasePaymentApplyWriteOff);
	}

	@Override
	public void edit(PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff) {
		// Zero updated rows, for example because the id no longer exists, fails the assertion. It
		// throws IllegalArgumentException carrying the translated refresh-and-resubmit message.
		int count = baseMapper.updateById(purchasePaymentApplyWriteOff);
		Assert.isTrue(count != 0, I18nUtil.translate(
				"i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList){
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<PurchasePaymentApplyWriteOff> selectByMainId(String mainId) {
		// Returns the write-off rows the mapper's selectByMainId query selects for that head id.
		return purchasePaymentApplyWriteOffMapper.selectByMainId(mainId);
	}
}
