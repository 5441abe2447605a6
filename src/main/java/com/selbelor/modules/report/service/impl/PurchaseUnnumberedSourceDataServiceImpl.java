/*
 * Stores unnumbered source data rows. A new row gets a generated number when the caller supplies
 * none and is marked as not deleted before insert. Update and delete go straight to the mapper.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;
import com.selbelor.modules.report.mapper.PurchaseUnnumberedSourceDataMapper;
import com.selbelor.modules.report.service.PurchaseUnnumberedSourceDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_unnumbered_source_data
 */
@Service
public class PurchaseUnnumberedSourceDataServiceImpl extends BaseServiceImpl<PurchaseUnnumberedSourceDataMapper, PurchaseUnnumberedSourceData> implements PurchaseUnnumberedSourceDataService {
	
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void savePurchaseUnnumberedSourceData(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData) {
		// Druid's StringUtils.isEmpty is true for null or a zero-length string, so a non-empty
		// value such as a single space is kept as the number.
		if (StringUtils.isEmpty(purchaseUnnumberedSourceData.getUnnumberedSourceNumber())) {
			// The number comes from the code generator under the rule key
			// srmUnnumberedSourceNumber, with the entity passed along; a number the caller
			// supplied is never replaced.
			purchaseUnnumberedSourceData.setUnnumberedSourceNumber(invokeBaseRpcService.getNextCode("srmUnnumberedSourceNumber", purchaseUnnumberedSourceData));
		}
		// The deleted flag is always reset to DEL_FLAG_0, overriding any value the caller set.
		purchaseUnnumberedSourceData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchaseUnnumberedSourceData);
	}

	@Override
	public void updatePurchaseUnnumberedSourceData(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData) {
		baseMapper.updateById(purchaseUnnumberedSourceData);
	}

	@Override
	public void delPurchaseUnnumberedSourceData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseUnnumberedSourceData(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

}
