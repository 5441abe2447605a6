package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;

import java.util.List;

/**
 * @Description: 供应商明细
 */
public interface QualificationQuareviewStrategySupplierService extends IService<QualificationQuareviewStrategySupplier> {
	
	/**
	 * 通过主表id查询子表下的供应商明细
	 * @param mainId
	 * @return
	 */
	public List<QualificationQuareviewStrategySupplier> selectByMainId(String mainId);
}
