/*
 * Lists purchase inspection item rows by a parent id, on top of the base-service operations for
 * this entity. The single method forwards to an autowired mapper and returns its result unchanged.
 */
package com.selbelor.modules.siteInspection.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionItemMapper;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInspectionItemServiceImpl extends BaseServiceImpl<PurchaseInspectionItemMapper, PurchaseInspectionItem> implements PurchaseInspectionItemService {

	@Autowired
	private PurchaseInspectionItemMapper purchaseInspectionItemMapper;

	@Override
	public List<PurchaseInspectionItem> selectByMainId(String returnId) {
		return purchaseInspectionItemMapper.selectByMainId(returnId);
	}

}
