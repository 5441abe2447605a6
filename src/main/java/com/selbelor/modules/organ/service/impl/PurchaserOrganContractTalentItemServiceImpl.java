/*
 * Service for contract talent item rows under a head. deleteByMainId clears a head's rows through
 * the injected mapper after checking the id. insertBatch replaces rows by deleting each sublist by
 * id and then inserting the non-empty sublists through baseMapper.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganContractTalentItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganContractTalentItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganContractTalentItemServiceImpl extends BaseServiceImpl<PurchaserOrganContractTalentItemMapper, PurchaserOrganContractTalentItem> implements PurchaserOrganContractTalentItemService {

	@Autowired
	private PurchaserOrganContractTalentItemMapper purchaserOrganContractTalentItemMapper;

	/**
	 * A null or empty headId is refused with ELSBootException, so the mapper is only called with a
	 * non-empty id.
	 */
	@Override
	public void deleteByMainId(String headId) {
		if(StringUtils.isNotEmpty(headId)) {
			purchaserOrganContractTalentItemMapper.deleteByMainId(headId);
		} else {
			throw new ELSBootException("该记录不存在");
		}

	}

	/**
	 * The two passes are separate, so deletes for every sublist complete before any insert begins.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganContractTalentItem>> organContractTalentList) {
		organContractTalentList.forEach(this::deleteBatchByIds);
		organContractTalentList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganContractTalentItem> ids) {
		baseMapper.deleteBatchByIds(ids);
	}
}
