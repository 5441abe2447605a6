/*
 * Loads the other-charge rows of a payment-apply document by head id through its own mapper. Other
 * persistence comes from the inherited BaseServiceImpl.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyOtherMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyOtherService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 应付单-其他费用
 */
@Service
public class PurchasePaymentApplyOtherServiceImpl extends BaseServiceImpl<PurchasePaymentApplyOtherMapper, PurchasePaymentApplyOther> implements PurchasePaymentApplyOtherService {

	@Resource
	private PurchasePaymentApplyOtherMapper purchasePaymentApplyOtherMapper;

	@Override
	public List<PurchasePaymentApplyOther> selectByMainId(String mainId) {
		// Returns the rows the mapper's selectByMainId query selects for that head id.
		return purchasePaymentApplyOtherMapper.selectByMainId(mainId);
	}
}
