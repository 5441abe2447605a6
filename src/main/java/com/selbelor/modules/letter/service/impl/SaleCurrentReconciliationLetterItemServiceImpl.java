/*
 * Serves sale-side current reconciliation letter items. Besides the inherited base service
 * operations, it adds a lookup by head id that passes straight to the mapper.
 */
package com.selbelor.modules.letter.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.mapper.SaleCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleCurrentReconciliationLetterItemServiceImpl extends BaseServiceImpl<SaleCurrentReconciliationLetterItemMapper, SaleCurrentReconciliationLetterItem> implements SaleCurrentReconciliationLetterItemService {

	@Autowired
	private SaleCurrentReconciliationLetterItemMapper saleCurrentReconciliationLetterItemMapper;
	
	@Override
	public List<SaleCurrentReconciliationLetterItem> selectByMainId(String mainId) {
		return saleCurrentReconciliationLetterItemMapper.selectByMainId(mainId);
	}
}
