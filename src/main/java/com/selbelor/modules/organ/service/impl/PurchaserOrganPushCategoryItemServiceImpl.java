/*
 * Maintains push-category item rows tied to a head record, offering removal by head id and batch
 * replacement in which the deletion of all batches comes before the insertion of the non-empty
 * ones.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganPushCategoryItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganPushCategoryItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganPushCategoryItemServiceImpl extends BaseServiceImpl<PurchaserOrganPushCategoryItemMapper, PurchaserOrganPushCategoryItem>
							implements PurchaserOrganPushCategoryItemService {
	@Autowired
	private PurchaserOrganPushCategoryItemMapper purchaserOrganPushCategoryItemMapper;
	@Override
	public void deleteByMainId(String headId) {
		// A null or empty headId throws ELSBootException; otherwise the injected mapper removes
		// the rows for that head.
		if (StringUtils.isNotEmpty(headId)){
			purchaserOrganPushCategoryItemMapper.deleteByMainId(headId);
		}else {
			throw new ELSBootException("该记录不存在");
		}

	}
	/**
	 * 1、按批删除已有数据
	 * 2、分批插入非空批次
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganPushCategoryItem>> organPushCategoryList) {
		//先删除已有数据
		organPushCategoryList.forEach(a -> deleteBatchByIds(a));
		// Filtering out empty lists means insertBatch is never called with nothing to insert,
		// although the deletions above still ran for those lists.
		organPushCategoryList.stream().filter(a -> a.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganPushCategoryItem> ids) {
		// Deletes by the entities in the batch through the inherited baseMapper rather than the
		// injected mapper.
		baseMapper.deleteBatchByIds(ids);
	}
}
