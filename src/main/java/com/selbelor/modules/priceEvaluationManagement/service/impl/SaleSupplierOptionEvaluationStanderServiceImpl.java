/*
 * Spring service for supplier option evaluation rows, keyed by a mainId value. Each method
 * forwards mainId untouched to the mapper held in the inherited baseMapper field, so query and
 * delete behaviour, including handling of unknown or null ids, is whatever that mapper does.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.mapper.SaleSupplierOptionEvaluationStanderMapper;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierOptionEvaluationStanderService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售供应商评论
 */
@Service
public class SaleSupplierOptionEvaluationStanderServiceImpl extends BaseServiceImpl<SaleSupplierOptionEvaluationStanderMapper, SaleSupplierOptionEvaluationStander> implements SaleSupplierOptionEvaluationStanderService {

    /**
     * Passes the mapper's result list straight through without copying, sorting or filtering it.
     */
    @Override
	public List<SaleSupplierOptionEvaluationStander> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Single delegating call with no return value, so callers cannot tell from here how many rows
     * were removed.
     */
    @Override
	public void deleteByMainId(String mainId){
		baseMapper.deleteByMainId(mainId);
	}
}
