/*
 * Create, update and delete for deviation release records. Saving fills deviationReleaseNumber
 * from the "srmDeviationReleaseNumber" code rule when the caller left it empty, sets the deleted
 * flag and inserts. Update and both deletes pass straight to the mapper by primary key.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;
import com.selbelor.modules.report.mapper.PurchaseDeviationReleaseDataMapper;
import com.selbelor.modules.report.service.PurchaseDeviationReleaseDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 执行偏差放行数据
 */
@Service
public class PurchaseDeviationReleaseDataServiceImpl extends BaseServiceImpl<PurchaseDeviationReleaseDataMapper, PurchaseDeviationReleaseData> implements PurchaseDeviationReleaseDataService {

	/**
	 * Used only by the save path to draw the next deviation release number.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void savePurchaseDeviationReleaseData(PurchaseDeviationReleaseData purchaseDeviationReleaseData) {
		// A caller-supplied number is kept, and only an empty one is generated, with the record
		// itself passed to the code rule.
		if(StringUtils.isEmpty(purchaseDeviationReleaseData.getDeviationReleaseNumber())){
			purchaseDeviationReleaseData.setDeviationReleaseNumber(invokeBaseRpcService.getNextCode("srmDeviationReleaseNumber",purchaseDeviationReleaseData));
		}
		// Every new row starts with DEL_FLAG_0, overriding whatever the caller set.
		purchaseDeviationReleaseData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchaseDeviationReleaseData);
	}

	@Override
	public void updatePurchaseDeviationReleaseData(PurchaseDeviationReleaseData purchaseDeviationReleaseData) {
		baseMapper.updateById(purchaseDeviationReleaseData);
	}

	@Override
	public void delPurchaseDeviationReleaseData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseDeviationReleaseData(List<String> idList) {
		// Deletes every id in the list in a single mapper call.
		baseMapper.deleteBatchIds(idList);
	}
}
