/*
 * Service for grade release item rows. One method removes all rows of a head, and another replaces
 * batches of rows by deleting them by id and then inserting them through baseMapper.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganGradeReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganGradeReleaseItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganGradeReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganGradeReleaseItemMapper, PurchaserOrganGradeReleaseItem> implements PurchaserOrganGradeReleaseItemService {

	@Autowired
	private PurchaserOrganGradeReleaseItemMapper purchaserOrganGradeReleaseItemMapper;

	/**
	 * The id check runs first: null or empty throws ELSBootException, and any other value goes to
	 * the mapper's deleteByMainId.
	 */
	@Override
	public void deleteByMainId(String headId) {
		if(StringUtils.isNotEmpty(headId)) {
			purchaserOrganGradeReleaseItemMapper.deleteByMainId(headId);
		} else {
			throw new ELSBootException("该记录不存在");
		}

	}

	/**
	 * For input [[x],[y,z]], the deletes run for [x] then [y,z], and then the inserts run in the
	 * same order.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganGradeReleaseItem>> organGradeList) {
		organGradeList.forEach(this::deleteBatchByIds);
		organGradeList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganGradeReleaseItem> ids) {
		baseMapper.deleteBatchByIds(ids);
	}
}
