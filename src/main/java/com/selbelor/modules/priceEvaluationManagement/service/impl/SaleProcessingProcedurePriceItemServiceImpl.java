/*
 * Spring service for processing-procedure price item rows, keyed by a mainId value. Both methods
 * pass mainId straight to the mapper held in the inherited baseMapper field, with no checks or
 * transformations of their own.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.SaleProcessingProcedurePriceItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 加工工序价格
 */
@Service
public class SaleProcessingProcedurePriceItemServiceImpl extends BaseServiceImpl<SaleProcessingProcedurePriceItemMapper, SaleProcessingProcedurePriceItem> implements SaleProcessingProcedurePriceItemService {

    /**
     * Returns the mapper's list for mainId as is; nothing here filters it, checks mainId for null
     * or replaces an empty result.
     */
    @Override
	public List<SaleProcessingProcedurePriceItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    /**
     * Delegates the delete in one mapper call and returns nothing, so callers get no count of
     * affected rows.
     */
    @Override
	public void deleteByMainId(String mainId){
		baseMapper.deleteByMainId(mainId);
	}
}
