/*
 * Refund service whose methods each forward to one mapper call. They filter refunds by parent key
 * and refund type, by subpackage with status and type, or by a caller-built wrapper, and they
 * delete by parent key.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderProjectRefundMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectRefundService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectRefundServiceImpl extends BaseServiceImpl<PurchaseTenderProjectRefundMapper, PurchaseTenderProjectRefund> implements PurchaseTenderProjectRefundService {

	@Override
	public List<PurchaseTenderProjectRefund> selectByMainId(String mainId, String refundType) {
		return baseMapper.selectByMainId(mainId, refundType);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	/**
	 * All three filters go to the mapper as given, so the mapper query alone decides how a null
	 * status or type is treated.
	 */
	@Override
	public List<PurchaseTenderProjectRefund> selectBySubpackageId(String subpackageId, String status, String refundType) {
		return baseMapper.selectBySubpackageId(subpackageId, status, refundType);
	}

	/**
	 * Conditions come only from the caller's wrapper.
	 */
	@Override
	public List<PurchaseTenderProjectRefund> queryTenderPage(QueryWrapper<PurchaseTenderProjectRefund> queryWrapper) {
		return baseMapper.queryTenderPage(queryWrapper);
	}

}
