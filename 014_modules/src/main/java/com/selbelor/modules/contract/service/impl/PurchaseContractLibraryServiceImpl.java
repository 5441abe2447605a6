/*
 * Manages versioned contract library entries with an audit trail. New entries start at version 1,
 * and each update first copies the stored row into the history table and then raises the version
 * by one before writing the changes.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.contract.entity.PurchaseContractLibrary;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.mapper.PurchaseContractLibraryMapper;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;
import com.selbelor.modules.contract.service.PurchaseContractLibraryService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同库
 */
@Service
public class PurchaseContractLibraryServiceImpl extends ServiceImpl<PurchaseContractLibraryMapper, PurchaseContractLibrary> implements PurchaseContractLibraryService {
	@Autowired
	private PurchaseContractLibraryHisService purchaseContractLibraryHisService;

	@Override
	public void savePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
		// Version and audit status are forced on create and override whatever the caller set; the
		// version is kept as a string.
		purchaseContractLibrary.setItemVersion("1");
		purchaseContractLibrary.setAuditStatus("0");
		save(purchaseContractLibrary);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updatePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
		PurchaseContractLibraryHis purchaseContractLibraryHis = new PurchaseContractLibraryHis();
		// The snapshot is taken from the stored row, not from the argument, so history keeps the
		// values from before this update. itemNumber points back to the library id, and a fresh id
		// keeps the copy from reusing the original key.
		PurchaseContractLibrary contractLibrary = getById(purchaseContractLibrary.getId());
		BeanUtils.copyProperties(contractLibrary, purchaseContractLibraryHis);
		purchaseContractLibraryHis.setId(IdWorker.getIdStr());
		purchaseContractLibraryHis.setItemNumber(purchaseContractLibrary.getId());
		purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
		//每次更新，被更新数据版本号（版本号+1）
		int itemVersion = Integer.parseInt(purchaseContractLibrary.getItemVersion());
		itemVersion += 1;
		purchaseContractLibrary.setItemVersion(itemVersion+ "");
		baseMapper.updateById(purchaseContractLibrary);
	}

	@Override
	public void delPurchaseContractLibrary(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseContractLibrary(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

}
