/*
 * Service for attract item rows that offers only batch replacement: each sublist's rows are
 * removed by id through baseMapper, then the non-empty sublists are inserted again. There is no
 * delete by head id here.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractItemService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractItemServiceImpl extends BaseServiceImpl<PurchaserOrganAttractItemMapper, PurchaserOrganAttractItem> implements PurchaserOrganAttractItemService {

	private static final Logger log = LoggerFactory.getLogger(PurchaserOrganAttractItemServiceImpl.class);

	/**
	 * Empty sublists still reach deleteBatchByIds but are filtered out before insertBatch, and all
	 * deletes run before the first insert.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganAttractItem>> organAttracList) {
		organAttracList.forEach(this::deleteBatchByIds);
		organAttracList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	/**
	 * Logs the given list at info level before deleting its rows by id.
	 */
	@Override
	public void deleteBatchByIds(List<PurchaserOrganAttractItem> ids) {
		log.info("bbbbbbbbbbbbbbbbbbbbbbbb={}",ids);
		baseMapper.deleteBatchByIds(ids);
	}
}
