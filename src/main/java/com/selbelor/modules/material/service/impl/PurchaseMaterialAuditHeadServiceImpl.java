/*
 * Writes an audit head together with its audit items, inside one Spring transaction per public
 * call. Saving inserts the head and then hands the item list to insertData, which stamps each item
 * with the head's id and system fields before a batch insert. Updating rewrites the head and swaps
 * in the whole item set, and deleting removes the items before the head. Item rows are written and
 * deleted through the injected item service.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.entity.PurchaseMaterialAuditHead;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialAuditHeadMapper;
import com.selbelor.modules.material.service.PurchaseMaterialAuditHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialQualityAuditItemService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseMaterialAuditHeadServiceImpl extends BaseServiceImpl<PurchaseMaterialAuditHeadMapper, PurchaseMaterialAuditHead> implements PurchaseMaterialAuditHeadService {

	@Resource
	private PurchaseMaterialQualityAuditItemService purchaseMaterialQualityAuditItemService;

	/**
	 * 保存主表和子表数据
	 *
	 * @param purchaseMaterialAuditHead 主表
	 * @param purchaseMaterialQualityAuditItemList 子表
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseMaterialAuditHead purchaseMaterialAuditHead, List<PurchaseMaterialQualityAuditItem> purchaseMaterialQualityAuditItemList) {

		// Items read the head's id only after this insert, so the insert must stay ahead of
		// insertData.
		baseMapper.insert(purchaseMaterialAuditHead);
		super.setHeadDefaultValue(purchaseMaterialAuditHead);
		insertData(purchaseMaterialAuditHead, purchaseMaterialQualityAuditItemList);
	}

	/**
	 * 修改主表和子表数据
	 *
	 * @param purchaseMaterialAuditHead
	 * @param purchaseMaterialQualityAuditItemList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseMaterialAuditHead purchaseMaterialAuditHead, List<PurchaseMaterialQualityAuditItem> purchaseMaterialQualityAuditItemList) {

		int count = baseMapper.updateById(purchaseMaterialAuditHead);

		// A zero count means the update touched no row, so Assert throws IllegalArgumentException
		// with the translated message. Because that is a RuntimeException, the transaction rolls
		// back.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are replaced, not merged: every existing item for this head is deleted and the
        // given list is inserted. An empty or null list therefore leaves the head with no items.
        purchaseMaterialQualityAuditItemService.deleteByMainId(purchaseMaterialAuditHead.getId());
		insertData(purchaseMaterialAuditHead, purchaseMaterialQualityAuditItemList);
	}

	private void insertData(PurchaseMaterialAuditHead purchaseMaterialAuditHead, List<PurchaseMaterialQualityAuditItem> purchaseMaterialQualityAuditItemList) {

		// Null and empty lists both skip the loop and the batch insert.
		if (!CollectionUtils.isEmpty(purchaseMaterialQualityAuditItemList)) {
			for (PurchaseMaterialQualityAuditItem entity : purchaseMaterialQualityAuditItemList) {
				//外键设置
				entity.setHeadId(purchaseMaterialAuditHead.getId());
				SysUtil.setSysParam(entity, purchaseMaterialAuditHead);
			}
			// Items are inserted in batches of up to 2000 rows, so 4500 items go as 2000, 2000 and
			// 500.
			purchaseMaterialQualityAuditItemService.saveBatch(purchaseMaterialQualityAuditItemList, 2000);
		}
	}

	/**
	 * 删除主表和子表数据
	 *
	 * @param id 主表id
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {

		// Items are deleted first, then the head, both in the same transaction.
		purchaseMaterialQualityAuditItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	/**
	 * 批量删除主表，子表数据
	 *
	 * @param idList 主表id
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		
		// Each id gets the same item-then-head deletion as deleteMain. An empty list does nothing.
		for (Serializable id:idList) {
			purchaseMaterialQualityAuditItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}
}
