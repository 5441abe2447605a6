/*
 * Item-row service that inherits generic CRUD from its base class and answers lookups by header id
 * by passing them straight to the item mapper.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleDetectionItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleDetectionItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 抽样检测明细
 */
@Service
public class PurchaseSampleDetectionItemServiceImpl extends BaseServiceImpl<PurchaseSampleDetectionItemMapper, PurchaseSampleDetectionItem> implements PurchaseSampleDetectionItemService {

	@Autowired
	private PurchaseSampleDetectionItemMapper purchaseSampleDetectionItemMapper;

	@Override
	public List<PurchaseSampleDetectionItem> selectByMainId(String mainId) {
		// The header id is forwarded unchanged, so the mapper query alone decides ordering and
		// what a null id returns.
		return purchaseSampleDetectionItemMapper.selectByMainId(mainId);
	}


}
