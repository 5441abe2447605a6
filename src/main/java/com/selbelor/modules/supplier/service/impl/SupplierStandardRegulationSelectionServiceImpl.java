/*
 * Provides the service for the selection-type child rows of a standard regulation. Besides the
 * inherited MyBatis-Plus CRUD, it adds one lookup that returns every row under a given head id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.mapper.SupplierStandardRegulationSelectionMapper;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationSelectionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购标准法规子表(选择类型)
 */
@Service
public class SupplierStandardRegulationSelectionServiceImpl extends ServiceImpl<SupplierStandardRegulationSelectionMapper, SupplierStandardRegulationSelection> implements SupplierStandardRegulationSelectionService {

	@Autowired
	private SupplierStandardRegulationSelectionMapper supplierStandardRegulationSelectionMapper;


	/**
	 * Hands the id straight to the mapper's selectByMainId query without checking it first.
	 */
	@Override
	public List<SupplierStandardRegulationSelection> selectByMainId(String mainId) {
		return supplierStandardRegulationSelectionMapper.selectByMainId(mainId);
	}
}
