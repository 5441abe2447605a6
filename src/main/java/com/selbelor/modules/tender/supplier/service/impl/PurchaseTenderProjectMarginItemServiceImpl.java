/*
 * Margin item service that adds lookups by parent key and collection type, by an id batch and by
 * subpackage to the generic CRUD of BaseServiceImpl. Each method makes one direct mapper call with
 * no checks or changes in between.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderProjectMarginItemMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectMarginItemServiceImpl extends BaseServiceImpl<PurchaseTenderProjectMarginItemMapper, PurchaseTenderProjectMarginItem> implements PurchaseTenderProjectMarginItemService {

	/**
	 * Both mainId and marginCollectionType go to the mapper query together, and no null check is
	 * made here.
	 */
	@Override
	public List<PurchaseTenderProjectMarginItem> selectByMainId(String mainId, String marginCollectionType) {
		return baseMapper.selectByMainId(mainId, marginCollectionType);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchaseTenderProjectMarginItem> selectBatchIds(List<String> ids) {
		return baseMapper.selectBatchIds(ids);
	}

	/**
	 * The item carries the query values and statusList holds the allowed statuses; both are handed
	 * to the mapper unchanged.
	 */
	@Override
	public List<PurchaseTenderProjectMarginItem> selectBySubpackageId(PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem, List<String> statusList) {
		return baseMapper.selectBySubpackageId(purchaseTenderProjectMarginItem, statusList);
	}

}
