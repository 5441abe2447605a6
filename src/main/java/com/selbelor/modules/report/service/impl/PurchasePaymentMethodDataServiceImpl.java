/*
 * Create, update and delete for payment method records, plus one query. Save draws
 * paymentMethodNumber from the "srmPaymentMethodNumber" code rule when empty, sets DEL_FLAG_0 and
 * inserts. Update and both deletes go to the mapper by primary key.
 * getPurchasePaymentMethodDataList returns the records whose contract number is outside a given
 * list.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;
import com.selbelor.modules.report.mapper.PurchasePaymentMethodDataMapper;
import com.selbelor.modules.report.service.PurchasePaymentMethodDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 支付方式数据
 */
@Service
public class PurchasePaymentMethodDataServiceImpl extends BaseServiceImpl<PurchasePaymentMethodDataMapper, PurchasePaymentMethodData> implements PurchasePaymentMethodDataService {

	/**
	 * Used only by savePurchasePaymentMethodData to generate numbers.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void savePurchasePaymentMethodData(PurchasePaymentMethodData purchasePaymentMethodData) {
		// Only an empty number is generated, and a caller-supplied one is stored as given.
		if(StringUtils.isEmpty(purchasePaymentMethodData.getPaymentMethodNumber())){
			purchasePaymentMethodData.setPaymentMethodNumber(invokeBaseRpcService.getNextCode("srmPaymentMethodNumber",purchasePaymentMethodData));
		}
		// Forced before insert so every new row carries DEL_FLAG_0.
		purchasePaymentMethodData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchasePaymentMethodData);
	}

	@Override
	public void updatePurchasePaymentMethodData(PurchasePaymentMethodData purchasePaymentMethodData) {
		baseMapper.updateById(purchasePaymentMethodData);
	}

	@Override
	public void delPurchasePaymentMethodData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchasePaymentMethodData(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Despite taking a list of contract numbers, it returns the records not in that list.
	 */
	@Override
	public List<PurchasePaymentMethodData> getPurchasePaymentMethodDataList(List<String> contractNumberList) {
		QueryWrapper<PurchasePaymentMethodData> queryWrapper = new QueryWrapper<>();
		// Filters with SQL NOT IN on contract_number. Rows whose contract_number is NULL also drop
		// out, because NOT IN against NULL is never true. For example, the list ["A"] returns a
		// row with "B", but neither a row with "A" nor one with NULL.
		queryWrapper.notIn("contract_number",contractNumberList);
		return baseMapper.selectList(queryWrapper);
	}
}
