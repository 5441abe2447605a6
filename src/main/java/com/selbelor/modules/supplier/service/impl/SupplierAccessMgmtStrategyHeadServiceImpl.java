/*
 * Keeps an access-management strategy head and its item rows in step, with every write except
 * invalidation inside one transaction. saveMain inserts a new head with a generated number.
 * updateMain overwrites the head and replaces its items. publishMain sets the published status,
 * then calls updateMain or saveMain depending on whether an id is present. Both write paths end in
 * insertData, which needs the head's id, so the head is always written before its items.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtStrategyStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtStrategyHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SupplierAccessMgmtStrategyHeadServiceImpl extends BaseServiceImpl<SupplierAccessMgmtStrategyHeadMapper, SupplierAccessMgmtStrategyHead> implements SupplierAccessMgmtStrategyHeadService {

	@Autowired
    private SupplierAccessMgmtStrategyItemService supplierAccessMgmtStrategyItemService;
	@Autowired
	private SupplierInvokeBaseRpcService invokeBaseRpcService;

	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
		// Clearing the id makes save insert a fresh row, and the key it gets is what insertData
		// copies into each item.
		supplierAccessMgmtStrategyHead.setId(null);
		// A status the caller already set is kept, so publishMain's published status survives this
		// path; only a blank status falls back to new.
		if (StrUtil.isBlank(supplierAccessMgmtStrategyHead.getPolicyStatus())) {
			supplierAccessMgmtStrategyHead.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.NEW.getValue());
		}
		// The number comes from the base service's code generator under this rule key, with the
		// head passed as context. It is assigned on every insert and overwrites any number the
		// caller sent.
		supplierAccessMgmtStrategyHead.setPolicyNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("accessMgmtStrategyNumber", supplierAccessMgmtStrategyHead));
		this.save(supplierAccessMgmtStrategyHead);
		insertData(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
	}

	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void updateMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
		int count = baseMapper.updateById(supplierAccessMgmtStrategyHead);
		// Zero updated rows means no stored row matched the head. The assertion then throws
		// IllegalArgumentException, a RuntimeException, so the transaction rolls back and the
		// items are left alone.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// Items are replaced, not merged: all existing items of this head are deleted and the
		// passed list is inserted, so an empty or null list leaves the head with no items.
		supplierAccessMgmtStrategyItemService.deleteByMainId(supplierAccessMgmtStrategyHead.getId());
		insertData(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
	}

	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void publishMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
		supplierAccessMgmtStrategyHead.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.PUBLISH.getValue());
		if (StrUtil.isNotBlank(supplierAccessMgmtStrategyHead.getId())) {
			updateMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
		} else {
			saveMain(supplierAccessMgmtStrategyHead,supplierAccessMgmtStrategyItemList);
		}
	}

	private void insertData(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
		if (!CollectionUtils.isEmpty(supplierAccessMgmtStrategyItemList)) {
			for (SupplierAccessMgmtStrategyItem entity : supplierAccessMgmtStrategyItemList) {
				entity.setHeadId(supplierAccessMgmtStrategyHead.getId());
				SysUtil.setSysParam(entity, supplierAccessMgmtStrategyHead);
			}
			// Rows go out in batches of at most 2000; for example, 4500 items are inserted as
			// 2000, 2000 and 500.
			supplierAccessMgmtStrategyItemService.saveBatch(supplierAccessMgmtStrategyItemList, 2000);
		}
	}

	@Override
	public void invalidById(String id) {
		// Only id and status are set, so with MyBatis-Plus's default of skipping null fields just
		// the status column changes. An unknown id updates nothing and raises no error.
		SupplierAccessMgmtStrategyHead head = new SupplierAccessMgmtStrategyHead();
		head.setId(id);
		head.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.INVALID.getValue());
		baseMapper.updateById(head);
	}

	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void deleteMain(String id) {
		supplierAccessMgmtStrategyItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Transactional(rollbackFor = RuntimeException.class)
	@Override
	public void deleteBatchMain(List<String> idList) {
		// Each id costs two statements, items first. Because the loop shares one transaction, a
		// failure on any id also undoes the deletions already done for earlier ids.
		for(Serializable id:idList) {
			supplierAccessMgmtStrategyItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public IPage<SupplierAccessMgmtStrategyHead> selectCustomPageList(Page<SupplierAccessMgmtStrategyHead> page, QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper) {
		return baseMapper.selectCustomPageList(page, queryWrapper);
	}

}
