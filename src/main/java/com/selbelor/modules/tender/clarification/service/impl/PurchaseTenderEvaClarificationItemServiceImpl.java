/*
 * Thin service that reads and deletes the evaluation-clarification item rows by one mainId through
 * its mapper.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderEvaClarificationItemMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderEvaClarificationItemServiceImpl extends BaseServiceImpl<PurchaseTenderEvaClarificationItemMapper, PurchaseTenderEvaClarificationItem> implements PurchaseTenderEvaClarificationItemService {
	

	@Override
	public List<PurchaseTenderEvaClarificationItem> selectByMainId(String mainId) {
		// Returns every item row the mapper query matches for the mainId.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
