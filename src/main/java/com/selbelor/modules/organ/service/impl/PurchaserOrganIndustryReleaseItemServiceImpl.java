/*
 * Manages industry-release item rows that belong to a head record: it clears them by head id, or
 * replaces them batch by batch, deleting every batch before inserting any non-empty one.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganIndustryReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganIndustryReleaseItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganIndustryReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganIndustryReleaseItemMapper, PurchaserOrganIndustryReleaseItem>
							implements PurchaserOrganIndustryReleaseItemService {
	/**
	 * deleteByMainId uses this injected mapper, while the batch methods use the inherited
	 * baseMapper.
	 */
	@Autowired
	private PurchaserOrganIndustryReleaseItemMapper purchaserOrganIndustryReleaseItemMapper;

	@Override
	public void deleteByMainId(String headId) {
		// A null or empty headId throws ELSBootException instead of deleting nothing, so callers
		// must have a real id.
		if (StringUtils.isNotEmpty(headId)){
			purchaserOrganIndustryReleaseItemMapper.deleteByMainId(headId);
		}else {
			throw new ELSBootException("该记录不存在");
		}

	}
	@Override
	public void insertBatch(List<List<PurchaserOrganIndustryReleaseItem>> organIndustryList) {
		//先删除已有数据
		organIndustryList.forEach(a -> deleteBatchByIds(a));
		// Runs only after all batches have been deleted, so no row inserted from one batch can
		// then be removed by the delete of a later batch.
		organIndustryList.stream().filter(a -> a.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganIndustryReleaseItem> ids) {
		// Forwards the whole entity batch to the mapper's deleteBatchByIds.
		baseMapper.deleteBatchByIds(ids);
	}
}
