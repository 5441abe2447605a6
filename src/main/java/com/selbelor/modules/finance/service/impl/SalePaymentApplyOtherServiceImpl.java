/*
 * Service for the other-fee rows of a sale payment application, adding a lookup and a delete
 * scoped to the head id on top of the generic base service; both go through the dedicated mapper.
 */
package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;
import com.selbelor.modules.finance.mapper.SalePaymentApplyOtherMapper;
import com.selbelor.modules.finance.service.SalePaymentApplyOtherService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售收款申请单其他费用表
 */
@Service
public class SalePaymentApplyOtherServiceImpl extends BaseServiceImpl<SalePaymentApplyOtherMapper, SalePaymentApplyOther> implements SalePaymentApplyOtherService {

	@Autowired
	private SalePaymentApplyOtherMapper salePaymentApplyOtherMapper;

	/**
	 * Returns the fee rows whose head id equals mainId.
	 */
	@Override
	public List<SalePaymentApplyOther> selectByMainId(String mainId) {
		return salePaymentApplyOtherMapper.selectByMainId(mainId);
	}

	/**
	 * Deletes every fee row under the given head id in one mapper call.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		salePaymentApplyOtherMapper.deleteByMainId(mainId);
	}
}
