/*
 * Basic write service for contract library history rows, into which
 * PurchaseContractLibraryServiceImpl saves a snapshot before each library update. Save uses
 * ServiceImpl.save, while update and both deletes go straight to the base mapper by primary key.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.mapper.PurchaseContractLibraryHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 合同库
 */
@Service
public class PurchaseContractLibraryHisServiceImpl extends ServiceImpl<PurchaseContractLibraryHisMapper, PurchaseContractLibraryHis> implements PurchaseContractLibraryHisService {

	@Override
	public void savePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis) {
		save(purchaseContractLibraryHis);
	}

	@Override
	public void updatePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis) {
		baseMapper.updateById(purchaseContractLibraryHis);
	}

	@Override
	public void delPurchaseContractLibraryHis(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseContractLibraryHis(List<String> idList) {
		// Deletes all listed ids in a single batch statement; ids with no matching row simply
		// match nothing.
		baseMapper.deleteBatchIds(idList);
	}

}
