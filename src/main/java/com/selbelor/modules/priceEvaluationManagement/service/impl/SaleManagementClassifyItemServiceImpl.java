/*
 * Handles classification item rows that belong to a parent management record. Both methods hand
 * the parent id directly to the mapper, returning its list or deleting its rows. No filtering or
 * validation is added here.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.mapper.SaleManagementClassifyItemMapper;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleManagementClassifyItemServiceImpl extends BaseServiceImpl<SaleManagementClassifyItemMapper, SaleManagementClassifyItem> implements SaleManagementClassifyItemService {

	@Override
	public List<SaleManagementClassifyItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Bulk delete of every item under the parent id; nothing is checked or returned.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
