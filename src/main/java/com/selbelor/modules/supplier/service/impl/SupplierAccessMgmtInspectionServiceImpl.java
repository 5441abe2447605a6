/*
 * Reads and deletes the inspection records of one parent record by passing the parent id straight
 * to the inherited mapper; every other operation comes from BaseServiceImpl.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtInspectionMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtInspectionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 考察记录
 */
@Service
public class SupplierAccessMgmtInspectionServiceImpl extends BaseServiceImpl<SupplierAccessMgmtInspectionMapper, SupplierAccessMgmtInspection> implements SupplierAccessMgmtInspectionService {

	/**
	 * Returns every inspection record the mapper's own query links to mainId.
	 */
	@Override
	public List<SupplierAccessMgmtInspection> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Removes all inspection records of the given parent in one mapper call.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
