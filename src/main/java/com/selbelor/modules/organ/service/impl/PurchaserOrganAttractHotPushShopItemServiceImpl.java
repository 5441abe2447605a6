/*
 * Service for hot-push shop item rows with the same delete-by-head and replace-by-batch flow as
 * the goods item service. Head deletes go through the injected mapper, while id deletes and batch
 * inserts go through baseMapper.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushShopItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushShopItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractHotPushShopItemServiceImpl extends BaseServiceImpl<PurchaserOrganAttractHotPushShopItemMapper, PurchaserOrganAttractHotPushShopItem> implements PurchaserOrganAttractHotPushShopItemService {

	@Autowired
	private PurchaserOrganAttractHotPushShopItemMapper purchaserOrganAttractHotPushShopItemMapper;

	/**
	 * Rejects a null or empty headId with ELSBootException before calling the mapper.
	 */
	@Override
	public void deleteByMainId(String headId) {
		if(StringUtils.isNotEmpty(headId)) {
			purchaserOrganAttractHotPushShopItemMapper.deleteByMainId(headId);
		} else {
			throw new ELSBootException("该记录不存在");
		}

	}

	/**
	 * Deletion of all sublists finishes before any insert starts. With input [[a,b],[]], a and b
	 * are deleted, the empty list is also passed to the delete, and only [a,b] is inserted.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganAttractHotPushShopItem>> organHotPushShopList) {
		organHotPushShopList.forEach(this::deleteBatchByIds);
		organHotPushShopList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganAttractHotPushShopItem> ids) {
		baseMapper.deleteBatchByIds(ids);
	}
}
