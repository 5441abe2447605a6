/*
 * Create, update and delete for frequency deviation records. Saving assigns
 * frequencyDeviationNumber from the "srmFrequencyDeviationNumber" code rule when none was given,
 * marks the row with DEL_FLAG_0 and inserts it. Update and both deletes hand the entity or ids
 * straight to the mapper by primary key.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.report.entity.PurchaseFrequencyDeviationData;
import com.selbelor.modules.report.mapper.PurchaseFrequencyDeviationDataMapper;
import com.selbelor.modules.report.service.PurchaseFrequencyDeviationDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 频次偏差数据
 */
@Service
public class PurchaseFrequencyDeviationDataServiceImpl extends BaseServiceImpl<PurchaseFrequencyDeviationDataMapper, PurchaseFrequencyDeviationData> implements PurchaseFrequencyDeviationDataService {

	/**
	 * Used only by savePurchaseFrequencyDeviationData to generate numbers.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void savePurchaseFrequencyDeviationData(PurchaseFrequencyDeviationData purchaseFrequencyDeviationData) {
		// Generation happens only when the number is empty, so a caller can save a record under
		// its own number.
		if(StringUtils.isEmpty(purchaseFrequencyDeviationData.getFrequencyDeviationNumber())){
			purchaseFrequencyDeviationData.setFrequencyDeviationNumber(invokeBaseRpcService.getNextCode("srmFrequencyDeviationNumber",purchaseFrequencyDeviationData));
		}
		// Set after numbering and just before insert, so the stored flag is always DEL_FLAG_0.
		purchaseFrequencyDeviationData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchaseFrequencyDeviationData);
	}

	@Override
	public void updatePurchaseFrequencyDeviationData(PurchaseFrequencyDeviationData purchaseFrequencyDeviationData) {
		// Matches the row by the entity's id, so the id must be set before calling.
		baseMapper.updateById(purchaseFrequencyDeviationData);
	}

	@Override
	public void delPurchaseFrequencyDeviationData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseFrequencyDeviationData(List<String> idList) {
		// All listed ids are removed in one mapper call.
		baseMapper.deleteBatchIds(idList);
	}
}
