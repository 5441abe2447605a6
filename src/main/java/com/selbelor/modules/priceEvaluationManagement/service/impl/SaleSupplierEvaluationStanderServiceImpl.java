/*
 * Spring service for supplier price-evaluation standard rows, keyed by a mainId value. Both
 * methods hand mainId unchanged to the mapper held in the inherited baseMapper field and add no
 * logic, validation or caching of their own.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.mapper.SaleSupplierEvaluationStanderMapper;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierEvaluationStanderService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售价格评估标准-供应商
 */
@Service
public class SaleSupplierEvaluationStanderServiceImpl extends BaseServiceImpl<SaleSupplierEvaluationStanderMapper, SaleSupplierEvaluationStander> implements SaleSupplierEvaluationStanderService {

    /**
     * The caller receives exactly the list the mapper's selectByMainId produces for mainId; any
     * empty or null outcome comes from the mapper.
     */
    @Override
	public List<SaleSupplierEvaluationStander> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Runs the mapper's deleteByMainId once for mainId and discards nothing but also reports
     * nothing, since the method is void.
     */
    @Override
	public void deleteByMainId(String mainId){
		baseMapper.deleteByMainId(mainId);
	}
}
