/*
 * Invoice info service that reads invoice rows by one or several parent keys and deletes them by
 * parent key, each method calling the matching mapper method directly.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.mapper.TenderInvoiceInfoMapper;
import com.selbelor.modules.tender.supplier.service.TenderInvoiceInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TenderInvoiceInfoServiceImpl extends BaseServiceImpl<TenderInvoiceInfoMapper, TenderInvoiceInfo> implements TenderInvoiceInfoService {

	@Override
	public List<TenderInvoiceInfo> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Fetches the rows for many parents in one mapper call instead of one call per key.
	 */
	@Override
	public List<TenderInvoiceInfo> selectByMainIds(List<String> mainIds) {
		return baseMapper.selectByMainIds(mainIds);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
