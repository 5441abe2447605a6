/*
 * Serves supplier rows of an open-bid record, keyed by the head id they belong to. Both methods
 * hand the head id straight to the mapper. The head service calls deleteByMainId to clear all
 * supplier rows of a record before reinserting them or deleting the head.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.openbid.mapper.TenderOpenBidRecordSupplierMapper;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商信息
 */
@Service
public class TenderOpenBidRecordSupplierServiceImpl extends BaseServiceImpl<TenderOpenBidRecordSupplierMapper, TenderOpenBidRecordSupplier> implements TenderOpenBidRecordSupplierService {

	@Override
	public List<TenderOpenBidRecordSupplier> selectByMainId(String mainId) {
		// Returns the rows whose head id equals mainId, in whatever order the mapper query gives.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
