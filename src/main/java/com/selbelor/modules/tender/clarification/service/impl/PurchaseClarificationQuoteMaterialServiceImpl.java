/*
 * Thin service that reads and deletes the clarification's quoted material rows by one mainId
 * through its mapper.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationQuoteMaterialMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationQuoteMaterialService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationQuoteMaterialServiceImpl extends BaseServiceImpl<PurchaseClarificationQuoteMaterialMapper, PurchaseClarificationQuoteMaterial> implements PurchaseClarificationQuoteMaterialService {
	

	@Override
	public List<PurchaseClarificationQuoteMaterial> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes every material row the mapper matches for the mainId.
		baseMapper.deleteByMainId(mainId);
	}
}
