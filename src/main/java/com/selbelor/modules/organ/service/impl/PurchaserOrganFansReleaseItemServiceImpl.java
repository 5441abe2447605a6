/*
 * Service for fans release item rows with two write paths: clearing every row of one head by its
 * id, and replacing given batches by deleting their rows by id and then inserting them.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganFansReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganFansReleaseItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganFansReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganFansReleaseItemMapper, PurchaserOrganFansReleaseItem> implements PurchaserOrganFansReleaseItemService {

	@Autowired
	private PurchaserOrganFansReleaseItemMapper purchaserOrganFansReleaseItemMapper;

	/**
	 * Throws ELSBootException for a null or empty headId; otherwise the injected mapper deletes by
	 * that head id.
	 */
	@Override
	public void deleteByMainId(String headId) {
		if(StringUtils.isNotEmpty(headId)) {
			purchaserOrganFansReleaseItemMapper.deleteByMainId(headId);
		} else {
			throw new ELSBootException("该记录不存在");
		}

	}

	/**
	 * Empty sublists are deleted by id like the rest but are filtered out of the insert pass.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganFansReleaseItem>> organFansList) {
		organFansList.forEach(this::deleteBatchByIds);
		organFansList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganFansReleaseItem> ids) {
		baseMapper.deleteBatchByIds(ids);
	}
}
