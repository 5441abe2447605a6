/*
 * Create, update and delete for pass rate records. Save fills passRateNumber from the
 * "srmPassRateNumber" code rule when it is empty, forces DEL_FLAG_0 and inserts. The other methods
 * delegate to the mapper by primary key.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.report.entity.PurchasePassRateData;
import com.selbelor.modules.report.mapper.PurchasePassRateDataMapper;
import com.selbelor.modules.report.service.PurchasePassRateDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合格率数据
 */
@Service
public class PurchasePassRateDataServiceImpl extends BaseServiceImpl<PurchasePassRateDataMapper, PurchasePassRateData> implements PurchasePassRateDataService {

	/**
	 * Used only by the save path to draw pass rate numbers.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void savePurchasePassRateData(PurchasePassRateData purchasePassRateData) {
		// An existing passRateNumber is kept, and only an empty one triggers the code rule.
		if(StringUtils.isEmpty(purchasePassRateData.getPassRateNumber())){
			purchasePassRateData.setPassRateNumber(invokeBaseRpcService.getNextCode("srmPassRateNumber",purchasePassRateData));
		}
		// The caller's deleted value is overwritten so each new row starts as DEL_FLAG_0.
		purchasePassRateData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchasePassRateData);
	}

	@Override
	public void updatePurchasePassRateData(PurchasePassRateData purchasePassRateData) {
		// Targets the row whose id matches the entity's id.
		baseMapper.updateById(purchasePassRateData);
	}

	@Override
	public void delPurchasePassRateData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchasePassRateData(List<String> idList) {
		// Removes every id in the list in one mapper call.
		baseMapper.deleteBatchIds(idList);
	}
}
