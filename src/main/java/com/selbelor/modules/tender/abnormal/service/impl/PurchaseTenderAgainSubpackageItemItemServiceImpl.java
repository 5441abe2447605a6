/*
 * Spring service for re-subpackage item rows. It passes its two by-head-id operations straight to
 * the item mapper and adds no checks.
 */
package com.selbelor.modules.tender.abnormal.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;
import com.selbelor.modules.tender.abnormal.mapper.PurchaseTenderAgainSubpackageItemMapper;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderAgainSubpackageItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 重新分包赛信息表体
 */
@Service
public class PurchaseTenderAgainSubpackageItemItemServiceImpl extends BaseServiceImpl<PurchaseTenderAgainSubpackageItemMapper, PurchaseTenderAgainSubpackageItem> implements PurchaseTenderAgainSubpackageItemService {

	@Override
	public List<PurchaseTenderAgainSubpackageItem> selectByMainId(String mainId) {
		// Returns the mapper's list unchanged; nothing is filtered or sorted here.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The mapper's boolean result is dropped, so callers cannot tell whether any rows were
		// removed.
		baseMapper.deleteByMainId(mainId);
	}
}
