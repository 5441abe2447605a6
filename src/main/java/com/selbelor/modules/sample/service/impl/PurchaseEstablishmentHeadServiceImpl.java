/*
 * Keeps a head record and its item rows in step, and each public method runs in one transaction
 * that rolls back on a runtime exception. Saving inserts the head and then the items. Updating
 * rewrites the head and replaces its items by deleting every row for the head id and inserting the
 * given list. Deleting removes the items before the head. Items are linked to the head through its
 * id.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentHead;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;
import com.selbelor.modules.sample.mapper.PurchaseEstablishmentHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseEstablishmentItemMapper;
import com.selbelor.modules.sample.service.PurchaseEstablishmentHeadService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEstablishmentHeadServiceImpl extends BaseServiceImpl<PurchaseEstablishmentHeadMapper, PurchaseEstablishmentHead> implements PurchaseEstablishmentHeadService {
	@Autowired
	private PurchaseEstablishmentHeadMapper purchaseEstablishmentHeadMapper;
	@Autowired
	private PurchaseEstablishmentItemMapper purchaseEstablishmentItemMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseEstablishmentHead purchaseEstablishmentHead, List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) {
		// insertData reads the head id for each item's foreign key, so the head insert has to
		// happen before it.
		purchaseEstablishmentHeadMapper.insert(purchaseEstablishmentHead);
		super.setHeadDefaultValue(purchaseEstablishmentHead);
		insertData(purchaseEstablishmentHead, purchaseEstablishmentItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseEstablishmentHead purchaseEstablishmentHead, List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) {
		// The item delete always runs, so a null or empty list leaves the head with no items after
		// the update.
		purchaseEstablishmentHeadMapper.updateById(purchaseEstablishmentHead);
		//1.先删除子表数据
		purchaseEstablishmentItemMapper.deleteByMainId(purchaseEstablishmentHead.getId());

		//2.子表数据重新插入
		insertData(purchaseEstablishmentHead, purchaseEstablishmentItemList);
	}

	/**
	 * Sets each item's head id, copies shared system fields from the head through SysUtil, then
	 * inserts all items in one batch call; a null or empty list inserts nothing.
	 */
	private void insertData(PurchaseEstablishmentHead purchaseEstablishmentHead, List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) {
		if(!CollectionUtils.isEmpty(purchaseEstablishmentItemList)) {
			for(PurchaseEstablishmentItem entity:purchaseEstablishmentItemList) {
				//外键设置
				entity.setHeadId(purchaseEstablishmentHead.getId());
				SysUtil.setSysParam(entity,purchaseEstablishmentHead);
			}
			if(!purchaseEstablishmentItemList.isEmpty()) {
				purchaseEstablishmentItemMapper.insertBatchSomeColumn(purchaseEstablishmentItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed first so that no rows are left pointing at a head that is already
		// gone.
		purchaseEstablishmentItemMapper.deleteByMainId(id);
		purchaseEstablishmentHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Deletes items and then the head for each id in turn; all ids share one transaction, so a
		// runtime failure on a later id also undoes the earlier ones.
		for(Serializable id:idList) {
			purchaseEstablishmentItemMapper.deleteByMainId(id.toString());
			purchaseEstablishmentHeadMapper.deleteById(id);
		}
	}

}
