/*
 * Thin service over the sale-side trial item mapper: selectByMainId passes the head id straight to
 * the mapper's query of the same name and returns its list unchanged.
 */
package com.selbelor.modules.trial.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;
import com.selbelor.modules.trial.mapper.SaleTrialProductionItemMapper;
import com.selbelor.modules.trial.service.SaleTrialProductionItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售方试制子表
 */
@Service
public class SaleTrialProductionItemServiceImpl extends BaseServiceImpl<SaleTrialProductionItemMapper, SaleTrialProductionItem> implements SaleTrialProductionItemService {

	@Resource
	private SaleTrialProductionItemMapper saleTrialProductionItemMapper;
	
	@Override
	public List<SaleTrialProductionItem>  selectByMainId(String mainId) {
		return saleTrialProductionItemMapper.selectByMainId(mainId);
	}
}
