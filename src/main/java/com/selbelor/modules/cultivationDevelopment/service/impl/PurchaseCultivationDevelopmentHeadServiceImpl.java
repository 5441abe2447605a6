/*
 * Saves, updates, deletes and loads cultivation development heads together with their item rows,
 * keeping each head's items in step with it inside one transaction. When no number is given,
 * saveMain and updateMain take one from baseRpcService. They then write the head and pass the item
 * list to insertData, which stamps each item with the head's id and system fields before a batch
 * insert. An update replaces items wholesale: the existing items are deleted by head id and the
 * supplied list is inserted again. Deletes remove items before the head.
 */
package com.selbelor.modules.cultivationDevelopment.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;
import com.selbelor.modules.cultivationDevelopment.mapper.PurchaseCultivationDevelopmentHeadMapper;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentHeadService;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseCultivationDevelopmentHeadServiceImpl extends BaseServiceImpl<PurchaseCultivationDevelopmentHeadMapper, PurchaseCultivationDevelopmentHead> implements PurchaseCultivationDevelopmentHeadService {

	@Autowired
	private PurchaseCultivationDevelopmentItemService purchaseCultivationDevelopmentItemService;

	@Resource
	private InvokeBaseRpcService baseRpcService;

	/**
	 * Runs in one transaction that rolls back on any RuntimeException, so a failed item insert
	 * also undoes the head insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList) {
		if (StringUtils.isBlank(purchaseCultivationDevelopmentHead.getCultivationDevelopmentNumber())) {
			purchaseCultivationDevelopmentHead.setCultivationDevelopmentNumber(baseRpcService.getNextCode(
					"srmCd",purchaseCultivationDevelopmentHead));
		}
		baseMapper.insert(purchaseCultivationDevelopmentHead);
		super.setHeadDefaultValue(purchaseCultivationDevelopmentHead);
		// Items take the head's id, so this runs only after the head has been inserted.
		this.insertData(purchaseCultivationDevelopmentHead,purchaseCultivationDevelopmentItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList) {
		if (StringUtils.isBlank(purchaseCultivationDevelopmentHead.getCultivationDevelopmentNumber())) {
			purchaseCultivationDevelopmentHead.setCultivationDevelopmentNumber(baseRpcService.getNextCode("srmCd",purchaseCultivationDevelopmentHead));
		}
		// A result of 0 means no row was updated for this head's id. The assertion then throws
		// IllegalArgumentException, which rolls back the transaction before any item is touched.
		int count = baseMapper.updateById(purchaseCultivationDevelopmentHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		purchaseCultivationDevelopmentItemService.deleteByMainId(purchaseCultivationDevelopmentHead.getId());
		//2.子表数据重新插入
		this.insertData(purchaseCultivationDevelopmentHead,purchaseCultivationDevelopmentItemList);
	}

	/**
	 * 子表数据新增
	 * @param purchaseCultivationDevelopmentHead
	 * @param purchaseCultivationDevelopmentItemList
	 */
	private void insertData(PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead,List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList) {
		// Null or empty lists return without inserting. In updateMain this leaves the head with no
		// items, because they were already deleted.
		if (CollectionUtils.isEmpty(purchaseCultivationDevelopmentItemList)) {
			return;
		}
		for (PurchaseCultivationDevelopmentItem entity : purchaseCultivationDevelopmentItemList) {
			entity.setHeadId(purchaseCultivationDevelopmentHead.getId());
			SysUtil.setSysParam(entity,purchaseCultivationDevelopmentHead);
		}
		// Inserts in batches of at most 2000 rows; for example, 4500 items go out as 2000, 2000
		// and 500.
		purchaseCultivationDevelopmentItemService.saveBatch(purchaseCultivationDevelopmentItemList, 2000);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchaseCultivationDevelopmentItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id deletes its items and then its head, all in one transaction. An empty list
		// deletes nothing.
		for(Serializable id:idList) {
			purchaseCultivationDevelopmentItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public PurchaseCultivationDevelopmentHead selectOne(String id) {
		// Returns the head alone, without its items, or null when no row has this id.
		PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = baseMapper.selectById(id);

		return purchaseCultivationDevelopmentHead;
	}

}
