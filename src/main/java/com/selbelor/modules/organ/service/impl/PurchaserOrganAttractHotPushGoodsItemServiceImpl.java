/*
 * Service for hot-push goods item rows that can delete all rows under a head id, or replace
 * batches of rows by deleting them by id and then inserting them again. Batch inserts and deletes
 * by id go through the inherited baseMapper, while deleteByMainId uses the injected mapper.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushGoodsItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushGoodsItemService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractHotPushGoodsItemServiceImpl extends BaseServiceImpl<PurchaserOrganAttractHotPushGoodsItemMapper, PurchaserOrganAttractHotPushGoodsItem> implements PurchaserOrganAttractHotPushGoodsItemService {

	private static final Logger log = LoggerFactory.getLogger(PurchaserOrganAttractHotPushGoodsItemServiceImpl.class);

	@Autowired
	private PurchaserOrganAttractHotPushGoodsItemMapper purchaserOrganAttractHotPushGoodsItemMapper;

	/**
	 * A null or empty headId throws ELSBootException and nothing is deleted.
	 */
	@Override
	public void deleteByMainId(String headId) {
		if(StringUtils.isNotEmpty(headId)) {
			purchaserOrganAttractHotPushGoodsItemMapper.deleteByMainId(headId);
		} else {
			throw new ELSBootException("该记录不存在");
		}

	}

	/**
	 * Every sublist is deleted by id first, empty ones included, and only then are the non-empty
	 * sublists inserted, so existing rows with those ids are removed before the new copies go in.
	 */
	@Override
	public void insertBatch(List<List<PurchaserOrganAttractHotPushGoodsItem>> organHotPushGoodsList) {
		organHotPushGoodsList.forEach(this::deleteBatchByIds);
		organHotPushGoodsList.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
	}

	@Override
	public void deleteBatchByIds(List<PurchaserOrganAttractHotPushGoodsItem> ids) {
		log.info("idsaaaaaaaaaaaaaaaaaaaaaaaa={}",ids);
		baseMapper.deleteBatchByIds(ids);
	}
}
