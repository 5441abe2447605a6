/*
 * Reads and deletes the product review and sample check rows of one parent record by passing the
 * parent id straight to the inherited mapper; every other operation comes from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtSamplecheckMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtSamplecheckService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 产品评审与样品检测
 */
@Service
public class SupplierAccessMgmtSamplecheckServiceImpl extends BaseServiceImpl<SupplierAccessMgmtSamplecheckMapper, SupplierAccessMgmtSamplecheck> implements SupplierAccessMgmtSamplecheckService {

	/**
	 * Returns every sample check row the mapper's own query links to mainId.
	 */
	@Override
	public List<SupplierAccessMgmtSamplecheck> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes all sample check rows of the given parent in one mapper call.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
