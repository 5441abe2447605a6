/*
 * Thin service over the margin deduct record mapper: each method passes its argument straight to
 * the matching mapper call and returns the mapper's result, while the generic CRUD comes from
 * BaseServiceImpl.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginDeductRecord;
import com.selbelor.modules.tender.supplier.mapper.PurchaseTenderProjectMarginDeductRecordMapper;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginDeductRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectMarginDeductRecordServiceImpl extends BaseServiceImpl<PurchaseTenderProjectMarginDeductRecordMapper, PurchaseTenderProjectMarginDeductRecord> implements PurchaseTenderProjectMarginDeductRecordService {

	/**
	 * Lists records by parent key; the filtering happens in the mapper query, not here.
	 */
	@Override
	public List<PurchaseTenderProjectMarginDeductRecord> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<PurchaseTenderProjectMarginDeductRecord> queryTenderPage(QueryWrapper<PurchaseTenderProjectMarginDeductRecord> queryWrapper) {
		return baseMapper.queryTenderPage(queryWrapper);
	}

}
