/*
 * Saves, updates, deletes and invalidates purchase cost headers together with their item lines.
 * Save and update both validate the lines, set the head to normal status and write the head, then
 * rebuild the lines: each line gets a fresh id, the head's id and the head's system fields, a
 * compute flag, and a parent id resolved from its parent code. Update replaces the lines by
 * deleting every stored line for the head before reinserting them, and delete removes the lines
 * before the head. Save, update and delete each run in a transaction that rolls back on
 * RuntimeException.
 */
package com.selbelor.modules.cost.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.cost.entity.PurchaseCostHead;
import com.selbelor.modules.cost.entity.PurchaseCostItem;
import com.selbelor.modules.cost.enumerate.CostStatusEnum;
import com.selbelor.modules.cost.mapper.PurchaseCostHeadMapper;
import com.selbelor.modules.cost.service.PurchaseCostHeadService;
import com.selbelor.modules.cost.service.PurchaseCostItemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class PurchaseCostHeadServiceImpl extends BaseServiceImpl<PurchaseCostHeadMapper, PurchaseCostHead> implements PurchaseCostHeadService {

	@Autowired
	private PurchaseCostItemService purchaseCostItemService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseCostHead purchaseCostHead, List<PurchaseCostItem> purchaseCostItemList) {
		// Validation runs before any write, so a bad line list stops the save before the head row
		// is inserted.
		check(purchaseCostItemList);
		purchaseCostHead.setStatus(CostStatusEnum.NORMAL.getValue());
		this.baseMapper.insert(purchaseCostHead);
		insertData(purchaseCostHead, purchaseCostItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseCostHead purchaseCostHead, List<PurchaseCostItem> purchaseCostItemList) {
		check(purchaseCostItemList);
		purchaseCostHead.setStatus(CostStatusEnum.NORMAL.getValue());
		// Zero updated rows means no stored row matched this head, so the assert aborts the update
		// before any lines are deleted or inserted.
		int count = this.baseMapper.updateById(purchaseCostHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		// Existing lines are deleted and not merged, because insertData gives every incoming line
		// a new id and would otherwise duplicate them.
		purchaseCostItemService.deleteByMainId((purchaseCostHead.getId()));
		insertData(purchaseCostHead, purchaseCostItemList);
	}


	/**
	 * 校验
	 * 1.行信息不能为空
	 * 2.成本编码不能为空
	 * 3.成本编码不能重复
	 * @param purchaseCostItemList
	 */
	private void check(List<PurchaseCostItem> purchaseCostItemList) {
		Assert.notEmpty(purchaseCostItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a","行信息不能为空"));
		for (PurchaseCostItem item : purchaseCostItemList) {
			Assert.hasText(item.getCostCode(), I18nUtil.translate("i18n_alert_LvAoxOLV_8269457","成本编码不能为空"));
		}
		// Duplicates are found by comparing the distinct count with the size. For codes A, B, A
		// the distinct count is 2 and the size is 3, so the assert fails.
		long count = purchaseCostItemList.stream().map(PurchaseCostItem::getCostCode).distinct().count();
		Assert.isTrue(count == purchaseCostItemList.size(), I18nUtil.translate("i18n_alert_LvAoxqVB_7858029","成本编码不可重复"));
	}

	private void insertData(PurchaseCostHead purchaseCostHead, List<PurchaseCostItem> purchaseCostItemList) {
		if(CollectionUtil.isNotEmpty(purchaseCostItemList)) {
			for (PurchaseCostItem purchaseCostItem : purchaseCostItemList) {
				// Ids must be assigned here, before setParentId, because that method maps each
				// cost code to its line's id.
				purchaseCostItem.setId(IdWorker.getIdStr());
				purchaseCostItem.setHeadId(purchaseCostHead.getId());
				SysUtil.setSysParam(purchaseCostItem, purchaseCostHead);

			}
			// setParentId needs the ids from the loop above. The batch is saved in chunks of 2000
			// only after both flags and parent ids are filled in.
			setCompute(purchaseCostItemList);
			setParentId(purchaseCostItemList);
			purchaseCostItemService.saveBatch(purchaseCostItemList, 2000);
		}
	}

	/**
	 * 校验 该行是否被公式使用
	 * 1.查找所有公式
	 * 2.作为map,存入该行数据
	 * 3.循环
	 * @param purchaseCostItemList
	 */
	private void setCompute(List<PurchaseCostItem> purchaseCostItemList) {
		if(CollectionUtil.isNotEmpty(purchaseCostItemList)) {
			List<PurchaseCostItem> formulaList = purchaseCostItemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
			Map<String, Boolean> computeMap = new HashMap<>();

			for (PurchaseCostItem item : formulaList) {
				// Group 1 of every match in every formula counts as a referenced cost code.
				Pattern pattern = FormulaUtil.getPattern();
				Matcher matcher = pattern.matcher(item.getFormula());

				while (matcher.find()) {
					computeMap.put(matcher.group(1), true);
				}
			}

			for (PurchaseCostItem item : purchaseCostItemList) {
				// A line is flagged "1" when any formula, including its own, references its cost
				// code, and "0" otherwise. A null entry is treated as unreferenced.
				item.setCompute(computeMap.get(item.getCostCode()) != null && computeMap.get(item.getCostCode()) ? "1" : "0");
			}
		}
	}

	/**
	 * 暂存上级id
	 * @param purchaseCostItemList
	 */
	private void setParentId(List<PurchaseCostItem> purchaseCostItemList) {
		if(CollectionUtil.isNotEmpty(purchaseCostItemList)) {
			// Collectors.toMap throws on duplicate keys, so this relies on check having already
			// rejected repeated cost codes.
			Map<String, String> idMap = purchaseCostItemList.stream().collect(Collectors.toMap(PurchaseCostItem::getCostCode, BaseEntity::getId));
			// Null parent codes are grouped under "" because groupingBy rejects null keys. That
			// group is then skipped by the blank check below.
			Map<String, List<PurchaseCostItem>> parentCodeMap = purchaseCostItemList.stream().collect(Collectors.groupingBy(item -> item.getParentCode() == null ? "" : item.getParentCode()));
			for (Map.Entry<String, List<PurchaseCostItem>> entry : parentCodeMap.entrySet()) {
				String key = entry.getKey();
				if (StrUtil.isNotBlank(key)) {
					List<PurchaseCostItem> value = entry.getValue();
					// A parent code that matches no line's cost code in this list leaves parentId
					// null.
					value.forEach(item -> item.setParentId(idMap.get(key)));
				}
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// The lines are removed before their head, inside the same transaction.
		purchaseCostItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	public void invalid(String id) {
		// The full stored head is loaded, so the update writes back its current state with only
		// the status changed to invalid.
		PurchaseCostHead dbHead = this.getById(id);
		dbHead.setStatus(CostStatusEnum.INVALID.getValue());
		this.updateById(dbHead);
	}

}
