/*
 * Service for the supplier items of a purchase feedback head, adding a lookup of all items by
 * their head id to the generic base service behaviour.
 */
package com.selbelor.modules.feedback.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementSupplierItemMapper;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementSupplierItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseFeedbackManagementSupplierItemServiceImpl extends BaseServiceImpl<PurchaseFeedbackManagementSupplierItemMapper, PurchaseFeedbackManagementSupplierItem> implements PurchaseFeedbackManagementSupplierItemService {
	@Autowired
	private PurchaseFeedbackManagementSupplierItemMapper purchaseFeedbackManagementSupplierItemMapper;
	
	/**
	 * Delegates to the mapper's head-id query; the result is whatever that mapper returns.
	 */
	@Override
	public List<PurchaseFeedbackManagementSupplierItem> selectByMainId(String mainId) {
		return purchaseFeedbackManagementSupplierItemMapper.selectByMainId(mainId);
	}
}
